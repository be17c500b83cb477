// Stand-in for myTarget SDK's class com.my.target.v5_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class v5_2 {
}
