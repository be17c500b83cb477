/*
 * Declares one operation, pushLocal, that pushes local state as an mr.a_2.
 */
package app.sync;

public interface SyncPusher {
    mr.a_2 pushLocal();
}
