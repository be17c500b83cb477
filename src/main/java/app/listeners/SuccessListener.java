package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Play services task listener; the result is passed to the Kotlin listener.
 */
public final class SuccessListener implements OnSuccessListener {
    public final Function1 listener;

    public SuccessListener(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object result) {
        listener.invoke(result);
    }
}
