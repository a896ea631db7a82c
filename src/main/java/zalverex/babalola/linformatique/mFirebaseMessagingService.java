/*
 * Receives Firebase messages and copies each key-value pair of the data payload into a Bundle of
 * strings.
 */
package zalverex.babalola.linformatique;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class mFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Bundle notificationData = new Bundle();
        // An empty data payload leaves the Bundle empty.
        for(Map.Entry<String,String> entry:remoteMessage.getData().entrySet()){
            notificationData.putString(entry.getKey(),entry.getValue());
        }

    }
}
