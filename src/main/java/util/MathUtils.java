package util;

public final class MathUtils {
    private MathUtils() {
    }

    /**
     * The value between start (position 0) and end (position 1).
     */
    public static float lerp(float position, float start, float end) {
        // Not clamped: positions outside 0..1 extrapolate, e.g. 2 from 0 to 10 gives 20.
        return start + (end - start) * position;
    }
}
