/*
 * Client half of the add-on's binder interface. Each call packs its arguments into a Parcel after
 * the interface token, sends them over mRemote with a fixed transaction code, and unpacks the
 * reply. The codes 3, 6 and 7 and the argument order must match IYtDlService$Stub.onTransact,
 * which reads in the same order. That method answers with an exception header and, for Bundle
 * results, a 0/1 presence flag before the Bundle. Any failure, checked or not, leaves through
 * sneakyThrow.
 */
package xyz.jalvator.rex.addon.ytdl.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class IYtDlService$Stub$Proxy implements IYtDlService {
    private static final String DESCRIPTOR = "xyz.jalvator.rex.addon.ytdl.ipc.IYtDlService";
    private static final int TRANSACTION_getStatus = 3;
    private static final int TRANSACTION_resolveStream = 6;
    private static final int TRANSACTION_runUpdate = 7;

    /**
     * Set by IYtDlService$Stub.asInterface right after construction. Every call goes through it,
     * so a proxy made any other way needs it assigned before the first call.
     */
    public IBinder mRemote;

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }

    public final Bundle getStatus() {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // Flags 0 makes this a blocking two-way call, so reply is filled by the time
                // transact returns.
                this.mRemote.transact(TRANSACTION_getStatus, data, reply, 0);
                // Rethrows an exception that the service side wrote into the reply, before any
                // result is read.
                reply.readException();
                // A 0 flag means the service returned null; 1 means a Bundle follows in the reply.
                return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
            } finally {
                // Both parcels go back to the pool whether the call returned or threw.
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final Bundle resolveStream(Bundle bundle, String url) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // The url goes before the Bundle because the stub reads the string first, then the
                // flag and the Bundle.
                data.writeString(url);
                // The presence flag is written as 1 unconditionally and the Bundle is then
                // serialised, so the options passed here must be non-null.
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
                this.mRemote.transact(TRANSACTION_resolveStream, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void runUpdate(boolean preferNightly, IUpdateCallback callback) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(preferNightly ? 1 : 0);
                // A null callback is sent as a null binder.
                data.writeStrongBinder(callback == null ? null : callback.asBinder());
                this.mRemote.transact(TRANSACTION_runUpdate, data, reply, 0);
                // Only the exception header comes back for this call; no result follows it.
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
