/*
 * Draws soft shadow pieces: drawGlowRect fills an edge strip with a linear gradient, and
 * drawGlowArc fills a corner wedge with a radial gradient, each under the caller's matrix.
 * setShadowColor derives three alpha levels of one colour, shared by both gradients and the border
 * paint. The colour and position arrays are static and rewritten on every draw, so all instances
 * share them and draw calls should not run concurrently. Both draw methods modify the RectF passed
 * in.
 */
package shadow.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowRenderer {
  private final Path arcPath = new Path();
  private Paint pathPaint = new Paint();
  private final Paint borderPaint = new Paint();
  private final Paint cornerPaint;
  private final Paint edgePaint;
  private static final int[] linearColors = new int[3];
  private static final float[] linearPositions = new float[]{0.0F, 0.5F, 1.0F};
  private static final int[] radialColors = new int[4];
  /**
   * Index 0 stays at the centre; indices 1 and 2 are rewritten by each drawGlowArc call, and index
   * 3 stays at the outer edge.
   */
  private static final float[] radialPositions = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
  private int shadowDark;
  private int shadowMid;
  private int shadowClear;

  public ShadowRenderer() {
    this(Color.BLACK);
  }

  public ShadowRenderer(int shadowRgb) {
    setShadowColor(shadowRgb);
    // Transparent, so drawing filledArcPath with it paints nothing visible.
    pathPaint.setColor(Color.TRANSPARENT);
    // Dithering reduces banding in the gradients.
    cornerPaint = new Paint(Paint.DITHER_FLAG);
    cornerPaint.setStyle(Paint.Style.FILL);
    // Copies the dither flag and fill style of cornerPaint.
    edgePaint = new Paint(cornerPaint);
  }

  public void drawGlowArc(Canvas canvas, Matrix matrix, RectF rect, int dimens,
      float startAngle, float sweepAngle) {
    // A negative sweep draws in the given rect, fading from clear on the inside to dark on the
    // outside. A non-negative sweep grows the rect outward instead, with dark near the shape
    // fading to clear.
    boolean drawInsetArc = sweepAngle < 0.0F;
    Path filledArcPath = arcPath;

    if (drawInsetArc) {
      radialColors[0] = 0;
      radialColors[1] = shadowClear;
      radialColors[2] = shadowMid;
      radialColors[3] = shadowDark;
    } else {
      // This wedge covers the original, un-grown rect; it is later clipped out so no shadow is
      // painted under the shape.
      filledArcPath.rewind();
      filledArcPath.moveTo(rect.centerX(), rect.centerY());
      filledArcPath.arcTo(rect, startAngle, sweepAngle);
      filledArcPath.close();
      float insetRadius = -dimens;
      // A negative inset grows the rect: 100 wide with dimens 10 becomes 120 wide.
      rect.inset(insetRadius, insetRadius);
      radialColors[0] = 0;
      radialColors[1] = shadowDark;
      radialColors[2] = shadowMid;
      radialColors[3] = shadowClear;
    }

    float radius = rect.width() / 2.0F;
    // Skips empty or inverted rects, which also avoids dividing by zero below.
    if (radius <= 0.0F) {
      return;
    }

    // The gradient spans the outer dimens band. With radius 60 and dimens 10, stop is about 0.833
    // and the mid position about 0.917.
    float stop = 1.0F - dimens / radius;
    radialPositions[1] = stop;
    radialPositions[2] = (1.0F - stop) / 2.0F + stop;

    RadialGradient radialGradient = new RadialGradient(
        rect.centerX(), rect.centerY(), radius, radialColors, radialPositions, Shader.TileMode.CLAMP);

    cornerPaint.setShader(radialGradient);
    canvas.save();
    canvas.concat(matrix);
    // Scaling y by height over width stretches the circular gradient to fit a non-square rect.
    canvas.scale(1.0F, rect.height() / rect.width());

    if (!drawInsetArc) {
      // DIFFERENCE keeps only the area outside the wedge, so the shadow falls outside the shape.
      canvas.clipPath(filledArcPath, Region.Op.DIFFERENCE);
      canvas.drawPath(filledArcPath, pathPaint);
    }

    // useCenter true draws a closed wedge from the centre rather than a bare arc.
    canvas.drawArc(rect, startAngle, sweepAngle, true, cornerPaint);
    canvas.restore();
  }
  public void drawGlowRect(Canvas canvas, Matrix matrix, RectF rect, int dimens) {
    // Growing the bottom and then moving up by dimens raises only the top. With top 0, bottom 10
    // and dimens 4, the rect becomes -4 to 10.
    rect.bottom += dimens;
    rect.offset(0.0F, -dimens);
    linearColors[0] = this.shadowClear;
    linearColors[1] = this.shadowMid;
    linearColors[2] = this.shadowDark;
    // The gradient runs vertically from clear at the top, through mid halfway, to dark at the
    // bottom.
    LinearGradient gradient = new LinearGradient(rect.left, rect.top, rect.left, rect.bottom, linearColors, linearPositions, Shader.TileMode.CLAMP);
    this.edgePaint.setShader(gradient);
    canvas.save();
    canvas.concat(matrix);
    canvas.drawRect(rect, this.edgePaint);
    canvas.restore();
  }

  public Paint getBorderPaint() {
    return this.borderPaint;
  }

  public void setShadowColor(int shadowRgb) {
    // Alpha 68 and 20 out of 255 give roughly 27% and 8% opacity; shadowClear is fully
    // transparent.
    this.shadowDark = ColorUtils.setAlphaComponent(shadowRgb, 68);
    this.shadowMid = ColorUtils.setAlphaComponent(shadowRgb, 20);
    this.shadowClear = ColorUtils.setAlphaComponent(shadowRgb, 0);
    this.borderPaint.setColor(this.shadowDark);
  }
}
