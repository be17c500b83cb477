// Stand-in for myTarget SDK's class com.my.target.y5_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class y5_2 {
}
