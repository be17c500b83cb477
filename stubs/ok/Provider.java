// Stands in for dagger.internal.Provider under ok.Provider, the second name of ok.i_2. It extends every
// other renamed name of that provider type (ok.i_2, inject.ProviderSource), so one provider passes to all
// the generated factories.
package ok;

public interface Provider<T> extends inject.ProviderSource<T> {
}
