package toggle;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The toolbar's menu button: a tap opens or closes the drawer, and its arrow follows the drawer.
 */
public class DrawerToggle extends ActionBarDrawerToggle {
    public DrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar,
                        int openDescription, int closeDescription) {
        // The descriptions are string resource ids, used for accessibility when the drawer opens
        // or closes.
        super(activity, drawer, toolbar, openDescription, closeDescription);
    }
}
