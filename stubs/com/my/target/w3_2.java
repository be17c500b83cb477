// Stand-in for myTarget SDK's class com.my.target.w3_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class w3_2 {
}
