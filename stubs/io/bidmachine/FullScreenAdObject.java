// Stand-in for BidMachine's FullScreenAdObject (its core isn't in the tree): it holds what it is made with and shows
// nothing.
package io.bidmachine;

import io.b_2;
import up.h_2;

public class FullScreenAdObject<AdRequestType> {
    private final ContextProvider contextProvider;
    private final AdProcessCallback callback;
    private final AdRequestType adRequest;
    private final b_2 adParams;
    private final h_2 adUnit;

    public FullScreenAdObject(ContextProvider contextProvider, AdProcessCallback callback, AdRequestType adRequest,
                              b_2 adParams, h_2 adUnit) {
        this.contextProvider = contextProvider;
        this.callback = callback;
        this.adRequest = adRequest;
        this.adParams = adParams;
        this.adUnit = adUnit;
    }
}
