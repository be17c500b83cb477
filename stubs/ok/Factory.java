// Stands in for dagger.internal.Factory under ok.Factory, the second name of ok.e_2 (get() as there).
package ok;

public interface Factory<T> extends e_2<T> {
}
