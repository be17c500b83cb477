/*
 * Adapts the l_2.b_2 callback to one InstreamAd: each call to a casts the section to h3_2 and
 * forwards it, with the result, to that ad's own a method.
 */
package ads.instream;

import com.my.target.h3_2;
import com.my.target.instreamads.InstreamAd;
import com.my.target.l_2;
import com.my.target.m_2;
import com.my.target.t_2;

public final class InstreamAdListener implements l_2.b_2 {
    public final InstreamAd instreamAd;

    public InstreamAdListener(InstreamAd instreamAd) {
        this.instreamAd = instreamAd;
    }

    @Override
    public final void a(t_2 section, m_2 result) {
        instreamAd.a((h3_2) section, result);
    }

}
