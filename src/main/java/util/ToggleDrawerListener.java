/*
 * Turns the sliding menu's drag callbacks into the DrawerLayout listener calls that a drawer
 * toggle expects, passing the same drawer view each time. A drag starts with the dragging state
 * and reports each progress fraction as a slide offset. It ends with an opened or closed call,
 * followed by the idle state.
 */
package util;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import callback.DragStateListener;
import callback.MenuListener;
import toggle.DrawerToggle;

/**
 * Passes the sliding menu's moves on to the toolbar toggle, as a DrawerLayout would.
 */
public class ToggleDrawerListener implements MenuListener, DragStateListener {
    private final DrawerToggle toggle;
    private final View drawer;

    public ToggleDrawerListener(DrawerToggle toggle, View drawer) {
        this.toggle = toggle;
        this.drawer = drawer;
    }

    @Override
    public void onDrag(float progress) {
        toggle.onDrawerSlide(drawer, progress);
    }

    @Override
    public void onDragStart() {
        toggle.onDrawerStateChanged(DrawerLayout.STATE_DRAGGING);
    }

    @Override
    public void onDragEnd(boolean isMenuOpened) {
        if (isMenuOpened) {
            toggle.onDrawerOpened(drawer);
        } else {
            toggle.onDrawerClosed(drawer);
        }
        // Idle comes last, so the toggle already knows the final position when it is told the drag
        // is over.
        toggle.onDrawerStateChanged(DrawerLayout.STATE_IDLE);
    }
}
