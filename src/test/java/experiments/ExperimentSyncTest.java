/*
 * Tests ExperimentSync against an in-memory analytics double that keeps user properties in
 * insertion order. Syncing a list clears stored properties whose names are not in it and adds the
 * new experiments. When the property limit is reached, the oldest property is removed first. An
 * empty list clears everything. A malformed entry, or a supplier that gives no analytics, raises
 * ExperimentException, and the stored properties stay unchanged.
 */
package experiments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import analytics.AnalyticsBridge;
import org.junit.Test;

public class ExperimentSyncTest {
    /** An analytics service holding its user properties in order, oldest first. */
    static class Analytics implements AnalyticsBridge {
        /**
         * Insertion order stands for age: index 0 is the oldest property.
         */
        final List<UserProperty> properties = new ArrayList<>();
        final int max;

        Analytics(int max, String... names) {
            this.max = max;
            for (String name : names) {
                properties.add(new UserProperty(name, "v", "origin"));
            }
        }

        List<String> names() {
            List<String> names = new ArrayList<>();
            for (UserProperty property : properties) {
                names.add(property.name);
            }
            return names;
        }

        public void setUserProperty(UserProperty property) {
            properties.add(property);
        }

        /**
         * Returns a copy, so callers can clear entries while iterating over the result without a
         * ConcurrentModificationException.
         */
        public List<UserProperty> getUserProperties(String origin, String prefix) {
            return new ArrayList<>(properties);
        }

        public int getMaxUserProperties(String origin) {
            return max;
        }

        /**
         * Removes by name only; the event and params arguments are ignored.
         */
        public void clearConditionalUserProperty(String name, String event, Bundle params) {
            properties.removeIf(property -> property.name.equals(name));
        }
    }

    private static Map<String, String> experiment(String id) {
        return Map.of("experimentId", id, "variantId", "1");
    }

    @Test
    public void staleExperimentsAreClearedAndTheOldestIsEvictedAtTheLimit() throws Exception {
        // Limit 3 with a, b and stale stored: stale is not in the new list and is cleared, leaving
        // a and b. Adding c fills the limit, so adding d evicts the oldest, a, which leaves b, c,
        // d.
        Analytics analytics = new Analytics(3, "a", "b", "stale");
        new ExperimentSync(null, () -> analytics, "origin").setExperiments(
                Arrays.asList(experiment("a"), experiment("b"), experiment("c"), experiment("d")));
        assertEquals(Arrays.asList("b", "c", "d"), analytics.names());
        // The property added for c, at index 2, carries the origin the sync was created with.
        assertEquals("origin", analytics.properties.get(2).origin);
    }

    @Test
    public void emptyListClearsEverything() throws Exception {
        Analytics analytics = new Analytics(3, "a", "b");
        new ExperimentSync(null, () -> analytics, "origin").setExperiments(Collections.emptyList());
        assertEquals(Collections.emptyList(), analytics.names());
    }

    @Test
    public void badInputOrMissingAnalyticsIsRefusedBeforeAnyChange() {
        Analytics analytics = new Analytics(3, "a");
        ExperimentSync sync = new ExperimentSync(null, () -> analytics, "origin");
        // A map without experimentId is refused, and the stored property a is still there
        // afterwards.
        assertThrows(ExperimentException.class,
                () -> sync.setExperiments(Collections.singletonList(Map.of("variantId", "1"))));
        assertEquals(Collections.singletonList("a"), analytics.names());
        // A supplier that returns null analytics also fails, shown here through clearExperiments.
        assertThrows(ExperimentException.class,
                () -> new ExperimentSync(null, () -> null, "origin").clearExperiments());
    }
}
