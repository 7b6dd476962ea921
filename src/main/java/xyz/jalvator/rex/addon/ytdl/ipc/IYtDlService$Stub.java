/*
 * Service half of the same binder interface. A subclass supplies getStatus, resolveStream and
 * runUpdate, and onTransact decodes each incoming Parcel, calls the matching method and encodes
 * its result. Transaction codes 3, 6 and 7 and the read order mirror IYtDlService$Stub$Proxy, so
 * changing one side alone corrupts the exchange. asInterface lets callers skip the binder entirely
 * when the service lives in their own process.
 */
package xyz.jalvator.rex.addon.ytdl.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IYtDlService$Stub extends Binder implements IYtDlService {
    public static final int $r8$clinit;

    static {
        $r8$clinit = 0;
    }

    static final String DESCRIPTOR = "xyz.jalvator.rex.addon.ytdl.ipc.IYtDlService";

    /** The add-on's side of the calls IYtDlService$Stub$Proxy makes (same transaction codes). */
    public IYtDlService$Stub() {
        // Registers this object under DESCRIPTOR, so queryLocalInterface finds it and asInterface
        // hands it back directly.
        attachInterface(this, DESCRIPTOR);
    }

    /** The service itself when in this process, else a proxy that calls it over the binder. */
    public static IYtDlService asInterface(IBinder obj) {
        if (obj == null) return null;
        IInterface local = obj.queryLocalInterface(DESCRIPTOR);
        // Same-process case: calls go straight to the object with no parcelling.
        if (local instanceof IYtDlService) return (IYtDlService) local;
        IYtDlService$Stub$Proxy proxy = new IYtDlService$Stub$Proxy();
        proxy.mRemote = obj;
        return proxy;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            // Answers the binder framework's query for the interface descriptor.
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case 3: {
                // Rejects a transaction whose interface token differs from DESCRIPTOR.
                data.enforceInterface(DESCRIPTOR);
                writeBundle(reply, getStatus());
                return true;
            }
            case 6: {
                data.enforceInterface(DESCRIPTOR);
                String url = data.readString();
                // A flag of 0 gives null options; any other value means a Bundle follows.
                Bundle options = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                writeBundle(reply, resolveStream(options, url));
                return true;
            }
            case 7: {
                data.enforceInterface(DESCRIPTOR);
                boolean preferNightly = data.readInt() != 0;
                runUpdate(preferNightly, IUpdateCallback.Stub.asInterface(data.readStrongBinder()));
                // Written only after runUpdate returns, so an exception thrown by it propagates
                // instead of this success header.
                reply.writeNoException();
                return true;
            }
            default:
                // Unknown codes fall back to Binder's own handling.
                return super.onTransact(code, data, reply, flags);
        }
    }

    private static void writeBundle(Parcel reply, Bundle bundle) {
        // The header goes first so the proxy's readException sees success before it reads the
        // flag; for example, a null Bundle yields the header, then 0.
        reply.writeNoException();
        if (bundle == null) {
            reply.writeInt(0);
        } else {
            reply.writeInt(1);
            bundle.writeToParcel(reply, 0);
        }
    }
}
