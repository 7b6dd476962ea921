/*
 * Defines the binder contract that carries update progress and outcome to the app. Stub turns
 * incoming transactions into calls on the five callback methods, and its Proxy packs calls into
 * parcels on the sending side. Both sides rely on DESCRIPTOR and on the same five transaction
 * codes, so the code order must match on each end. Every proxied call is sent one-way, so the
 * sender does not wait for the receiver and gets no reply or exception from the receiver's code.
 */
package xyz.jalvator.rex.addon.ytdl.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Progress and outcome of an add-on update, reported back over IPC (the form an AIDL interface
 * compiles to): IYtDlService.runUpdate takes one, and the add-on calls it one-way.
 */
public interface IUpdateCallback extends IInterface {
    /**
     * Interface token shared by both ends: Proxy writes it first in every parcel, and Stub checks
     * it with enforceInterface and returns it for INTERFACE_TRANSACTION.
     */
    String DESCRIPTOR = "xyz.jalvator.rex.addon.ytdl.ipc.IUpdateCallback";

    void onDownloadProgress(int progress) throws RemoteException;

    void onInstallProgress(int progress) throws RemoteException;

    void onSuccess() throws RemoteException;

    void onFailure(String errorMessage) throws RemoteException;

    void onUpToDate() throws RemoteException;

    /** The receiving side: the app implements it and hands it to the add-on. */
    abstract class Stub extends Binder implements IUpdateCallback {
        /**
         * Codes follow declaration order from FIRST_CALL_TRANSACTION, so onDownloadProgress is
         * FIRST_CALL_TRANSACTION and onUpToDate is FIRST_CALL_TRANSACTION + 4; onTransact's range
         * check depends on them being contiguous.
         */
        static final int TRANSACTION_onDownloadProgress = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onInstallProgress = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onSuccess = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onFailure = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_onUpToDate = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            // Registers this object as the local interface for DESCRIPTOR, which is what lets
            // asInterface return it directly inside the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /** The local callback when in this process, else a proxy that calls it over the binder. */
        public static IUpdateCallback asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IUpdateCallback) return (IUpdateCallback) local;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answered before enforceInterface because an INTERFACE_TRANSACTION parcel carries no
            // token to check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Any code outside the five goes to Binder's own handling, which returns false for an
            // unknown code.
            if (code < TRANSACTION_onDownloadProgress || code > TRANSACTION_onUpToDate) {
                return super.onTransact(code, data, reply, flags);
            }
            // Reads the token first, since it precedes the arguments in the parcel, and throws
            // SecurityException if it is not DESCRIPTOR.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_onDownloadProgress: onDownloadProgress(data.readInt()); break;
                case TRANSACTION_onInstallProgress: onInstallProgress(data.readInt()); break;
                case TRANSACTION_onSuccess: onSuccess(); break;
                case TRANSACTION_onFailure: onFailure(data.readString()); break;
                // Only TRANSACTION_onUpToDate can reach default, because the range check has
                // already filtered out every other code.
                default: onUpToDate(); break;
            }
            // No reply is written: calls arrive one-way, and the Proxy passes a null reply parcel.
            return true;
        }

        private static final class Proxy implements IUpdateCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Writes the token, then the int only when one is given, then the string only for
             * onFailure. A null errorMessage is still written, and readString on the Stub side
             * returns it as null.
             */
            private void call(int code, Integer intArg, String stringArg) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (intArg != null) data.writeInt(intArg);
                    if (code == TRANSACTION_onFailure) data.writeString(stringArg);
                    // With FLAG_ONEWAY and no reply parcel, transact returns without waiting for
                    // the receiver to run the method.
                    remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycled in finally, so the parcel goes back to the pool even when transact
                    // throws RemoteException.
                    data.recycle();
                }
            }

            @Override public void onDownloadProgress(int progress) throws RemoteException { call(TRANSACTION_onDownloadProgress, progress, null); }
            @Override public void onInstallProgress(int progress) throws RemoteException { call(TRANSACTION_onInstallProgress, progress, null); }
            @Override public void onSuccess() throws RemoteException { call(TRANSACTION_onSuccess, null, null); }
            @Override public void onFailure(String errorMessage) throws RemoteException { call(TRANSACTION_onFailure, null, errorMessage); }
            @Override public void onUpToDate() throws RemoteException { call(TRANSACTION_onUpToDate, null, null); }
        }
    }
}
