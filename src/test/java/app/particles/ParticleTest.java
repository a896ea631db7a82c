/*
 * Renders particles onto a 400 by 400 bitmap canvas, frame by frame, and checks when they report
 * themselves dead. Both test particles share position, colour, size, shape and the two vectors;
 * only the lifetime and the fading flag change between tests.
 */
package app.particles;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import confetti.KonfettiShape;
import confetti.KonfettiSize;
import confetti.Vector2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParticleTest {
    private final Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));

    private static Particle particle(long lifetime, boolean fading) {
        return new Particle(new Vector2(100f, 100f), 0xFFFF0000, new KonfettiSize(8, 5f), KonfettiShape.CIRCLE,
                lifetime, fading, new Vector2(0f, 0f), new Vector2(0f, 0.5f));
    }

    @Test
    public void aFadingParticleLivesItsLifetimeThenFadesOutAndDies() {
        Particle particle = particle(100, true);
        // Seven frames at 0.016 add up to 0.112. With a lifetime of 100, the fading particle is
        // still alive after them, still alive after 60 more frames, and dead within the following
        // 10 as its fade ends.
        for (int frame = 0; frame < 7; frame++) {
            particle.render(canvas, 0.016f);
        }
        assertFalse(particle.isDead());
        for (int frame = 0; frame < 60; frame++) {
            particle.render(canvas, 0.016f);
        }
        assertFalse(particle.isDead());
        for (int frame = 0; frame < 10; frame++) {
            particle.render(canvas, 0.016f);
        }
        assertTrue(particle.isDead());
    }

    @Test
    public void withoutFadingItDiesAtOnceWhenItsLifetimeIsOver() {
        // With a lifetime of zero and no fading, the very first render ends the particle.
        Particle particle = particle(0, false);
        particle.render(canvas, 0.016f);
        assertTrue(particle.isDead());
    }
}
