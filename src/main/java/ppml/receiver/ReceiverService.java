/*
 * Binder IPC interface with one call, handleBundle, which sends a Bundle and gets an int back.
 * Stub.asInterface returns a same-process object directly, or else wraps the binder in a Proxy
 * that marshals the call into Parcels.
 */
package ppml.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ReceiverService extends IInterface {

    int handleBundle(Bundle bundle) throws RemoteException;

    class ParcelWriter {
        private static <T extends Parcelable> void writeParcelable(Parcel result, T data, int flags) {
            // A leading 1 or 0 marks whether the object follows, so a null arrives as null.
            if (data != null) {
                result.writeInt(1);
                data.writeToParcel(result, flags);
            } else {
                result.writeInt(0);
            }
        }
    }

    abstract class Stub extends Binder implements ReceiverService {

        public static ReceiverService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            // A match means the object lives in this process, so calls skip marshalling.
            IInterface iface = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            if (iface != null && iface instanceof ReceiverService) {
                return (ReceiverService) iface;
            }

            return new Proxy(binder);
        }

        private static class Proxy implements ReceiverService {

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int handleBundle(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The receiving side checks this token against the descriptor used in
                    // asInterface.
                    data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    ParcelWriter.writeParcelable(data, bundle, 0);
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                    // Rethrows any exception the remote side wrote before the int result is read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Both pooled parcels go back on every path, including a throw.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
