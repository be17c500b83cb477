// Stand-in for the Smaato SDK's (not served) module interface: only the member the tree calls, its DI registry.
package com.smaato.sdk.core.framework;

import com.smaato.sdk.core.di.DiRegistry;

public interface BaseModuleInterface {
    DiRegistry moduleDiRegistry();
}
