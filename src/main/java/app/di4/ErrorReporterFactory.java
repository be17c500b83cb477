/*
 * The static provideErrorReporter and the instance get() both call
 * AppModule.provideDeviceInfoProvider with no further inputs; the static method's name does not
 * match the type it returns.
 */
package app.di4;

import app.deviceinfo.DeviceInfoProvider;
import ok.e_2;
import dagger.internal.Preconditions;

/**
 * Builds an DeviceInfoProvider from the module alone.
 */
public final class ErrorReporterFactory implements e_2<DeviceInfoProvider> {
  private final AppModule moduleRef;

  public ErrorReporterFactory(AppModule moduleRef) {
    this.moduleRef = moduleRef;
  }

  public static ErrorReporterFactory create(AppModule moduleRef) {
    return new ErrorReporterFactory(moduleRef);
  }

  public static DeviceInfoProvider provideErrorReporter(AppModule moduleRef) {
    // A null return from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(moduleRef.provideDeviceInfoProvider());
  }

  @Override
  public DeviceInfoProvider get() {
    return provideErrorReporter(moduleRef);
  }
}
