// Stands in for dagger.internal.Provider under the renamed name inject.ProviderSource; it is also the other
// renamed provider type ok.i_2.
package inject;

public interface ProviderSource<T> extends ok.i_2<T> {
}
