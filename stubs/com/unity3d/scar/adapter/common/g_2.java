// Stand-in for Unity Ads' SCAR adapter banner ad listener (com.unity3d.scar.adapter.common, renamed; the SDK isn't served).
package com.unity3d.scar.adapter.common;

public interface g_2 {
}
