/*
 * Implements the a1_2.a_2 callback by passing each no-argument a() call straight to the b1_2
 * object supplied at construction.
 */
package app.ads.listeners;

public final class ActionForwarder implements com.my.target.a1_2.a_2 {
    public final com.my.target.b1_2 owner;

    public ActionForwarder(com.my.target.b1_2 contentRefresher) {
        this.owner = contentRefresher;
    }

    @Override
    public final void a() {
        this.owner.a();
    }
}
