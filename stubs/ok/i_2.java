// Stands in for dagger.internal.Provider under the renamed name ok.i_2; like the real one it is also a
// javax.inject.Provider.
package ok;

public interface i_2<T> extends dagger.internal.Provider<T>, javax.inject.Provider<T> {
}
