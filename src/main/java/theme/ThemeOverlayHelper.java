package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

/**
 * Wraps a view's context in the theme overlay named by materialThemeOverlay, then reapplies any
 * explicit theme attribute on top.
 */
public class ThemeOverlayHelper {

  private static final int[] OVERLAY_ATTRS = new int[] {R.attr.materialThemeOverlay};
  private static final int[] THEME_ATTRS = new int[] {android.R.attr.theme, R.attr.theme};

  private static int readThemeAttr(Context context, AttributeSet attrs) {
    TypedArray ta = context.obtainStyledAttributes(attrs, THEME_ATTRS);
    int theme = ta.getResourceId(0, 0);
    int layoutTheme = ta.getResourceId(1, 0);
    ta.recycle();
    // The platform theme attribute wins over the library theme attribute; 0 means neither was set.
    return theme != 0 ? theme : layoutTheme;
  }

  private static int readOverlayAttr(
      Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    TypedArray ta =
        context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
    int overlayId = ta.getResourceId(0, 0);
    ta.recycle();
    return overlayId;
  }

  /**
   * Creates a wrapped Context or returns the original.
   *
   * @param context Host context
   * @param attrs Host attrs
   * @param defStyleAttr Host view's default style attr
   * @param defStyleRes Host view's default style resource
   * @return Wrapped context for the theme overlay, otherwise the context parameter
   */
  public static Context wrapWithOverlay(
      Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {

    int overlayTheme = readOverlayAttr(context, attrs, defStyleAttr, defStyleRes);

    // Skips wrapping when the context already carries this overlay, so repeated inflation does not
    // stack identical wrappers.
    boolean shouldWrap = true;
    if (context instanceof ContextThemeWrapper) {
      if (((ContextThemeWrapper) context).getThemeResId() == overlayTheme) {
        shouldWrap = false;
      }
    }

    if (overlayTheme == 0 || !shouldWrap) {
      return context;
    }
    ContextThemeWrapper contextWrapper = new ContextThemeWrapper(context, overlayTheme);

    int theme = readThemeAttr(context, attrs);
    // Applied with force so the view's own theme overrides values from the overlay.
    if (theme != 0) {
      contextWrapper.getTheme().applyStyle(theme, true);
    }
    return contextWrapper;
  }
}
