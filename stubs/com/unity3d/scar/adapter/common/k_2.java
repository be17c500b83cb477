// Stand-in for Unity Ads' SCAR adapter base (com.unity3d.scar.adapter.common, renamed; the SDK isn't served): holds the error handler and the signal collector.
package com.unity3d.scar.adapter.common;

public abstract class k_2 {

    /** The signal collector. */
    protected Object a;

    protected final d_2<m_2> d;

    protected k_2(d_2<m_2> errorHandler) {
        d = errorHandler;
    }
}
