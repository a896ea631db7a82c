/*
 * Declares three binder calls: read an advertising identifier, and read or set its
 * ad-tracking-limited flag.
 */
package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdIdInterface extends IInterface {
  boolean setAdTrackingLimited(boolean isLimited) throws RemoteException;

  String getId() throws RemoteException;

  boolean isAdTrackingLimited() throws RemoteException;
}
