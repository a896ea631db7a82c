/*
 * Scales a page equally on both axes, using MathUtils.lerp on its position to move between 1.0 and
 * the given scale.
 */
package transform;

import android.view.View;

import util.MathUtils;

public class ScaleTransformer implements ViewTransformer {
    private final float scale;

    public ScaleTransformer(float scale) {
        this.scale = scale;
    }

    @Override
    public void transformPage(float position, View view) {
        float newScale = MathUtils.lerp(position, 1.0f, scale);

        view.setScaleX(newScale);
        view.setScaleY(newScale);
    }
}
