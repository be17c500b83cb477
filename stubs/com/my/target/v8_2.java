// Stand-in for myTarget SDK's class com.my.target.v8_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class v8_2 {
}
