/*
 * Wraps a MusicSetDetailFragment as a no-argument Kotlin function. Each invoke asks the fragment
 * for its music set id string, so the value is read when called, not when built.
 */
package app.dravator;

import com.app.musicset_detail.MusicSetDetailFragment;

import kotlin.jvm.functions.Function0;

public final class MusicSetDetailListSupplier implements Function0 {
    public final MusicSetDetailFragment fragment;

    public MusicSetDetailListSupplier(MusicSetDetailFragment musicSetDetailFragment) {
        this.fragment = musicSetDetailFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.getMusicSetIdString();
    }
}
