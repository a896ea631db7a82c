/*
 * Client side of a binder interface that wraps an IBinder together with its interface descriptor.
 * A call runs in this order: obtainRequestParcel, write the arguments, transactAndRead, then read
 * the reply and recycle it.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    private final IBinder binder;
    private final String interfaceDescriptor;

    protected RemoteProxy(IBinder binder, String interfaceDescriptor) {
        this.binder = binder;
        this.interfaceDescriptor = interfaceDescriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * Always recycles the request parcel; the caller owns and must recycle the returned reply. On
     * a failure the reply is recycled before rethrowing.
     */
    protected final Parcel transactAndRead(int requestCode, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(requestCode, request, reply, 0);
            // readException rethrows any exception the remote side wrote into the reply, so remote
            // failures surface here and not while reading results.
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
        return reply;
    }

    protected final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        // The token is written first so that a stub enforcing the interface reads it before any
        // argument.
        parcel.writeInterfaceToken(interfaceDescriptor);
        return parcel;
    }
}
