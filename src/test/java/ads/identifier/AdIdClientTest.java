/*
 * Checks that an AdIdProxy client reaches a service built on AdIdStub. Each call's return value
 * must arrive at the client, and each change the client makes must show in the service's own
 * field.
 */
package ads.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdIdClientTest {
    /** The service side: an id and a tracking flag. */
    static class Service extends AdIdStub {
        /**
         * Changed only through setAdTrackingLimited. The test reads it directly to confirm that
         * the proxy's call reached the service.
         */
        boolean limited;

        public String getId() {
            return "38400000-8cf0-11bd-b23e-10b96e40000d";
        }

        public boolean isAdTrackingLimited() {
            return limited;
        }

        public boolean setAdTrackingLimited(boolean isLimited) {
            limited = isLimited;
            return true;
        }
    }

    @Test
    public void proxyCallsReachTheServiceThroughParcels() throws Exception {
        Service service = new Service();
        // asInterface returns the local service object itself, so the proxy is built explicitly on
        // the next line to exercise the parcel path.
        assertSame(service, AdIdStub.asInterface(service));
        AdIdInterface client = new AdIdProxy(service);
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", client.getId());
        assertTrue(client.setAdTrackingLimited(true));
        assertTrue(service.limited);
        assertTrue(client.isAdTrackingLimited());
        // The return value is not checked here; the service field shows that the flag was cleared.
        client.setAdTrackingLimited(false);
        assertFalse(service.limited);
    }
}
