// Stand-in for Unity Ads' SCAR adapter error (com.unity3d.scar.adapter.common, renamed; the SDK isn't served).
package com.unity3d.scar.adapter.common;

public class m_2 {
}
