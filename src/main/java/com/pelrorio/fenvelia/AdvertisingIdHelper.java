/*
 * Reads the device advertising identifier and the limit-ad-tracking flag by binding to a service
 * in the Google Play services package and calling it through raw Binder transactions.
 * getAdvertisingId binds with an AdvertisingIdConnection and blocks until that connection's
 * onServiceConnected hands over the binder. It then wraps the binder in AdvertisingIdService to
 * make two calls, and unbinds once those calls finish or fail. Because of the blocking wait,
 * callers must be on a background thread.
 */
package com.pelrorio.fenvelia;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

public final class AdvertisingIdHelper {

    public static AdvertisingIdInfo getAdvertisingId(Context context) throws Exception {
        // ServiceConnection callbacks arrive on the main thread, so waiting there for the binder
        // would never return; the check fails fast instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }

        PackageManager pm = context.getPackageManager();
        // getPackageInfo throws PackageManager.NameNotFoundException when the Play Store package
        // is absent, which aborts the lookup before any bind is attempted.
        pm.getPackageInfo("com.android.vending", 0);

        AdvertisingIdConnection connection = new AdvertisingIdConnection();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.STARS");
        intent.setPackage("com.google.android.gms");

        // A false result means the bind was refused outright and no connection callback should be
        // expected, so waiting for the binder would block indefinitely.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw new IOException("Google Play connection failed");
        }

        try {
            AdvertisingIdService service = new AdvertisingIdService(connection.takeBinder());
            return new AdvertisingIdInfo(service.getId(), service.isAdTrackingLimited(true));
        } finally {
            // Runs after success, after a remote failure and after an interrupted wait, so a
            // successful bind is always released.
            context.unbindService(connection);
        }
    }

    private static final class AdvertisingIdService implements IInterface {

        private IBinder remote;

        public AdvertisingIdService(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        /**
         * Transaction code 2 sends the boolean as an int, 1 or 0, after the interface token.
         * readException rethrows any exception the service wrote before the result int is read,
         * and any non-zero reply counts as true.
         */
        public boolean isAdTrackingLimited(boolean enabled) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                data.writeInt(enabled ? 1 : 0);
                remote.transact(2, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public String getId() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                remote.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }

    private static final class AdvertisingIdConnection implements ServiceConnection {

        /**
         * Capacity one: the binder delivered by onServiceConnected waits here until takeBinder
         * removes it.
         */
        private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);
        boolean bound = false;

        public IBinder takeBinder() throws InterruptedException {
            if (bound) {
                throw new IllegalStateException();
            }
            bound = true;
            return binderQueue.take();
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                binderQueue.put(service);
            } catch (InterruptedException ignored) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    public static final class AdvertisingIdInfo {

        private final String advertisingId;
        private final boolean limitAdTracking;

        AdvertisingIdInfo(String advertisingId, boolean limitAdTracking) {
            this.advertisingId = advertisingId;
            this.limitAdTracking = limitAdTracking;
        }

        public String getAdvertisingId() {
            return this.advertisingId;
        }

        public boolean isLimitAdTracking() {
            return this.limitAdTracking;
        }

    }

}
