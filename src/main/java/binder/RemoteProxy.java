package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a binder interface: each request parcel starts with the interface token, and
 * replies are checked for a remote exception before use.
 */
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
    protected final Parcel transactAndRead(int requestCode, Parcel parcel) throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        try {
            binder.transact(requestCode, parcel, parcel1, 0);
            parcel1.readException();
        } catch (RuntimeException | RemoteException e) {
            parcel1.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        return parcel1;
    }

    protected final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(interfaceDescriptor);
        return parcel;
    }
}
