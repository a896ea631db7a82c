package confetti;

/**
 * A confetti size in dp, with the mass that divides the forces applied to a piece.
 */
public final class KonfettiSize {
    private final int sizeInDp;
    private final float mass;

    public KonfettiSize(int sizeInDp, float mass) {
        this.sizeInDp = sizeInDp;
        this.mass = mass;
    }

    /**
     * In dp. Sizes.toPixels gives the pixel size.
     */
    public int getSizeInDp() {
        return sizeInDp;
    }

    public float getMass() {
        return mass;
    }
}
