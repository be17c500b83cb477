// Stands in for Lottie's renamed Logger (com.airbnb.lottie.utils): hands on to the served Lottie.
package r0;

import com.airbnb.lottie.utils.Logger;

public final class d_2 {
  private d_2() {}

  public static void c(String msg) {
    Logger.warning(msg);
  }
}
