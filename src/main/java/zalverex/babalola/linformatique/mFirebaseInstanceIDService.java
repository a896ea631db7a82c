/*
 * Messaging service that logs each new registration token and passes incoming messages to the
 * superclass unchanged.
 */
package zalverex.babalola.linformatique;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class mFirebaseInstanceIDService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {

        super.onMessageReceived(message);
    }

    @Override
    public void onNewToken(String token)
    {
        try {
            Log.e("push token", token);
        }catch (Exception e)
        {
            Log.e("test", "Failed to complete token refresh", e);
        }

    }
}
