// Stands in for dagger.internal.Factory under inject.Factory; the same type as ok.e_2 (a provider of every
// renamed provider type; get() as there).
package inject;

public interface Factory<T> extends ok.e_2<T> {
}
