/*
 * Reads the course and quiz database that ships with the app through ContentDatabase, and checks
 * counts, titles and quiz data against that content. The second test also writes a question with
 * no right choice straight into the quiz_question and quiz_choice tables. It then checks how the
 * question array reports that question.
 */
package app.quiz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentDatabaseTest {
    private final ContentDatabase database = new ContentDatabase(RuntimeEnvironment.getApplication());

    @Test
    public void coursesAndQuizzesAreCountedPerCategory() {
        // The expected counts, titles and minimum XP are those of the database content packaged
        // with the app.
        assertEquals(2, database.countCategories());
        assertEquals("Internet et réseaux", database.getCategoryTitle(1));
        assertEquals(2, database.countCourses(1));
        assertEquals("Internet", database.getCourse(0, 1).getTitle());
        assertArrayEquals(new String[]{"1 | Le binaire", "2 | Les unités de mesure"}, database.getChapterTitles(2));
        assertEquals(3, database.countQuizzes(0));
        assertEquals(400, database.getQuizData(1, 1).getMinXp());
        assertEquals("Réseaux", QuizTopic.loadByIndex(5).getTitle());
    }

    @Test
    public void eachQuestionNamesItsRightChoiceOrMinusOneWhenNoneIsMarked() {
        String[][] questions = database.getQuizQuestions(1);
        assertEquals(5, questions.length);
        // In each question row, column 4 holds the number of the marked right choice as text; here
        // it is "1".
        assertEquals("1", questions[0][4]);
        assertEquals("Le processeur", questions[0][1]);

        SQLiteDatabase db = database.getWritableDatabase();
        ContentValues question = new ContentValues();
        // Quiz 99 is given only this question, so it comes back as row 0 of getQuizQuestions(99).
        question.put("entryid", 900);
        question.put("question", "Sans bonne réponse ?");
        question.put("quiz_entryId", 99);
        db.insert("quiz_question", null, question);
        // All three choices have is_good_answer set to 0, so none is marked and column 4 comes
        // back as "-1".
        for (int i = 0; i < 3; i++) {
            ContentValues choice = new ContentValues();
            choice.put("text", "Choix " + i);
            choice.put("is_good_answer", 0);
            choice.put("question_entryId", 900);
            db.insert("quiz_choice", null, choice);
        }
        assertEquals("-1", database.getQuizQuestions(99)[0][4]);
    }
}
