// Stand-in for Unity Ads' class com.unity3d.scar.adapter.common.m_2 (Unity Ads isn't served): only the members the tree calls; it does nothing.
package com.unity3d.scar.adapter.common;

public class m_2 {
}
