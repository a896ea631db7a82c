/*
 * Simulates and draws one confetti piece on an Android Canvas. Each render call first advances the
 * physics: acceleration goes into velocity, velocity into position, plus spin and a shrinking
 * sweep that makes the width flip. It then draws a rotated oval or rectangle at the new place.
 * Lifetime counts down in milliseconds; once it is at or below zero the piece loses alpha each
 * step until isDead reports true.
 */
package app.particles;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Random;

import confetti.KonfettiShape;
import confetti.KonfettiSize;
import confetti.Sizes;
import confetti.Vector2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Particle {
    private final Paint paint;
    private final KonfettiShape shape;
    private final int color;
    private final float mass;
    private final KonfettiSize size;
    private final boolean fading;
    private long lifetime;
    private Vector2 position;
    private Vector2 acceleration;
    private Vector2 velocity;
    private float diameter;
    private float spinSpeed;
    private float sweep;
    /**
     * Used as a multiplier of deltaTime for movement, rotation, sweep and fading, not only fading.
     */
    private float fadeRate;
    private float rotation;
    private RectF bounds;
    private int alpha;

    public Particle(Vector2 location, int color, KonfettiSize size, KonfettiShape shape, long lifetime,
                    boolean fading, Vector2 acceleration, Vector2 velocity) {
        Intrinsics.checkParameterIsNotNull(location, "location");
        Intrinsics.checkParameterIsNotNull(size, "size");
        Intrinsics.checkParameterIsNotNull(shape, "shape");
        Intrinsics.checkParameterIsNotNull(acceleration, "acceleration");
        Intrinsics.checkParameterIsNotNull(velocity, "velocity");
        this.position = location;
        this.color = color;
        this.size = size;
        this.shape = shape;
        this.lifetime = lifetime;
        this.fading = fading;
        this.acceleration = acceleration;
        this.velocity = velocity;
        this.mass = size.getMass();
        this.diameter = Sizes.toPixels(size);
        this.paint = new Paint();
        this.spinSpeed = 1.0f;
        this.sweep = diameter;
        this.bounds = new RectF();
        this.fadeRate = 60.0f;
        this.alpha = 255;

        // Spin speed falls between 1x and 4x of density times 0.29; for density 2 that is 0.58 to
        // 2.32 per scaled step.
        float densityFactor = Resources.getSystem().getDisplayMetrics().density * 0.290f;
        spinSpeed = densityFactor + densityFactor * 3 * new Random().nextFloat();
        paint.setColor(color);
    }

    // Default-arguments constructor: set bits in defaultsMask select the default values.
    public Particle(Vector2 location, int color, KonfettiSize size, KonfettiShape shape, long lifetime,
                    boolean fading, Vector2 acceleration, Vector2 velocity, int defaultsMask,
                    DefaultConstructorMarker marker) {
        // Example: mask 0x30 gives lifetime -1 and fading true, so the piece starts fading on its
        // first advance.
        this(location, color, size, shape, (defaultsMask & 0x10) != 0 ? -1L : lifetime,
                (defaultsMask & 0x20) != 0 ? true : fading,
                (defaultsMask & 0x40) != 0 ? new Vector2(0.0f, 0.0f) : acceleration,
                (defaultsMask & 0x80) != 0 ? new Vector2(0.0f, 0.0f, 3, null) : velocity);
    }

    private void drawShape(Canvas canvas) {
        // Passing below the bottom ends the lifetime so the next advance starts fading; leaving by
        // the other three sides only skips drawing.
        if (position.getY() > canvas.getHeight()) {
            lifetime = 0L;
        } else if (position.getX() > canvas.getWidth()) {
        } else if (position.getX() + getDiameter() < 0) {
        } else if (position.getY() + getDiameter() < 0) {
        } else {
            // Width is |2*sweep - diameter|. For diameter 20 and sweep 5, right is x+5 and left is
            // x+15, so they are swapped below to give width 10.
            float right = position.getX() + sweep;
            float left = position.getX() + (diameter - sweep);
            // swap so that left <= right
            if (left > right) {
                float oldLeft = left;
                float oldRight = right;
                // Arithmetic swap: left 7, right 2 gives left 9, then right 7, then left 2.
                left = oldLeft + oldRight;
                right = left - oldRight;
                left = left - right;
            }
            paint.setAlpha(alpha);
            bounds.set(left, position.getY(), right, position.getY() + getDiameter());
            canvas.save();
            canvas.rotate(rotation, bounds.centerX(), bounds.centerY());
            switch (shape) {
                case CIRCLE:
                    canvas.drawOval(bounds, paint);
                    break;
                case RECT:
                    canvas.drawRect(bounds, paint);
                    break;
            }
            canvas.restore();
        }
    }

    private float getDiameter() {
        return diameter;
    }

    /**
     * Acceleration is added to velocity once per call, unscaled by deltaTime; only the position
     * step is scaled by deltaTime times 60.
     */
    private void advance(float deltaTime) {
        velocity.add(acceleration);
        Vector2 deltaVelocity = Vector2.copy(velocity, 0.0f, 0.0f, 3, null);
        deltaVelocity.multiply(deltaTime * fadeRate);
        position.add(deltaVelocity);
        if (lifetime <= 0) {
            fadeOut(deltaTime);
        } else {
            // deltaTime is in seconds, so 0.016 removes 16 ms.
            lifetime -= (long) (deltaTime * 1000);
        }
        rotation += spinSpeed * deltaTime * fadeRate;
        // Rotation resets to 0 rather than wrapping, so any overshoot past 360 is dropped.
        if (rotation >= 360) {
            rotation = 0.0f;
        }
        // Sweep shrinks to below zero and then jumps back to the full diameter, which repeats the
        // flip.
        sweep -= spinSpeed * deltaTime * fadeRate;
        if (sweep < 0) {
            sweep = diameter;
        }
    }

    private void fadeOut(float deltaTime) {
        // A non-fading piece goes straight to alpha 0 and so dies at once; otherwise alpha is
        // clamped at 0 rather than going negative.
        if (!fading || alpha - ((5 * deltaTime) * fadeRate) < 0) {
            alpha = 0;
        } else {
            // Loss is 300*deltaTime truncated; at 0.016 that is 4 per step, so 255 fades out in
            // about 64 steps.
            alpha -= (int) ((5 * deltaTime) * fadeRate);
        }
    }

    public final void applyForce(Vector2 force) {
        Intrinsics.checkParameterIsNotNull(force, "force");
        Vector2 scaledForce = Vector2.copy(force, 0.0f, 0.0f, 3, null);
        // Heavier pieces get less acceleration. The result stays in acceleration, so forces add up
        // across calls.
        scaledForce.divide(mass);
        acceleration.add(scaledForce);
    }

    public final boolean isDead() {
        return alpha <= 0;
    }

    /**
     * The order matters: drawing uses the advanced position, and a bottom-edge hit found while
     * drawing takes effect on the next advance.
     */
    public final void render(Canvas canvas, float deltaTime) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        advance(deltaTime);
        drawShape(canvas);
    }
}
