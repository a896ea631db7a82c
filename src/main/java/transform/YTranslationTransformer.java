package transform;

import android.view.View;

import util.MathUtils;

/**
 * Shifts the view down along with position, by up to the given number of pixels.
 */
public class YTranslationTransformer implements ViewTransformer {
    private final float translation;

    public YTranslationTransformer(float translation) {
        this.translation = translation;
    }

    @Override
    public void transformPage(float position, View view) {
        // Position 0 leaves the view in place and 1 shifts it fully; e.g. 0.5 with a translation
        // of 40 gives 20.
        view.setTranslationY(MathUtils.lerp(position, 0f, translation));
    }
}
