/*
 * Draws a glow shadow for a zero-height rectangle at y = 50, with size 40, onto a blank bitmap,
 * then samples alpha along the centre column. The shadow above the edge must get darker toward the
 * edge and pass 50 alpha near it, while the sample at y = 70, below the edge, stays fully
 * transparent.
 */
package shadow.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShadowRendererTest {
    @Test
    public void anEdgeShadowDarkensTowardTheShape() {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        new ShadowRenderer(Color.BLACK).drawGlowRect(new Canvas(bitmap), new Matrix(), new RectF(0, 50, 100, 50), 40);
        int top = Color.alpha(bitmap.getPixel(50, 12));
        int bottom = Color.alpha(bitmap.getPixel(50, 48));
        assertEquals(0, Color.alpha(bitmap.getPixel(50, 70)));
        assertTrue(top + " < " + bottom, top < bottom);
        assertTrue(bottom > 50);
    }
}
