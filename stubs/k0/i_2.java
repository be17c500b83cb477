// Stands in for Lottie's renamed MutablePair (com.airbnb.lottie.model): hands on to the served Lottie.
package k0;

import com.airbnb.lottie.model.MutablePair;

public class i_2<T> extends MutablePair<T> {
  public void b(T first, T second) {
    set(first, second);
  }
}
