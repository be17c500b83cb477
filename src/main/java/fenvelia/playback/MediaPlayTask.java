/*
 * Holds the arguments of one ActionExecutor.playMedia call as a Runnable, so it can be posted to a
 * Handler and run later on that Handler's thread.
 */
package fenvelia.playback;

import android.content.Context;

import com.pelrorio.vast.model.VASTValues;

public final class MediaPlayTask implements Runnable {
        public final ActionExecutor player;
        public final VASTValues.b_2 action;
        public final Context context;
        public final boolean fullscreen;
        /**
         * Passed to playMedia as the callback that continues the action chain.
         */
        public final Runnable onFinished;

        public MediaPlayTask(ActionExecutor player, VASTValues.b_2 action, Context context, boolean fullscreen, Runnable onFinished) {
            this.player = player;
            this.action = action;
            this.context = context;
            this.fullscreen = fullscreen;
            this.onFinished = onFinished;
        }

        @Override
        public final void run() {
            ActionExecutor.playMedia(this.player, this.action, this.context, this.fullscreen, this.onFinished);
        }
    }
