// Stand-in for myTarget SDK's class com.my.target.ua_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class ua_2 extends com.my.target.t_2 {
}
