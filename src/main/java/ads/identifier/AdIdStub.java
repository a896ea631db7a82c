package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdIdStub extends BinderStub implements AdIdInterface {
  /**
   * Returns null for a null binder.
   */
  public static AdIdInterface asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    // An in-process implementation is used directly, avoiding parcel marshalling.
    IInterface existing = binder.queryLocalInterface(
        "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    if (existing instanceof AdIdInterface) {
      return (AdIdInterface) existing;
    }
    // Otherwise every call goes through a parcel transaction to the remote binder.
    return new AdIdProxy(binder);
  }
}
