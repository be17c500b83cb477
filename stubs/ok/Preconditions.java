// Stands in for dagger.internal.Preconditions under ok.Preconditions (the second name of ok.h_2), with the
// renamed members b, e, f beside the real ones its users call.
package ok;

public final class Preconditions {

    private Preconditions() {
    }

    /** checkNotNull. */
    public static <T> T b(T reference) {
        return dagger.internal.Preconditions.checkNotNull(reference);
    }

    /** checkNotNullFromComponent. */
    public static <T> T e(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromComponent(reference);
    }

    /** checkNotNullFromProvides. */
    public static <T> T f(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }

    public static <T> T checkNotNull(T reference) {
        return dagger.internal.Preconditions.checkNotNull(reference);
    }

    public static <T> T checkNotNullFromProvides(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }

    public static <T> void checkBuilderRequirement(T requirement, Class<T> clazz) {
        dagger.internal.Preconditions.checkBuilderRequirement(requirement, clazz);
    }
}
