// Stands in for Lottie's renamed FontAssetDelegate (com.airbnb.lottie): the served Lottie's class.
package f0;

import com.airbnb.lottie.FontAssetDelegate;

public class a_2 extends FontAssetDelegate {
}
