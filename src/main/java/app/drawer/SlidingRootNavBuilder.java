/*
 * Collects sliding-menu settings through chained calls, then, in inject, rewraps the activity's
 * single content child inside a SlidingRootNavLayout. Sizes given in dp are turned into pixels
 * using the display density. inject takes the one child of android.R.id.content and builds the
 * root layout with the collected transformations, drag distance, gravity and listeners. It then
 * gets a menu view, adds the toolbar toggle, stacks menu, a MenuContainer layer and the content,
 * and puts the root back in place. The returned root layout acts as the MenuController.
 */
package app.drawer;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.yarolegovich.slidingrootnav.R;
import com.yarolegovich.slidingrootnav.SlideGravity;
import com.yarolegovich.slidingrootnav.SlidingRootNavLayout;

import callback.DragStateListener;
import callback.MenuListener;
import toggle.DrawerToggle;
import transform.ElevationTransformer;
import transform.ScaleTransformer;
import transform.TransformerChain;
import transform.ViewTransformer;
import transform.YTranslationTransformer;
import util.MenuContainer;
import util.ToggleAdapter;
import util.ToggleDrawerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SlidingRootNavBuilder {
    private Activity activity;
    private ViewGroup contentView;

    private View menuView;

    /**
     * Layout resource for the menu when no menu view was supplied; zero means none, and inflating
     * with zero throws.
     */
    private int menuResId;

    private Toolbar toolbar;

    private boolean openMenuOnStart;

    private boolean menuLocked;

    /**
     * When non-null, inject skips opening the menu on start.
     */
    private Bundle savedState;
    /**
     * Content transformers in the order added; an empty list makes createRootTransformation use a
     * default chain instead.
     */
    private List<ViewTransformer> transformations;
    private List<DragStateListener> dragStateListeners;
    private List<MenuListener> menuListeners;
    private SlideGravity gravity;
    private int maxDragDistance;
    private boolean contentClickableWhenMenuOpened;

    public SlidingRootNavBuilder(Activity from) {
        this.activity = from;
        this.transformations = new ArrayList<>();
        this.dragStateListeners = new ArrayList<>();
        this.menuListeners = new ArrayList<>();
        this.gravity = SlideGravity.LEFT;
        // The default drag distance is 180 dp, which is 360 px at density 2.0.
        this.maxDragDistance = dpToPx(180);
        this.contentClickableWhenMenuOpened = true;
    }

    public SlidingRootNavBuilder withMaxDragDistanceDp(int distanceDp) {
        return withMaxDragDistance(dpToPx(distanceDp));
    }

    public SlidingRootNavBuilder withMaxDragDistance(int pixels) {
        maxDragDistance = pixels;
        return this;
    }

    public SlidingRootNavBuilder withMenuView(View menuView) {
        this.menuView = menuView;
        return this;
    }

    public SlidingRootNavBuilder withToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public SlidingRootNavBuilder addContentTranslationDp(int dp) {
        return addContentTranslation(dpToPx(dp));
    }

    public SlidingRootNavBuilder addContentTranslation(int pixels) {
        // Each call appends another transformer, so repeated calls stack rather than replace one
        // another.
        transformations.add(new YTranslationTransformer(pixels));
        return this;
    }

    public SlidingRootNavBuilder addContentScale(float scale) {
        transformations.add(new ScaleTransformer(scale));
        return this;
    }

    public SlidingRootNavBuilder addMenuListener(MenuListener listener) {
        menuListeners.add(listener);
        return this;
    }

    private SlidingRootNavLayout createRootLayout(View content) {
        SlidingRootNavLayout root = new SlidingRootNavLayout(activity);
        root.setId(R.id.srn_root_layout);
        root.setRootTransformation(createRootTransformation());
        root.setMaxDragDistance(maxDragDistance);
        root.setGravity(gravity);
        root.setRootView(content);
        root.setContentClickableWhenMenuOpened(contentClickableWhenMenuOpened);
        for (DragStateListener listener : dragStateListeners) {
            root.addDragStateListener(listener);
        }
        for (MenuListener listener : menuListeners) {
            // Menu listeners are registered through addDragListener, after all drag state
            // listeners.
            root.addDragListener(listener);
        }
        return root;
    }

    private ViewTransformer createRootTransformation() {
        if (transformations.isEmpty()) {
            // Default effect: the content scales to 65% and gets an 8 dp elevation.
            return new TransformerChain(Arrays.asList(
                    new ScaleTransformer(0.65f),
                    new ElevationTransformer(dpToPx(8))));
        } else {
            return new TransformerChain(transformations);
        }
    }

    private int dpToPx(int dp) {
        float scale = activity.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5, which rounds to 5.
        return Math.round(dp * scale);
    }

    private ViewGroup getContentViewGroup() {
        // Looked up on first use and cached for later calls.
        if (contentView == null) {
            contentView = activity.findViewById(android.R.id.content);
        }
        // Exactly one child is required because inject moves that child into the root; zero or
        // several children throw.
        if (contentView.getChildCount() != 1) {
            throw new IllegalStateException(activity.getString(R.string.srn_ex_bad_content_view));
        }
        return contentView;
    }

    private View inflateMenuView(SlidingRootNavLayout root) {
        if (menuView == null) {
            // A menu view supplied through withMenuView takes precedence over the resource.
            if (menuResId == 0) throw new IllegalStateException(activity.getString(R.string.srn_ex_no_menu_view));
            // Inflated with root as parent so layout params resolve, but not attached; inject adds
            // it to root later.
            menuView = LayoutInflater.from(activity).inflate(menuResId, root, false);
        }
        return menuView;
    }

    protected void setupToggle(SlidingRootNavLayout root, View view) {
        // The toggle exists only when a toolbar was set. The same listener is passed to both
        // addDragStateListener and addDragListener.
        if (toolbar != null) {
            ToggleAdapter adapter = new ToggleAdapter(activity);
            adapter.setAdaptee(root);
            DrawerToggle toggle = new DrawerToggle(
                    activity, adapter, toolbar, R.string.srn_drawer_open, R.string.srn_drawer_close);
            toggle.syncState();
            ToggleDrawerListener listener = new ToggleDrawerListener(toggle, view);
            root.addDragStateListener(listener);
            root.addDragListener(listener);
        }
    }

    /**
     * Injects the sliding menu into the activity's content view. The toggle is set up when a
     * Toolbar is present. If no menu view was set via {@link #withMenuView(View)}, one is
     * inflated from the menu layout resource.
     *
     * @return A MenuController that manages opening and closing of the sliding menu
     */
    public MenuController inject() {
        ViewGroup contentParent = this.getContentViewGroup();
        View content = contentParent.getChildAt(0);
        // The content must be detached from its old parent before root can adopt it.
        contentParent.removeAllViews();

        SlidingRootNavLayout root = createRootLayout(content);
        View menuView = inflateMenuView(root);

        setupToggle(root, menuView);

        MenuContainer rightLayer = new MenuContainer(activity);
        rightLayer.setMenuHost(root);

        // Child order sets the drawing order: the menu at the bottom, then the MenuContainer
        // layer, with the content on top.
        root.addView(menuView);
        root.addView(rightLayer);
        root.addView(content);
        contentParent.addView(root);

        // Opened without animation, and only on a fresh start, not when state is being restored.
        if (savedState == null && openMenuOnStart) {
            root.openMenu(false);
        }
        // The lock is applied after the optional open, so a locked menu can still start out
        // opened.
        root.setMenuLocked(menuLocked);
        return root;
    }

}
