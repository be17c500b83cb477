// Stand-in for Smaato SDK's class com.smaato.sdk.core.util.Metadata (absent from the tree copy; Smaato isn't served):
// only the members the tree calls; it does nothing.
package com.smaato.sdk.core.util;

public class Metadata {
}
