// Stand-in for myTarget SDK's class com.my.target.common.menu.MenuAction (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target.common.menu;

public class MenuAction {
}
