/*
 * Declares the operations for opening, closing and checking the lock state of a sliding menu.
 */
package app.drawer;

public interface MenuController {
    boolean isMenuOpened();

    void closeMenu(boolean animated);

    boolean isMenuLocked();

    void openMenu(boolean animated);
}
