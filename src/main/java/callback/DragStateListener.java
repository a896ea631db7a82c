package callback;

/**
 * Told when the sliding menu starts moving and when it settles.
 */
public interface DragStateListener {
    void onDragStart();

    /**
     * isMenuOpened tells whether the menu settled open or closed.
     */
    void onDragEnd(boolean isMenuOpened);
}
