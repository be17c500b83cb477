/*
 * Consumer that forwards each received string to setVendor on the Verification builder given at
 * construction, so an attribute reader can fill the builder through a callback.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Verification;

public final class VerificationVendorSetter implements Consumer<String> {
    public final Verification.Builder builder;

    public VerificationVendorSetter(Verification.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(String value) {
        builder.setVendor(value);
    }
}
