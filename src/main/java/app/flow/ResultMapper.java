/*
 * Casts each input to m_2 and returns FlowPresenter.mapResult of it; any other input type throws
 * ClassCastException.
 */
package app.flow;

import kotlin.jvm.functions.Function1;

import mr.m_2;

public final class ResultMapper implements Function1 {
    @Override public final Object invoke(Object input) {
        return FlowPresenter.mapResult((m_2) input);
    }
}
