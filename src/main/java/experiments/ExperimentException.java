/*
 * Checked exception thrown when an experiment's variables lack a required field.
 */
package experiments;

public class ExperimentException extends Exception {
    public ExperimentException(String message) {
        super(message);
    }
}
