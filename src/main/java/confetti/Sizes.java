/*
 * Converts a confetti size in dp to pixels using the system display density.
 */
package confetti;

import android.content.res.Resources;

public final class Sizes {
    private Sizes() {
    }

    public static float toPixels(KonfettiSize size) {
        return size.getSizeInDp() * Resources.getSystem().getDisplayMetrics().density;
    }
}
