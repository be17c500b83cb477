/*
 * Adapts the l_2.b_2 callback to c3_2.b, adding the w3_2 section captured at construction and
 * forwarding the m_2 params unchanged.
 */
package app.ads.listeners;

import com.my.target.c3_2;
import com.my.target.h3_2;
import com.my.target.l_2;
import com.my.target.m_2;
import com.my.target.t_2;
import com.my.target.w3_2;

public final class SectionStartCallback implements l_2.b_2 {

    public final c3_2 owner;
    public final w3_2 section;

    public SectionStartCallback(c3_2 owner, w3_2 section) {
        this.owner = owner;
        this.section = section;
    }

    @Override
    public void a(t_2 ad, m_2 params) {
        // The delivered t_2 must be an h3_2, or this cast throws ClassCastException.
        owner.b(section, (h3_2) ad, params);
    }
}
