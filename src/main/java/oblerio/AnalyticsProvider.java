/*
 * Binder interface with one call, logEvent, which sends an event name, event data, an optional
 * bundle and a callback to another component. asInterface returns the local object when the binder
 * lives in this process; otherwise it wraps the binder in a proxy. The proxy writes the arguments
 * into a parcel in a fixed order and makes a blocking transaction whose reply reports any remote
 * exception.
 */
package oblerio;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface AnalyticsProvider extends IInterface {

    public abstract class AnalyticsProviderStub extends Binder implements AnalyticsProvider {

        private static class AnalyticsProviderProxy implements AnalyticsProvider {
            private IBinder remote;

            AnalyticsProviderProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // oblerio.AnalyticsProvider
            public void logEvent(String eventName, String eventData, Bundle params, AnalyticsProviderCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The receiver must read the descriptor token and each argument in this same
                    // order.
                    obtain.writeInterfaceToken("ru.vk.store.provider.analytics.AnalyticsProvider");
                    obtain.writeString(eventName);
                    obtain.writeString(eventData);
                    // Uses the presence-flag format of ParcelHelper, so a null bundle is written
                    // as the single int 0.
                    ParcelHelper.writeParcelable(obtain, params, 0);
                    obtain.writeStrongInterface(callback);
                    // Flag 0 makes the call wait for the reply; readException then rethrows any
                    // exception the remote side recorded.
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public static AnalyticsProvider asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // A binder from this process returns its own object, so calls skip parceling; any
            // other binder is wrapped in a proxy.
            IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("ru.vk.store.provider.analytics.AnalyticsProvider");
            return (iInterfaceQueryLocalInterface == null || !(iInterfaceQueryLocalInterface instanceof AnalyticsProvider)) ? new AnalyticsProviderProxy(iBinder) : (AnalyticsProvider) iInterfaceQueryLocalInterface;
        }
    }

    void logEvent(String str, String str2, Bundle bundle, AnalyticsProviderCallback analyticsProviderCallback) throws RemoteException;

    public class ParcelHelper {
        static void writeParcelable(Parcel parcel, Parcelable parcelable, int i) {
            writeTypedParcelable(parcel, parcelable, i);
        }

        private static <T extends Parcelable> void writeTypedParcelable(Parcel parcel, T parcelable, int i) {
            // Writes 1 followed by the object's data, or just 0 for null, so the reader can tell
            // whether an object follows.
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, i);
            } else {
                parcel.writeInt(0);
            }
        }
    }
}
