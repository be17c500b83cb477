/*
 * A no-argument Kotlin function that tells the held MusicSetDetailFragment to cancel all downloads
 * and returns Unit. Each invoke repeats the call.
 */
package app.dravator;

import com.app.musicset_detail.MusicSetDetailFragment;

import kotlin.jvm.functions.Function0;

public final class MusicSetDetailValueSupplier implements Function0 {
    public final MusicSetDetailFragment fragment;

    public MusicSetDetailValueSupplier(MusicSetDetailFragment musicSetDetailFragment) {
        this.fragment = musicSetDetailFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.cancelAllDownloads();
        return kotlin.Unit.INSTANCE;
    }
}
