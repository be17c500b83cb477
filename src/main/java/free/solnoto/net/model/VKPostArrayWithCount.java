/*
 * VKPostArray whose getCount returns the number stored by setCount, starting at 0, instead of the
 * superclass result.
 */
package free.solnoto.net.model;

import com.vk.sdk.api.model.VKPostArray;

public class VKPostArrayWithCount extends VKPostArray {

    int mCount = 0;

    @Override
    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        this.mCount = count;
    }
}
