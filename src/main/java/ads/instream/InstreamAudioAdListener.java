/*
 * Adapts the l_2.b_2 callback to one InstreamAudioAd: each call to a casts the section to p3_2 and
 * forwards it, with the result, to that audio ad's own a method.
 */
package ads.instream;

import com.my.target.instreamads.InstreamAudioAd;
import com.my.target.l_2;
import com.my.target.m_2;
import com.my.target.p3_2;
import com.my.target.t_2;

public final class InstreamAudioAdListener implements l_2.b_2 {
    public final InstreamAudioAd instreamAudioAd;

    public InstreamAudioAdListener(InstreamAudioAd instreamAudioAd) {
        this.instreamAudioAd = instreamAudioAd;
    }

    @Override
    public final void a(t_2 section, m_2 result) {
        instreamAudioAd.a((p3_2) section, result);
    }

}
