// Stand-in for myTarget SDK's class com.my.target.common.MyTargetConfig (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target.common;

public class MyTargetConfig {
}
