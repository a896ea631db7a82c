package zalverex.babalola.linformatique;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class mFirebaseInstanceIDService extends FirebaseMessagingService {
    @Override
    public void o(RemoteMessage message) {

        super.o(message);
    }

    @Override
    public void q(String s)
    {
        try {
            // Each new push token is written to the log.
            Log.e("push token", s);
        }catch (Exception e)
        {
            Log.e("test", "Failed to complete token refresh", e);
        }

    }
}
