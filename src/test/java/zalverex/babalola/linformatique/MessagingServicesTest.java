/*
 * Checks under Robolectric that both push services take an incoming message without throwing, and
 * that a new token is written to the log under the tag "push token". Each service is built and
 * created through Robolectric's service controller, so its onCreate has run before the calls.
 */
package zalverex.babalola.linformatique;

import static org.junit.Assert.assertEquals;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MessagingServicesTest {
    @Test
    public void aPushMessageIsTakenAndANewTokenLogged() {
        // The first service is only handed a message; it passes as long as onMessageReceived
        // returns without throwing.
        Robolectric.buildService(mFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(Map.of("title", "Nouveau quiz")));
        mFirebaseInstanceIDService service = Robolectric.buildService(mFirebaseInstanceIDService.class).create().get();
        service.onMessageReceived(new RemoteMessage(Map.of("title", "Nouveau quiz")));
        service.onNewToken("jeton-123");
        // get(0) reads the first entry under the tag, so the token must be logged as the whole
        // message, with nothing logged under that tag before it.
        assertEquals("jeton-123", ShadowLog.getLogsForTag("push token").get(0).msg);
    }
}
