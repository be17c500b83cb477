// Stand-in for myTarget SDK's class com.my.target.nativeads.banners.NativePromoBanner (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target.nativeads.banners;

public class NativePromoBanner {
}
