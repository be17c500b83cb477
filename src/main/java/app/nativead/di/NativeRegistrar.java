/*
 * Consumer bound to one NativeModuleInterface instance; accept casts its argument to DiRegistry
 * and passes both to a static method of NativeModuleInterface, so an argument of any other type
 * fails with ClassCastException.
 */
package app.nativead.di;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;

public final class NativeRegistrar implements Consumer {
    public final NativeModuleInterface module;

    public NativeRegistrar(NativeModuleInterface module) {
        this.module = module;
    }

    @Override
    public void accept(Object diRegistry) {
        NativeModuleInterface.b(module, (DiRegistry) diRegistry);
    }
}
