/*
 * Contract for handing out a drawable resource id on each call.
 */
package app.drawable;

import androidx.annotation.DrawableRes;

public interface DrawableProvider {

    @DrawableRes
    int getDrawableId();


}
