/*
 * Executable that casts its argument to String and writes it as the language on the wrapped device
 * builder.
 */
package io.bidmachine;

import com.explorestack.protobuf.adcom.Context;

public final class LangSetter implements Executable {

    public final Context.Device.Builder builder;

    public LangSetter(Context.Device.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void execute(Object o) {
        builder.setLang((String) o);
    }
}
