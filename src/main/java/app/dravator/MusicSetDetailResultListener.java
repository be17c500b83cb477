/*
 * Passes every fragment result it receives to the held MusicSetDetailFragment's onCancelResult,
 * handing on the request key and the result bundle unchanged.
 */
package app.dravator;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.app.musicset_detail.MusicSetDetailFragment;

public final class MusicSetDetailResultListener implements FragmentResultListener {
    public final MusicSetDetailFragment fragment;

    public MusicSetDetailResultListener(MusicSetDetailFragment musicSetDetailFragment) {
        this.fragment = musicSetDetailFragment;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        this.fragment.onCancelResult(str, bundle);
    }
}
