/*
 * Adapts the l_2.b_2 callback to c3_2.a, adding the w3_2 section and float scale captured at
 * construction and forwarding the m_2 params as received.
 */
package app.ads.listeners;

import com.my.target.c3_2;
import com.my.target.h3_2;
import com.my.target.l_2;
import com.my.target.m_2;
import com.my.target.t_2;
import com.my.target.w3_2;

public final class SectionLoadCallback implements l_2.b_2 {

    public final c3_2 owner;
    public final w3_2 section;
    public final float scale;

    public SectionLoadCallback(c3_2 owner, w3_2 section, float scale) {
        this.owner = owner;
        this.section = section;
        this.scale = scale;
    }

    @Override
    public void a(t_2 ad, m_2 params) {
        // The t_2 is cast to h3_2 before the call, so a result of another type throws
        // ClassCastException here.
        owner.a(section, scale, (h3_2) ad, params);
    }
}
