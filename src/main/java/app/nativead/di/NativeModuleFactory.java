/*
 * Dependency-injection class factory that returns whatever a static method of
 * NativeModuleInterface builds from the given DiConstructor.
 */
package app.nativead.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;

public final class NativeModuleFactory implements ClassFactory {
    @Override
    public Object get(DiConstructor diConstructor) {
        return NativeModuleInterface.d(diConstructor);
    }
}
