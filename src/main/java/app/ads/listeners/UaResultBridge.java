/*
 * Implements l_2.b_2 by narrowing the response to ua_2 and passing it with its details to ra_2.a.
 */
package app.ads.listeners;

import com.my.target.ra_2;
import com.my.target.ua_2;

public final class UaResultBridge implements com.my.target.l_2.b_2 {
    public final ra_2 target;

    public UaResultBridge(ra_2 uaResearcher) {
        this.target = uaResearcher;
    }

    @Override
    public final void a(com.my.target.t_2 adResponse, com.my.target.m_2 details) {
        // A response of any other type throws ClassCastException here.
        this.target.a((ua_2) adResponse, details);
    }
}
