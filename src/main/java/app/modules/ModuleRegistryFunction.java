/*
 * Maps a module to its DI registry. A non-BaseModuleInterface input throws ClassCastException, and
 * a null input throws NullPointerException.
 */
package app.modules;

import com.smaato.sdk.core.framework.BaseModuleInterface;
import com.smaato.sdk.core.util.fi.NullableFunction;

public final class ModuleRegistryFunction implements NullableFunction {

  @Override
  public final Object apply(Object obj) {
    return ((BaseModuleInterface) obj).moduleDiRegistry();
  }
}
