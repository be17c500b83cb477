/*
 * Implements l1_2 by casting each result to b_2 and passing it, after the stored nb_2.a_2
 * listener, to nb_2.a.
 */
package app.ads.listeners;

import com.my.target.nb_2;

public final class OwnerResultForwarder implements com.my.target.l1_2 {
    public final nb_2 owner;
    public final nb_2.a_2 listener;

    public OwnerResultForwarder(nb_2 dialogLoader, nb_2.a_2 callback) {
        this.owner = dialogLoader;
        this.listener = callback;
    }

    @Override
    public final void a(Object obj) {
        // A result of any other type throws ClassCastException here.
        this.owner.a(this.listener, (com.my.target.b_2) obj);
    }
}
