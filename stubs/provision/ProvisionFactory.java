// Stands in for dagger.internal.Factory under the renamed name provision.ProvisionFactory (get() as in ok.e_2).
package provision;

public interface ProvisionFactory<T> extends ok.e_2<T> {
}
