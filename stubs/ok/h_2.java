// Stands in for dagger.internal.Preconditions under the renamed name ok.h_2, with its renamed members.
package ok;

public final class h_2 {

    private h_2() {
    }

    /** checkBuilderRequirement: a required builder value was never set. */
    public static <T> void a(T requirement, Class<T> clazz) {
        dagger.internal.Preconditions.checkBuilderRequirement(requirement, clazz);
    }

    /** checkNotNull. */
    public static <T> T b(T reference) {
        return dagger.internal.Preconditions.checkNotNull(reference);
    }

    /** checkNotNullFromComponent: a component dependency's method returned null. */
    public static <T> T e(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromComponent(reference);
    }

    /** checkNotNullFromProvides: a @Provides method returned null. */
    public static <T> T f(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }
}
