/*
 * The two shapes a confetti piece can be drawn as.
 */
package confetti;

public enum KonfettiShape {
    RECT,
    CIRCLE
}
