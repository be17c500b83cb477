// Stand-in for the Smaato SDK's VAST model VastEvent (not served; its model isn't in the tree).
package com.smaato.sdk.video.vast.model;

public enum VastEvent {
}
