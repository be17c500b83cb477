// Stands in for dagger.internal.Preconditions under the renamed name provision.ProvisionChecks.
package provision;

public final class ProvisionChecks {

    private ProvisionChecks() {
    }

    /** checkNotNullFromProvides. */
    public static <T> T requireProvided(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }
}
