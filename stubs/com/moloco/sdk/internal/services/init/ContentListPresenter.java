// Stand-in for the Moloco SDK's init failure (the name the decompiled init interfaces give it).
package com.moloco.sdk.internal.services.init;

public final class ContentListPresenter {
    public final String description;

    public ContentListPresenter(String description) {
        this.description = description;
    }
}
