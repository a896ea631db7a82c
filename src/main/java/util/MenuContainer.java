package util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.drawer.MenuController;

/**
 * The layer between the menu and the content: while the menu is closed it takes the touches, so
 * the hidden menu gets none.
 */
public class MenuContainer extends View {
    private MenuController menuHost;

    public MenuContainer(Context context) {
        super(context);
    }

    public void setMenuHost(MenuController menuHost) {
        this.menuHost = menuHost;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // True consumes the touch, so nothing beneath gets it while the menu is closed.
        // setMenuHost must run before any touch arrives.
        return !menuHost.isMenuOpened();
    }
}
