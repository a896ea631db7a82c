/*
 * Checks how XP adds up against the badge thresholds, and that the saved best score keeps the
 * higher of the values given.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizUtilsTest {
    @Test
    public void xpMovesTheNextBadgeOnceItReachesTheBadgeThreshold() {
        assertEquals("Apprenti", QuizUtils.getNextBadge().getName());
        assertEquals(100, QuizUtils.getNextBadge().getXp());
        assertEquals("Débutant", QuizUtils.getBadgeTitle(false));

        // 60 + 39 = 99 stays one short of the 100 threshold, so the next badge is still Apprenti.
        // The further 1 reaches exactly 100 and moves the next badge on to Confirmé.
        QuizUtils.addUserXp(60);
        QuizUtils.addUserXp(39);
        assertEquals(99, QuizUtils.getUserXp());
        assertEquals("Apprenti", QuizUtils.getNextBadge().getName());

        QuizUtils.addUserXp(1);
        assertEquals("Confirmé", QuizUtils.getNextBadge().getName());
        assertEquals("Apprenti", QuizUtils.getBadgeTitle(false));

        // Adding 5000 passes several thresholds at once, and the next badge jumps straight to
        // Expert.
        QuizUtils.addUserXp(5000);
        assertEquals("Expert", QuizUtils.getNextBadge().getName());
    }

    @Test
    public void theBestScoreOnlyRises() {
        QuizUtils.saveBestScore(40);
        QuizUtils.saveBestScore(25);
        assertEquals(40, QuizUtils.getBestScore());
    }
}
