/*
 * Implements l_2.b_2 by joining the captured h6_2 and Context with each response and its details.
 */
package app.ads.listeners;

import android.content.Context;

import com.my.target.h6_2;

public final class ResultBridge implements com.my.target.l_2.b_2 {
    public final com.my.target.l_2 owner;
    public final h6_2 config;
    public final Context context;

    public ResultBridge(com.my.target.l_2 adLoader, h6_2 adConfig, Context context) {
        this.owner = adLoader;
        this.config = adConfig;
        this.context = context;
    }

    @Override
    public final void a(com.my.target.t_2 adResponse, com.my.target.m_2 details) {
        // Calls the four-argument l_2.a. Other overloads of l_2.a are used with different
        // arguments by SectionLoadTask and LoadCompleteForwarder.
        this.owner.a(this.config, this.context, adResponse, details);
    }
}
