/*
 * Base for binder proxies: holds the remote binder and its interface descriptor, builds
 * descriptor-headed request parcels and runs blocking transactions. Ownership rule:
 * transactForResult always recycles the request. On success the caller owns the returned reply and
 * must recycle it; on failure the reply is recycled before the exception is rethrown.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
  private final IBinder binder;
  private final String interfaceDescriptor;

  protected RemoteProxy(IBinder remote, String descriptor) {
    binder = remote;
    interfaceDescriptor = descriptor;
  }

  @Override
  public IBinder asBinder() {
    return binder;
  }

  protected final Parcel obtainRequestParcel() {
    Parcel request = Parcel.obtain();
    // The token lets the receiving stub check that the call is meant for this interface.
    request.writeInterfaceToken(interfaceDescriptor);
    return request;
  }

  protected final Parcel transactForResult(int code, Parcel request) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      // Flag 0 makes a synchronous call that waits for the reply.
      binder.transact(code, request, reply, 0);
      // Rethrows any exception the service wrote into the reply, so a failure on the remote side
      // surfaces here rather than as a bad value.
      reply.readException();
    } catch (RuntimeException | RemoteException e) {
      reply.recycle();
      throw e;
    } finally {
      request.recycle();
    }
    return reply;
  }
}
