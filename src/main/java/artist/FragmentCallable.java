/*
 * Deferred call that asks the fragment to refresh on resume when invoked and returns whatever
 * refreshOnResume returns as the function's result.
 */
package artist;

import kotlin.jvm.functions.Function0;

public final class FragmentCallable implements Function0 {
    public final ArtistTracksFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.fragment.refreshOnResume();
    }

    public FragmentCallable(ArtistTracksFragment artistTracksFragment) {
        this.fragment = artistTracksFragment;
    }
}
