// Stands in for dagger.Lazy under the renamed name mk.a_2 (the handles that ok.d_2.b makes).
package mk;

public interface a_2<T> extends dagger.Lazy<T> {
}
