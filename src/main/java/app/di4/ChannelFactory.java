/*
 * Supplies a PersonInfoRepositoryImpl built by AppModule.providePersonInfoRepository from a
 * PersonInfoStorage and a PersonInfoWebService. get() fetches both from their providers in that
 * order on each call. The static provideChannel does the module call and the null check, so it can
 * also be used without a factory instance.
 */
package app.di4;

import app.mapping.PersonInfoRepositoryImpl;
import app.mapping.PersonInfoStorage;
import app.mapping.PersonInfoWebService;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChannelFactory implements Factory<PersonInfoRepositoryImpl> {
  private final AppModule module;

  /**
   * Source of the PersonInfoStorage given first to the module, read afresh on each get().
   */
  private final Provider<PersonInfoStorage> firstProvider;

  /**
   * Source of the PersonInfoWebService passed second.
   */
  private final Provider<PersonInfoWebService> secondProvider;

  public ChannelFactory(AppModule module, Provider<PersonInfoStorage> firstProvider,
                        Provider<PersonInfoWebService> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public PersonInfoRepositoryImpl get() {
    return provideChannel(module, firstProvider.get(), secondProvider.get());
  }

  public static ChannelFactory create(AppModule module,
                                      Provider<PersonInfoStorage> firstProvider,
                                      Provider<PersonInfoWebService> secondProvider) {
    return new ChannelFactory(module, firstProvider, secondProvider);
  }

  /**
   * Throws NullPointerException when the module returns null instead of passing the null on.
   */
  public static PersonInfoRepositoryImpl provideChannel(AppModule instance,
                                                        PersonInfoStorage firstArg,
                                                        PersonInfoWebService secondArg) {
    return Preconditions.checkNotNullFromProvides(instance.providePersonInfoRepository(firstArg, secondArg));
  }
}
