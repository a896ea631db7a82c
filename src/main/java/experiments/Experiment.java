package experiments;

import java.util.Map;

import analytics.AnalyticsBridge;

/**
 * One experiment the user takes part in, read from its map of variables.
 */
public class Experiment {
    private final String experimentId;
    private final String variantId;

    private Experiment(String experimentId, String variantId) {
        this.experimentId = experimentId;
        this.variantId = variantId;
    }

    /**
     * The map must hold "experimentId" and "variantId".
     */
    public static Experiment fromMap(Map<String, String> variables) throws ExperimentException {
        // Other keys in the map are ignored.
        String experimentId = variables.get("experimentId");
        String variantId = variables.get("variantId");
        if (experimentId == null || variantId == null) {
            // The message carries the whole map.
            throw new ExperimentException("The experiment is missing experimentId or variantId: " + variables);
        }
        return new Experiment(experimentId, variantId);
    }

    public String getExperimentId() {
        return experimentId;
    }

    /**
     * The property is named after the experiment and holds its variant.
     */
    public AnalyticsBridge.UserProperty toUserProperty(String origin) {
        // The experiment id is the property name, so each experiment maps to one property holding
        // its current variant.
        return new AnalyticsBridge.UserProperty(experimentId, variantId, origin);
    }
}
