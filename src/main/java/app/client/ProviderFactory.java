/*
 * Dagger-style factory that builds an ApiClient from the ClientFactory module on each get call;
 * provideValue throws NullPointerException through Preconditions.checkNotNull when the module
 * returns null.
 */
package app.client;

import api.ApiClient;

import inject.Factory;
import dagger.internal.Preconditions;

public final class ProviderFactory implements Factory<ApiClient> {
  private final ClientFactory module;

  public ProviderFactory(ClientFactory module) {
    this.module = module;
  }

  public static ProviderFactory create(ClientFactory module) {
    return new ProviderFactory(module);
  }

  public static ApiClient provideValue(ClientFactory module) {
    return Preconditions.checkNotNull(module.createApiClient());
  }

  @Override
  public ApiClient get() {
    return provideValue(this.module);
  }
}
