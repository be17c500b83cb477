/*
 * Picks a drawable at random from a typed array resource on each call. The array is reopened every
 * time, so changes to resources are seen. indexResId is not an index; it is the fallback id
 * returned when the chosen entry holds no resource.
 */
package app.drawable;

import android.content.res.Resources;
import android.content.res.TypedArray;

import androidx.annotation.DrawableRes;

import java.util.Random;

public class RandomDrawableProvider implements DrawableProvider {

    private final Random random;
    private final int arrayResId;
    private final int indexResId;
    private final Resources resources;

    public RandomDrawableProvider(Resources resources, int arrayResId, int indexResId) {
        this.arrayResId = arrayResId;
        this.indexResId = indexResId;
        this.resources = resources;
        this.random = new Random();
    }

    @DrawableRes
    @Override
    public int getDrawableId() {
        TypedArray typedArray = resources.obtainTypedArray(arrayResId);
        // Random.nextInt needs a positive bound, so the array resource must have at least one
        // entry.
        final int randomIndex = random.nextInt(typedArray.length());
        int resourceId = typedArray.getResourceId(randomIndex, indexResId);
        // The TypedArray is recycled before returning, so it goes back to the pool after the id is
        // read.
        typedArray.recycle();
        return resourceId;
    }
}
