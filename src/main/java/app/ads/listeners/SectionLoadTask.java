/*
 * Runnable that replays a captured t_2 response and its m_2 details into l_2.a(t_2, m_2).
 */
package app.ads.listeners;

public final class SectionLoadTask implements Runnable {
    public final com.my.target.l_2 owner;
    public final com.my.target.t_2 section;
    public final com.my.target.m_2 params;

    public SectionLoadTask(com.my.target.l_2 adLoader, com.my.target.t_2 adResponse, com.my.target.m_2 details) {
        this.owner = adLoader;
        this.section = adResponse;
        this.params = details;
    }

    @Override
    public final void run() {
        // The same pair of objects is delivered every time the task runs.
        this.owner.a(this.section, this.params);
    }
}
