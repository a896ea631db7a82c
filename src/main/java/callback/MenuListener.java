package callback;

/**
 * Told how far the sliding menu is open while it moves: 0 closed, 1 open.
 */
public interface MenuListener {
    /**
     * Called repeatedly during a drag.
     */
    void onDrag(float progress);
}
