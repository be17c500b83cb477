/*
 * Implements f1_2.a_2 by passing the k_2 object captured at construction to g7_2.b when b() fires.
 */
package app.ads.listeners;

import com.my.target.g7_2;

public final class SourceCompletionForwarder implements com.my.target.f1_2.a_2 {
    public final g7_2 owner;
    public final com.my.target.k_2 source;

    public SourceCompletionForwarder(g7_2 progressPresenter, com.my.target.k_2 progressModel) {
        this.owner = progressPresenter;
        this.source = progressModel;
    }

    @Override
    public final void b() {
        // The callback carries no arguments, so the k_2 object is all that g7_2.b receives.
        this.owner.b(this.source);
    }
}
