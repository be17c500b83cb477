/*
 * Records whether a pooled object has been handed back: the pool sets the flag, and
 * ensureNotReleased throws IllegalStateException if it is called while the flag is set.
 */
package pools;

import androidx.annotation.NonNull;

public abstract class ReleaseGuard {

    /**
     * The private constructor means only the nested implementation can extend this class, so
     * instances come only from create().
     */
    private ReleaseGuard() {
    }

    @NonNull
    public static ReleaseGuard create() {
        return new ReleaseGuardImpl();
    }

    abstract void setReleased(boolean released);

    public abstract void ensureNotReleased();

    private static class ReleaseGuardImpl extends ReleaseGuard {
        /**
         * volatile, so a release made on one thread is seen by checks made on another.
         */
        private volatile boolean released;

        ReleaseGuardImpl() {
            super();
        }

        @Override
        public void setReleased(final boolean released) {
            this.released = released;
        }

        @Override
        public void ensureNotReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
