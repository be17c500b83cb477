// Stands in for dagger.internal.Preconditions under provision.ProvisionChecks, with the renamed member
// requireProvided (checkNotNullFromProvides: a @Provides method returned null) that its users call.
package provision;

public final class ProvisionChecks {

    private ProvisionChecks() {
    }

    public static <T> T requireProvided(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }
}
