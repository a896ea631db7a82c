/*
 * Client side of the binder interface that AdIdStub serves. Each method gets a request parcel
 * headed by the interface token, sends it with the transaction code the stub maps to that method,
 * reads the typed result, then recycles the reply it owns.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdIdProxy extends RemoteProxy implements AdIdInterface {
  /**
   * Package-private, so code outside the package gets instances through AdIdStub.asInterface.
   */
  AdIdProxy(IBinder binder) {
    super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
  }

  @Override
  public final boolean setAdTrackingLimited(boolean limited) throws RemoteException {
    Parcel request = obtainRequestParcel();
    ParcelHelper.writeBoolean(request, limited);
    // transactForResult has already recycled the request by the time it returns, so only the reply
    // is recycled here.
    Parcel reply = transactForResult(2, request);
    boolean out = ParcelHelper.readBoolean(reply);
    reply.recycle();
    return out;
  }

  @Override
  public final String getId() throws RemoteException {
    Parcel reply = transactForResult(1, obtainRequestParcel());
    String id = reply.readString();
    reply.recycle();
    return id;
  }

  @Override
  public final boolean isAdTrackingLimited() throws RemoteException {
    Parcel reply = transactForResult(6, obtainRequestParcel());
    boolean limited = ParcelHelper.readBoolean(reply);
    reply.recycle();
    return limited;
  }
}
