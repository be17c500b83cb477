/*
 * Holds an AdConfig.WebAssetCacheConfig, a pf_2 and a Context, and when run passes them in that
 * order to the static pf_2.a; the Context stays strongly referenced until this Runnable is
 * released.
 */
package app.callbacks;

import android.content.Context;

import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.pf_2;

public final class WebAssetDelegate implements Runnable {

    public final AdConfig.WebAssetCacheConfig config;
    public final pf_2 loader;
    public final Context context;

    public WebAssetDelegate(AdConfig.WebAssetCacheConfig preloadAssets, pf_2 loadAssets, Context context) {
        this.config = preloadAssets;
        this.loader = loadAssets;
        this.context = context;
    }

    @Override
    public final void run() {
        pf_2.a(config, loader, context);
    }
}
