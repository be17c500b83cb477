/*
 * Implements l_2.b_2 for an l3_2 object, carrying the v5_2 value captured at construction.
 */
package app.ads.listeners;

import com.my.target.l3_2;
import com.my.target.p3_2;
import com.my.target.v5_2;

public final class SectionBinder implements com.my.target.l_2.b_2 {
    public final l3_2 owner;
    public final v5_2 section;

    public SectionBinder(l3_2 slotRenderer, v5_2 slotData) {
        this.owner = slotRenderer;
        this.section = slotData;
    }

    @Override
    public final void a(com.my.target.t_2 adResponse, com.my.target.m_2 details) {
        // The response is narrowed to p3_2, so a response of any other type throws here.
        this.owner.b(this.section, (p3_2) adResponse, details);
    }
}
