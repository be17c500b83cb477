/*
 * Produces a UserActivityEventRecorder from a Context through provideLogSink on the AppModule3
 * companion. Because of this, no module instance is stored, only the Context provider.
 */
package app.di4;

import android.content.Context;

import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import useractivity.UserActivityEventRecorder;

public final class DatabaseFactory implements Factory<UserActivityEventRecorder> {
  private final Provider<Context> contextProvider;

  public DatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Static call into the companion; a null result throws NullPointerException.
   */
  public static UserActivityEventRecorder provideDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule3.Companion.provideLogSink(context));
  }

  @Override
  public UserActivityEventRecorder get() {
    return provideDatabase(contextProvider.get());
  }
}
