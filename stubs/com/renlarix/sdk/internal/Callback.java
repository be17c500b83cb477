// Stand-in for the MobileFuse SDK's Callback (renamed com.renlarix; its core isn't in the tree): only the members
// its lambda shells call; it does nothing and fills no ad.
package com.renlarix.sdk.internal;

public interface Callback {
    void call(Object value);
}
