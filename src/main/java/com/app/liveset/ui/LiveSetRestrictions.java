/*
 * Keeps a set of input flags as ObservableBoolean fields and derives three read-only flags from
 * them. Each derived flag is built with its inputs as dependencies, so data-binding observers hear
 * about a change to any input. Calling set on a derived flag throws.
 */
package com.app.liveset.ui;

import androidx.databinding.ObservableBoolean;

public class LiveSetRestrictions implements Restrictions {

    private ObservableBoolean canAddTracks;
    public final ObservableBoolean isAuthorized = new ObservableBoolean(false);
    public final ObservableBoolean isBlocked = new ObservableBoolean(false);
    public final ObservableBoolean isSubscribed = new ObservableBoolean(false);
    public final ObservableBoolean hasOwnSet = new ObservableBoolean(false);
    public final ObservableBoolean isSlowMode = new ObservableBoolean(false);
    private final ObservableBoolean canSendMessages;
    /**
     * True only when authorized, subscribed, not blocked and not in slow mode; for example,
     * switching isSlowMode on turns it false even for an authorized subscriber.
     */
    public final ObservableBoolean canStartLiveSet = new ObservableBoolean(isAuthorized, isBlocked, isSlowMode, isSubscribed) {
        @Override
        public boolean get() {
            return isAuthorized.get() && !isBlocked.get() && !isSlowMode.get() && isSubscribed.get();
        }

        @Override
        public void set(boolean value) {
            throw new RuntimeException("Not suported method");
        }
    };

    public LiveSetRestrictions() {
        // Follows the same formula as canSendMessages except that hasOwnSet, not isSlowMode,
        // blocks it, so a user who owns a set cannot add tracks.
        canAddTracks = new ObservableBoolean(isAuthorized, isBlocked, hasOwnSet, isSubscribed) {
            @Override
            public boolean get() {
                return isAuthorized.get() && !isBlocked.get() && !hasOwnSet.get() && isSubscribed.get();
            }

            @Override
            public void set(boolean value) {
                throw new RuntimeException("Not suported method");
            }
        };
        // Uses exactly the same inputs and formula as canStartLiveSet.
        canSendMessages = new ObservableBoolean(isAuthorized, isBlocked, isSlowMode, isSubscribed) {
            @Override
            public boolean get() {
                return isAuthorized.get() && !isBlocked.get() && !isSlowMode.get() && isSubscribed.get();
            }

            @Override
            public void set(boolean value) {
                throw new RuntimeException("Not suported method");
            }
        };
    }

    @Override
    public ObservableBoolean canAddTracks() {
        return canAddTracks;
    }

    @Override
    public ObservableBoolean canStartLiveSet() {
        return canStartLiveSet;
    }

    @Override
    public ObservableBoolean canSendMessages() {
        return canSendMessages;
    }
}
