package app.sync.wrappers;

import mr.b_2;
import mr.d_2;

/**
 * Binds an api and token so PushTokenApi.handleTokenCompletion can run later with the emitter
 * supplied at subscription.
 */
public final class TokenCompletionAction implements d_2 {
    public final PushTokenApi api;
    public final String token;

    public TokenCompletionAction(PushTokenApi api, String token) {
        this.api = api;
        this.token = token;
    }

    @Override
    public final void a(b_2 emitter) {
        PushTokenApi.handleTokenCompletion(this.api, this.token, emitter);
    }
}
