/*
 * As a FragmentManager back stack listener, calls static z9_2.a with the stored z9_2 host on every
 * back stack change, passing no details of the change.
 */
package app.ogury.listeners;

import androidx.fragment.app.FragmentManager;

import com.ogury.ad.internal.z9_2;

public final class FragmentBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final z9_2 host;

    public FragmentBackStackListener(z9_2 host) {
        this.host = host;
    }

    @Override
    public final void onBackStackChanged() {
        z9_2.a(this.host);
    }
}
