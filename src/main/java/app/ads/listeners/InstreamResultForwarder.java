/*
 * Implements s3_2.b_2 by narrowing the t_2 response to u3_2 and passing it with its m_2 details to
 * InstreamResearch.a.
 */
package app.ads.listeners;

import com.my.target.InstreamResearch;
import com.my.target.s3_2;
import com.my.target.u3_2;

public final class InstreamResultForwarder implements s3_2.b_2 {
    public final InstreamResearch research;

    public InstreamResultForwarder(InstreamResearch instreamResearch) {
        this.research = instreamResearch;
    }

    @Override
    public final void a(com.my.target.t_2 adResponse, com.my.target.m_2 details) {
        // A response of any type other than u3_2 throws ClassCastException at this cast.
        this.research.a((u3_2) adResponse, details);
    }
}
