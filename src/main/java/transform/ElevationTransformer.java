/*
 * Sets a page's elevation by interpolating between 0 and the given elevation with MathUtils.lerp
 * on its position. Does nothing below Lollipop, where setElevation is unavailable.
 */
package transform;

import android.os.Build;
import android.view.View;

import util.MathUtils;

public class ElevationTransformer implements ViewTransformer {
    private final float elevation;

    public ElevationTransformer(float elevation) {
        this.elevation = elevation;
    }

    @Override
    public void transformPage(float position, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setElevation(MathUtils.lerp(position, 0f, elevation));
        }
    }
}
