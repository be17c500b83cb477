/*
 * Maps each input with mapResultWithPresenter on the FlowPresenter given at construction, after
 * casting the input to m_2; other types throw ClassCastException.
 */
package app.flow;

import kotlin.jvm.functions.Function1;

import mr.m_2;

public final class ResultMapperWithPresenter implements Function1 {
    public final FlowPresenter presenter;

    public ResultMapperWithPresenter(FlowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public final Object invoke(Object input) {
        return presenter.mapResultWithPresenter((m_2) input);
    }
}
