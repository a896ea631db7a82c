/*
 * Holds the titles of the left menu's entries, built from string resources in a fixed order.
 */
package menu;

import android.content.res.Resources;

import com.williems.linformatique.R;

import java.util.ArrayList;
import java.util.List;

import app.quiz.QuizUtils;

/**
 * An entry of the left menu, titled by one of the leftMenu_* strings.
 */
public class LeftMenuItem {
    private final String title;

    public LeftMenuItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public static List<LeftMenuItem> getItems() {
        Resources res = QuizUtils.getAppResources();
        // This array's order is the order of the returned list, from the premium version entry to
        // close; reordering it reorders the menu items.
        int[] titles = {R.string.leftMenu_premiumVersion, R.string.leftMenu_dictionaryAd, R.string.leftMenu_rate,
                R.string.leftMenu_settings, R.string.leftMenu_privacyPolicy, R.string.leftMenu_about,
                R.string.leftMenu_close};
        List<LeftMenuItem> items = new ArrayList<>();
        for (int title : titles) {
            items.add(new LeftMenuItem(res.getString(title)));
        }
        return items;
    }
}
