package confetti;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A mutable 2D vector.
 */
public final class Vector2 {
    private float x;
    private float y;

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    // Default-arguments constructor: bits 1 and 2 of defaultsMask give x and y the default 0.
    public Vector2(float x, float y, int defaultsMask, DefaultConstructorMarker marker) {
        // Mask 3 gives (0, 0), and mask 1 gives (0, y).
        this((defaultsMask & 1) != 0 ? 0.0f : x, (defaultsMask & 2) != 0 ? 0.0f : y);
    }

    // Copy with default arguments: bits 1 and 2 of defaultsMask keep the source's x and y.
    public static Vector2 copy(Vector2 source, float x, float y, int defaultsMask,
                               DefaultConstructorMarker marker) {
        // For example, copy(v, 5, 9, 2, null) gives (5, v's y).
        return new Vector2((defaultsMask & 1) != 0 ? source.x : x, (defaultsMask & 2) != 0 ? source.y : y);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /**
     * These change this vector in place. Dividing by 0 follows float rules and gives infinity or
     * NaN.
     */
    public void add(Vector2 v) {
        x += v.x;
        y += v.y;
    }

    public void multiply(float factor) {
        x *= factor;
        y *= factor;
    }

    public void divide(float divisor) {
        x /= divisor;
        y /= divisor;
    }
}
