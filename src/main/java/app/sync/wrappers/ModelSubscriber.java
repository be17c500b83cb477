package app.sync.wrappers;

import kotlin.jvm.functions.Function1;

import sr.e_2;

/**
 * Passes each accepted value to the stored callback.
 */
public final class ModelSubscriber implements e_2 {
    public final Function1 callback;

    public ModelSubscriber(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        this.callback.invoke(obj);
    }
}
