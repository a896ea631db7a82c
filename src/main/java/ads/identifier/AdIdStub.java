/*
 * Service side of the advertising-id interface. A subclass supplies the three methods, and
 * handleTransact dispatches each incoming code to one of them. Each result is written after a
 * no-exception header, which is the layout AdIdProxy expects: it calls readException before
 * reading the value.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import binder.RemoteStub;

public abstract class AdIdStub extends RemoteStub implements AdIdInterface {
  protected AdIdStub() {
    // The descriptor must equal the token AdIdProxy writes, and the string asInterface queries, or
    // calls cannot be matched.
    super("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
  }

  /**
   * Serves the codes that AdIdProxy sends: 1 getId, 2 setAdTrackingLimited, 6 isAdTrackingLimited.
   */
  @Override
  protected boolean handleTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case 1:
        String id = getId();
        // The header goes before the value because the proxy's readException consumes it first;
        // writing the value first would misalign the read.
        reply.writeNoException();
        reply.writeString(id);
        return true;
      case 2:
        // The flag is read with ParcelHelper, the same helper the proxy writes it with, so both
        // ends agree on its encoding.
        boolean result = setAdTrackingLimited(ParcelHelper.readBoolean(data));
        reply.writeNoException();
        ParcelHelper.writeBoolean(reply, result);
        return true;
      case 6:
        boolean limited = isAdTrackingLimited();
        reply.writeNoException();
        ParcelHelper.writeBoolean(reply, limited);
        return true;
      default:
        // Any other code, such as 3, 4 or 5, yields false and writes nothing to the reply.
        return false;
    }
  }

  /**
   * Returns null for a null binder. A binder whose local interface already implements
   * AdIdInterface is returned directly, with no parceling. Any other binder is wrapped in a new
   * AdIdProxy.
   */
  public static AdIdInterface asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface existing = binder.queryLocalInterface(
        "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    if (existing instanceof AdIdInterface) {
      return (AdIdInterface) existing;
    }
    return new AdIdProxy(binder);
  }
}
