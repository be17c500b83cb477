/*
 * Produces a PersonInfoInteractorImpl through AppModule.provideLoginInteractor from a
 * PersonInfoRepository, an HttpClient2 and a TokenRepository. get() reads the three providers in
 * that order and passes the values, with the stored module, to the static provideRepository.
 * provideRepository makes the module call and throws NullPointerException on a null result. The
 * factory caches nothing.
 */
package app.di4;

import app.authorization.personinfo.PersonInfoInteractorImpl;
import app.mapping.PersonInfoRepository;
import httpclient.HttpClient2;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.token.TokenRepository;

public final class RepositoryFactory implements Factory<PersonInfoInteractorImpl> {
  private final AppModule module;

  /**
   * Supplies the PersonInfoRepository, the module's first argument.
   */
  private final Provider<PersonInfoRepository> daoProvider;

  /**
   * Supplies the HttpClient2, passed second.
   */
  private final Provider<HttpClient2> apiProvider;

  /**
   * Supplies the TokenRepository, passed third.
   */
  private final Provider<TokenRepository> localProvider;

  public RepositoryFactory(AppModule module, Provider<PersonInfoRepository> daoProvider,
                           Provider<HttpClient2> apiProvider,
                           Provider<TokenRepository> localProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
    this.localProvider = localProvider;
  }

  @Override
  public PersonInfoInteractorImpl get() {
    return provideRepository(module, daoProvider.get(), apiProvider.get(), localProvider.get());
  }

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public static RepositoryFactory create(AppModule module,
                                         Provider<PersonInfoRepository> daoProvider,
                                         Provider<HttpClient2> apiProvider,
                                         Provider<TokenRepository> localProvider) {
    return new RepositoryFactory(module, daoProvider, apiProvider, localProvider);
  }

  /**
   * Static so the interactor can be built from values already at hand.
   */
  public static PersonInfoInteractorImpl provideRepository(AppModule instance,
                                                           PersonInfoRepository firstArg,
                                                           HttpClient2 secondArg,
                                                           TokenRepository thirdArg) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginInteractor(firstArg, secondArg, thirdArg));
  }
}
