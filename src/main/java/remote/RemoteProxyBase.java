/*
 * Subclasses get a Parcel that already holds the interface token from obtainParcel. They write the
 * arguments, then pass the Parcel to transact or transactVoid. send recycles that Parcel in every
 * case, so it must not be touched after either call.
 */
package remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Base of a Binder client: sends each call's Parcel to the remote object; the caller recycles a reply. */
public abstract class RemoteProxyBase {
    private final IBinder remote;
    private final String descriptor;
    /**
     * Used only for calls without a reply.
     */
    private final int flags;

    protected RemoteProxyBase(IBinder remote, String descriptor, int flags) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    protected final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    protected final Parcel transact(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        // Flags 0 makes Binder wait for the reply whatever the stored flags are.
        this.send(data, code, reply, 0);
        // Rethrows an exception the remote wrote at the head of the reply, and otherwise moves
        // past that header so results can be read.
        reply.readException();
        return reply;
    }

    protected final void transactVoid(Parcel data, int code) {
        this.send(data, code, null, this.flags);
    }

    private void send(Parcel data, int code, Parcel reply, int flags) {
        try {
            this.remote.transact(code, data, reply, flags);
        } catch (RemoteException e) {
            // Wrapped unchecked, so the interface methods declare no RemoteException.
            throw new RuntimeException(e);
        } finally {
            data.recycle();
        }
    }
}
