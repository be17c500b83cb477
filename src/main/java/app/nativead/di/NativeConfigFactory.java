/*
 * Dependency-injection class factory that passes the DiConstructor to a static method of
 * NativeModuleInterface and returns its result unchanged.
 */
package app.nativead.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;

public final class NativeConfigFactory implements ClassFactory {
    @Override
    public Object get(DiConstructor diConstructor) {
        return NativeModuleInterface.e(diConstructor);
    }
}
