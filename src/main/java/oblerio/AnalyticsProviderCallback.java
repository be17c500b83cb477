/*
 * Callback interface that reports the result of a remote call through onSuccess or through onError
 * with an int code and a message. The stub registers itself under its descriptor, and onTransact
 * turns incoming codes into these calls. Code 1 calls onSuccess. Code 2 reads an int and then a
 * string for onError. Other codes are passed to Binder's default handling.
 */
package oblerio;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AnalyticsProviderCallback extends IInterface {

    public abstract class AnalyticsProviderCallbackStub extends Binder implements AnalyticsProviderCallback {
        public AnalyticsProviderCallbackStub() {
            attachInterface(this, "ru.vk.store.provider.analytics.AnalyticsProviderCallback");
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Only codes from 1 through 16777215 must carry the interface token; enforceInterface
            // throws when the token does not match.
            if (i >= 1 && i <= 16777215) {
                parcel.enforceInterface("ru.vk.store.provider.analytics.AnalyticsProviderCallback");
            }
            if (i != 1598968902) {
                if (i == 1) {
                    onSuccess();
                    parcel2.writeNoException();
                } else if (i != 2) {
                    return super.onTransact(i, parcel, parcel2, i2);
                } else {
                    // The int must be read before the string because that is the order the sender
                    // writes them.
                    onError(parcel.readInt(), parcel.readString());
                    parcel2.writeNoException();
                }
                return true;
            }
            // This code is answered with the descriptor string alone, and no callback method is
            // called.
            parcel2.writeString("ru.vk.store.provider.analytics.AnalyticsProviderCallback");
            return true;
        }
    }

    void onError(int i, String str) throws RemoteException;

    void onSuccess() throws RemoteException;
}
