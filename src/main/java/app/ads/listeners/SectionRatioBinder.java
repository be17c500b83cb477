/*
 * Works like SectionBinder but adds a float captured at construction and calls l3_2.a instead of
 * l3_2.b.
 */
package app.ads.listeners;

import com.my.target.l3_2;
import com.my.target.p3_2;
import com.my.target.v5_2;

public final class SectionRatioBinder implements com.my.target.l_2.b_2 {
    public final l3_2 owner;
    public final v5_2 section;
    public final float ratio;

    public SectionRatioBinder(l3_2 slotRenderer, v5_2 slotData, float f) {
        this.owner = slotRenderer;
        this.section = slotData;
        this.ratio = f;
    }

    @Override
    public final void a(com.my.target.t_2 adResponse, com.my.target.m_2 details) {
        // The float goes between the section and the response, which is narrowed to p3_2 and
        // throws if it has another type.
        this.owner.a(this.section, this.ratio, (p3_2) adResponse, details);
    }
}
