/*
 * Wraps a request in a Runnable so that running it passes the stored request to BannerAdLoader.b.
 */
package ads.banner;

import com.ironsource.dn_2;
import com.unity3d.ironsourceads.banner.BannerAdLoader;

public final class BannerLoadTask implements Runnable {

    public final dn_2 adRequest;

    public BannerLoadTask(dn_2 adRequest) {
        this.adRequest = adRequest;
    }

    @Override
    public final void run() {
        BannerAdLoader.b(adRequest);
    }

}
