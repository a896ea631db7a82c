/*
 * Declares the calls experiment syncing makes on analytics: setting, listing and clearing user
 * properties, and reading how many one origin may hold. UserProperty carries each property's name,
 * value and origin.
 */
package analytics;

import android.os.Bundle;

import java.util.List;

/**
 * The analytics service as ExperimentSync sees it; the caller hands in the implementation.
 */
public interface AnalyticsBridge {

    class UserProperty {
        public final String name;
        public final String value;
        public final String origin;

        public UserProperty(String name, String value, String origin) {
            this.name = name;
            this.value = value;
            this.origin = origin;
        }
    }

    void setUserProperty(UserProperty property);

    /**
     * Lists the properties of one origin whose names start with the prefix.
     */
    List<UserProperty> getUserProperties(String origin, String propertyNamePrefix);

    int getMaxUserProperties(String origin);

    void clearConditionalUserProperty(String name, String clearEventName, Bundle clearEventParams);
}
