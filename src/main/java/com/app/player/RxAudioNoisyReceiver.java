/*
 * Turns Android's audio-becoming-noisy broadcast into an RxJava stream. noisyEvents wraps one
 * shared PublishSubject. The broadcast receiver is registered on the application context when the
 * first observer subscribes and unregistered when the last one completes, errors or is disposed.
 * Each matching broadcast pushes the same NoisyEvent instance to every current observer.
 */
package com.app.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import androidx.annotation.NonNull;

import utils.Logger;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.disposables.Disposable;

public class RxAudioNoisyReceiver {
    public static class NoisyEvent {
        private NoisyEvent() {}
    }

    @NonNull
    private static final NoisyEvent noisyEvent = new NoisyEvent();

    private final String logTag = RxAudioNoisyReceiver.class.getSimpleName();

    @NonNull
    private final PublishSubject<NoisyEvent> noisySubject;
    @NonNull
    private final Context appContext;

    @NonNull
    private IntentFilter intentFilter = new IntentFilter() {
            {
                addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            }
        };

    BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            String action = intent.getAction();
            if ((action != null) && action.equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
                // A broadcast with no observers is dropped; a PublishSubject keeps no events for
                // later subscribers in any case.
                if (!noisySubject.hasObservers()) {
                    return;
                }
                noisySubject.onNext(noisyEvent);
            }
        }
    };

    public RxAudioNoisyReceiver(@NonNull final Context context) {
        this.noisySubject = PublishSubject.create();
        // Using the application context keeps the registered receiver from holding on to an
        // Activity.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Runs before the new observer joins the subject, so having no observers means this is the
     * first one.
     */
    private void registerOnSubscribe(Disposable disposable) throws Exception {
        if (!this.noisySubject.hasObservers()) {
            register();
        }
    }

    /**
     * Runs after the finishing observer has left the subject, so having no observers left means
     * the receiver can be removed.
     */
    private void unregisterOnFinally() throws Exception {
        if (!this.noisySubject.hasObservers()) {
            unregister();
        }
    }

    /**
     * Failures are logged rather than thrown, so a registration error leaves the stream silent
     * instead of failing the subscriber.
     */
    private void register() {
        try {
            appContext.registerReceiver(noisyReceiver, intentFilter);
        } catch (Exception e) {
            Logger.e(logTag, e);
        }
    }

    private void unregister() {
        try {
            appContext.unregisterReceiver(noisyReceiver);
        } catch (Exception e) {
            Logger.e(logTag, e);
        }
    }

    public Observable<NoisyEvent> noisyEvents() {
        return noisySubject
                .doOnSubscribe(this::registerOnSubscribe)
                .doFinally(this::unregisterOnFinally);
    }
}
