// Stands in for dagger.internal.Preconditions under inject.Preconditions, with the renamed members
// checkProvided, ensureNonNull and checkBuilderSet beside the real ones its users call.
package inject;

public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        return dagger.internal.Preconditions.checkNotNull(reference);
    }

    public static <T> T checkNotNullFromProvides(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }

    public static <T> T checkNotNullFromComponent(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromComponent(reference);
    }

    public static <T> void checkBuilderRequirement(T requirement, Class<T> clazz) {
        dagger.internal.Preconditions.checkBuilderRequirement(requirement, clazz);
    }

    /** checkNotNullFromComponent: a component dependency's method returned null. */
    public static <T> T checkProvided(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromComponent(reference);
    }

    /** checkNotNullFromProvides: a @Provides method returned null. */
    public static <T> T ensureNonNull(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }

    /** checkBuilderRequirement: a required builder value was never set. */
    public static <T> void checkBuilderSet(T requirement, Class<T> clazz) {
        dagger.internal.Preconditions.checkBuilderRequirement(requirement, clazz);
    }
}
