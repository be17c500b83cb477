/*
 * Dependency-injection class factory bound to one NativeModuleInterface instance given at
 * construction; each get call passes that instance and the DiConstructor to a static method of
 * NativeModuleInterface and returns its result.
 */
package app.nativead.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;

public final class NativeModuleBoundFactory implements ClassFactory {
    public final NativeModuleInterface module;

    public NativeModuleBoundFactory(NativeModuleInterface module) {
        this.module = module;
    }

    @Override
    public Object get(DiConstructor diConstructor) {
        return NativeModuleInterface.f(module, diConstructor);
    }
}
