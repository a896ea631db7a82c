package experiments;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import analytics.AnalyticsBridge;
import provider.Provider;

/**
 * Class to manage syncing experiments with Analytics. When a user is
 * associated with an experiment, this service sets the user property in
 * Analytics to notify the service that the user has been put into the
 * experiment. Analytics limits the number of such unique user
 * properties though. This class can manage them to make sure that the latest
 * experiments are in place while old ones are phased out.
 */
public class ExperimentSync {

    /**
     * Provider of an Analytics instance
     */
    private final Provider<AnalyticsBridge> analyticsProvider;
    /**
     * The origin to set for each analytics event
     */
    private final String origin;
    /**
     * The max number of simultaneous experiments. Fetched lazily from Analytics
     * and cached.
     */
    private Integer maxUserProperties;

    /**
     * Creates an object that can sync experiment data to Analytics.
     *
     * @param analyticsProvider a provider with an Analytics instance
     * @param origin            what to set as the origin for each user property
     */
    public ExperimentSync(Context context, Provider<AnalyticsBridge> analyticsProvider, String origin) {
        this.analyticsProvider = analyticsProvider;
        this.origin = origin;
        this.maxUserProperties = null;
    }

    /**
     * Calls the provider each time rather than keeping the Analytics instance.
     */
    private void setUserProperty(AnalyticsBridge.UserProperty property) {
        analyticsProvider.get().setUserProperty(property);
    }

    /**
     * Adds each experiment as a user property while keeping the total below the cached limit, so
     * every new property may first cost one existing property.
     */
    private void applyExperiments(List<Experiment> newExperimentsCapturedEvents)
            {
        // Copy current experiments into a Deque
        Deque<AnalyticsBridge.UserProperty> currentExperiments =
                new ArrayDeque<>(getExistingProperties());

        // Apply each new experiment
        int maxUserProperties = getMaxUserProperties();
        // An empty list sets nothing and clears nothing.
        for (Experiment experiment : newExperimentsCapturedEvents) {
            // If we're at the USER_PROPERTY limit, remove the oldest
            while (currentExperiments.size() >= maxUserProperties) {
                // Evicts from the front of the deque, i.e. the properties read first from
                // Analytics, then ones added earlier in this loop; a while loop is used so a
                // stored count already above the limit is trimmed down before adding.
                clearProperty(currentExperiments.pollFirst().name);
            }

            // Add the new one to the back of the list
            AnalyticsBridge.UserProperty property = experiment.toUserProperty(origin);
            setUserProperty(property);
            // Appended at the back so that properties added in this pass are the last ones evicted
            // when later experiments need room.
            currentExperiments.offer(property);
        }
    }

    private static List<Experiment> toExperiments(
            List<Map<String, String>> replacementExperiments)
            throws ExperimentException {
        List<Experiment> experiments = new ArrayList<>();
        for (Map<String, String> allVariablesMap : replacementExperiments) {
            // Any map that fails to convert throws, and nothing is cleared or set because
            // conversion happens before any Analytics call.
            experiments.add(Experiment.fromMap(allVariablesMap));
        }
        return experiments;
    }

    private List<AnalyticsBridge.UserProperty> getExistingProperties() {
        // An empty string is passed as the second filter argument, together with this object's
        // origin.
        return analyticsProvider.get()
                .getUserProperties(origin, "");
    }

    /**
     * Removes any experiments that already exist.
     */
    private ArrayList<Experiment> filterNewExperiments(
            List<Experiment> experiments, Set<String> oldExperimentIds) {
        ArrayList<Experiment> newExperiments = new ArrayList<>();
        for (Experiment experiment : experiments) {
            // Duplicate IDs inside the incoming list are both kept, since only IDs already in
            // Analytics are filtered.
            if (!oldExperimentIds.contains(experiment.getExperimentId())) {
                newExperiments.add(experiment);
            }
        }
        return newExperiments;
    }

    private ArrayList<AnalyticsBridge.UserProperty> filterStaleProperties(
            List<AnalyticsBridge.UserProperty> oldProperties,
            Set<String> newExperimentIds) {
        ArrayList<AnalyticsBridge.UserProperty> oldPropertiesToRemove = new ArrayList<>();

        for (AnalyticsBridge.UserProperty oldProperty : oldProperties) {
            // Property name is compared against experiment IDs, so a property's name is taken to
            // be its experiment ID.
            if (!newExperimentIds.contains(oldProperty.name)) {
                oldPropertiesToRemove.add(oldProperty);
            }
        }
        return oldPropertiesToRemove;
    }

    /**
     * Returns the set number of experiment user properties.
     */
    private int getMaxUserProperties() {
        // The limit is fetched only once per instance; later changes on the Analytics side are not
        // seen by this object.
        if (maxUserProperties == null) {
            maxUserProperties = analyticsProvider.get()
                    .getMaxUserProperties(origin);
        }
        return maxUserProperties;
    }

    private void clearProperty(String key) {
        analyticsProvider.get()
                .clearConditionalUserProperty(key, null, null);
    }

    private void clearProperties(Collection<AnalyticsBridge.UserProperty> propertiesToRemove) {
        for (AnalyticsBridge.UserProperty property : propertiesToRemove) {
            clearProperty(property.name);
        }
    }

    /**
     * Update the set of experiments.
     */
    private void updateExperiments(List<Experiment> replacementExperiments)
            throws ExperimentException {
        // An empty replacement list means clearing every experiment property, not leaving them as
        // they are.
        if (replacementExperiments.isEmpty()) {
            clearExperiments();
            return;
        }
        // Get all the experiment IDs for the new experiments
        Set<String> replacementIDs = new HashSet<>();
        for (Experiment experiment : replacementExperiments) {
            replacementIDs.add(experiment.getExperimentId());
        }

        // Get all the experiments already set in Analytics
        List<AnalyticsBridge.UserProperty> oldProperties =
                getExistingProperties();
        Set<String> oldIDs = new HashSet<>();
        for (AnalyticsBridge.UserProperty oldProperty : oldProperties) {
            oldIDs.add(oldProperty.name);
        }

        // Remove all experiments that are old, which aren't in the new experiments set.
        clearProperties(filterStaleProperties(oldProperties, replacementIDs));

        // Set up any new experiments, limiting the total to the max allowed number.
        applyExperiments(filterNewExperiments(replacementExperiments, oldIDs));
    }

    private void checkAvailable() throws ExperimentException {
        // Each later call to the provider repeats get(); this check only covers the moment it
        // runs.
        if (analyticsProvider.get() == null) {
            throw new ExperimentException(
                    "The Analytics SDK is not available. Please "
                            + "check that the Analytics SDK is included in your app dependencies.");
        }
    }

    /**
     * Clear all experiments from Analytics.
     */
    public void clearExperiments() throws ExperimentException {
        checkAvailable();
        clearProperties(getExistingProperties());
    }

    /**
     * Set the Analytics user properties for experiments in the supplied
     * experiments list. If any existing experiments are not in the supplied list, they will be
     * cleared from Analytics. If the list is empty, all experiments will be cleared from Analytics.
     */
    public void setExperiments(List<Map<String, String>> replacementExperiments)
            throws ExperimentException {
        checkAvailable();
        // Checked after availability, so a missing SDK is reported before a null list.
        if (replacementExperiments == null) {
            throw new IllegalArgumentException("The replacementExperiments list is null.");
        }

        // Convert to Experiment objects, remove old experiments, and set up new ones.
        updateExperiments(toExperiments(replacementExperiments));
    }
}
