package app.listeners;

import com.chartboost.sdk.impl.v2_2;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Play services task listener; the result and the Kotlin listener are passed to v2_2.a.
 */
public final class SuccessListener implements OnSuccessListener {
    public final Function1 listener;

    public SuccessListener(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object result) {
        v2_2.a(listener, result);
    }
}
