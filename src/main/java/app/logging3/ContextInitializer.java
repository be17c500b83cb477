/*
 * Offers a static initialize entry point that takes an Android Context and performs no work.
 */
package app.logging3;

import android.content.Context;

public class ContextInitializer {

    public static void initialize(Context context) {}

}
