// Stand-in for Smaato SDK's class com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation
// (absent from the tree copy; Smaato isn't served):
// only the members the tree calls; it does nothing.
package com.smaato.sdk.richmedia.mraid.dataprovider;

public class MraidAppOrientation {
}
