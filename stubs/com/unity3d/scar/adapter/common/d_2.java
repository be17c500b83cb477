// Stand-in for Unity Ads' SCAR adapter error handler (com.unity3d.scar.adapter.common, renamed; the SDK isn't served).
package com.unity3d.scar.adapter.common;

public interface d_2<T> {
}
