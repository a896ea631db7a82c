/*
 * Makes a MenuController look like a DrawerLayout, so code written for a DrawerLayout can drive
 * the sliding menu. Each drawer query or command is answered by the controller, and every gravity
 * argument is ignored, so each edge means the same single menu. setAdaptee must be called before
 * any overridden method runs, because each of them uses the adaptee.
 */
package util;

import android.content.Context;

import androidx.drawerlayout.widget.DrawerLayout;

import app.drawer.MenuController;

/**
 * Lets a DrawerToggle drive a sliding menu as if it were a DrawerLayout's drawer.
 */
public class ToggleAdapter extends DrawerLayout {
    private MenuController adaptee;

    public ToggleAdapter(Context context) {
        super(context);
    }

    public void setAdaptee(MenuController adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void openDrawer(int gravity) {
        adaptee.openMenu(true);
    }

    @Override
    public void closeDrawer(int gravity) {
        adaptee.closeMenu(true);
    }

    @Override
    public boolean isDrawerOpen(int drawerGravity) {
        return adaptee.isMenuOpened();
    }

    @Override
    public boolean isDrawerVisible(int drawerGravity) {
        return adaptee.isMenuOpened();
    }

    @Override
    public int getDrawerLockMode(int edgeGravity) {
        // An unlocked menu reports LOCK_MODE_UNLOCKED whatever its position. A locked menu reports
        // the side it is held on: locked open when it is opened, locked closed otherwise.
        if (!adaptee.isMenuLocked()) {
            return LOCK_MODE_UNLOCKED;
        }
        return adaptee.isMenuOpened() ? LOCK_MODE_LOCKED_OPEN : LOCK_MODE_LOCKED_CLOSED;
    }
}
