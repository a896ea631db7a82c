/*
 * Reads category, course, chapter, paragraph and quiz content from an SQLite database supplied
 * through SQLiteAssetHelper. Each method builds a query with SQLiteQueryBuilder and selects a
 * constant aliased as _id next to the wanted columns. It then either copies the values out and
 * closes the cursor, or returns the open cursor to the caller. Callers refer to categories,
 * courses and quizzes by list position: an unsorted query turns the position into an entry id,
 * which is then used as a filter. Positions therefore only line up while these queries return rows
 * in the same order.
 */
package app.quiz;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.Arrays;

import model.CourseItem;
import model.QuizItem;

public class ContentDatabase extends SQLiteAssetHelper {

    /**
     * Opens the database named linfod at version 1 with the default cursor factory (null);
     * SQLiteAssetHelper provides the file from the app's assets.
     */
    public ContentDatabase(Context context) {
        super(context, "linfod", null, 1);
    }

    public int countCategories() {
        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String sortOrder = null;
        // Selecting the constant 0 as _id gives every row an _id column, always 0, which cursor
        // adapters need; here only the row count is used.
        String[] columns = {"0 _id"};
        String selection = null; // Statement WHERE Without the "where"
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        builder.setTables("category");
        Cursor cursor = builder.query(db,
                columns, selection, selectionArgs, groupBy, having, sortOrder);
        // The row count is the number of categories, and it bounds the positions accepted by
        // getCategoryEntryId and getCategoryTitle.
        int dbCursorCount = cursor.getCount();
        if (!cursor.isClosed()) {
            cursor.close();
        }
        if (db != null && db.isOpen())
            db.close();
        return dbCursorCount;
    }

    /**
     * Without WHERE or ORDER BY, position indexes rows in the order the query returns them, the
     * same unsorted order countCategories counts. It must run from 0 to that count minus 1, or
     * getString throws. The database is not closed here, because countCourses and getCourse obtain
     * it before calling this method and query it afterwards.
     */
    public String getCategoryEntryId(int position) {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String sortOrder = null;
        String[] columns = {"0 _id", "entryid"};
        String selection = null; // Statement WHERE Without the "where"
        String[] selectionArgs = null;
        builder.setTables("category");
        Cursor cursor = builder.query(db,
                columns, selection, selectionArgs, null, null, sortOrder);
        cursor.moveToPosition(position);
        String returnString = cursor.getString(1);
        cursor.close();
        return returnString;

    }


    public String getCategoryTitleByEntryId(String entryId) {

        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String sortOrder = null;
        String[] columns = {"0 _id", "title"};
        // entryId goes into the WHERE clause unquoted, so "7" gives entryid = 7.
        String selection = "entryid = " + entryId; // Statement WHERE Without the "where"
        String[] selectionArgs = null;
        builder.setTables("category");
        Cursor cursor = builder.query(db,
                columns, selection, selectionArgs, null, null, sortOrder);
        // If no category has that id, the cursor is empty, moveToFirst fails and getString throws.
        cursor.moveToFirst();
        String returnString = cursor.getString(1);
        if (!cursor.isClosed()) {
            cursor.close();
        }
        if (db != null && db.isOpen())
            db.close();
        return returnString;

    }

    /**
     * Same position rule as getCategoryEntryId, but it returns column 1, the title.
     */
    public String getCategoryTitle(int position) {

        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String sortOrder = null;
        String[] columns = {"0 _id", "title"};
        String selection = null; // Statement WHERE Without the "where"
        String[] selectionArgs = null;
        builder.setTables("category");
        Cursor cursor = builder.query(db,
                columns, selection, selectionArgs, null, null, sortOrder);
        cursor.moveToPosition(position);
        String returnString = cursor.getString(1);
        if (!cursor.isClosed()) {
            cursor.close();
        }
        if (db != null && db.isOpen())
            db.close();
        return returnString;

    }

    public String[] getChapterTitles(int courseEntryId) {
        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String sortOrder = null;
        String[] columns = {"0 _id", "title"};

        // Keeps only the chapters of one course; with no sort order, they come back in query
        // order.
        String selection = "cours_id = " + courseEntryId; // Statement WHERE Without the "where"
        String[] selectionArgs = null;
        builder.setTables("chapter");


        Cursor cursor = builder.query(db,
                columns, selection, selectionArgs, null, null, sortOrder);

        cursor.moveToFirst();

        // A course with no chapters gives a zero-length array.
        final int chapterCount = cursor.getCount();
        String[] chapterTitlesArray = new String[chapterCount];
        for (int i = 0; i < chapterCount; i++) {
            cursor.moveToPosition(i);
            // i + 1 is added as integers before the string join, so the third row becomes "3 | "
            // followed by its title.
            String chapterTitle = i + 1 + " | " + cursor.getString(1);
            chapterTitlesArray[i] = chapterTitle;
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        if (db != null && db.isOpen())
            db.close();

        return chapterTitlesArray;

    }

    /**
     * Uses the same filter and the same absent sort order as getChapterTitles, so index i here
     * pairs with index i there as long as both queries return rows in the same order.
     */
    public String[] getChapterEntryIds(int courseEntryId) {
        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String sortOrder = null;
        String[] columns = {"0 _id", "entryid"};

        String selection = "cours_id = " + courseEntryId; // Statement WHERE Without the "where"
        String[] selectionArgs = null;
        builder.setTables("chapter");


        Cursor cursor = builder.query(db,
                columns, selection, selectionArgs, null, null, sortOrder);

        cursor.moveToFirst();

        final int chapterCount = cursor.getCount();
        String[] chapterEntryIdsArray = new String[chapterCount];
        for (int i = 0; i < chapterCount; i++) {
            cursor.moveToPosition(i);
            String chapterEntryId = cursor.getString(1);
            chapterEntryIdsArray[i] = chapterEntryId;
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        if (db != null && db.isOpen())
            db.close();
        return chapterEntryIdsArray;

    }

    public int countCourses(int categoryPosition) {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        // Turns the category position into its entry id first. If position 0 has entryid "5", the
        // filter becomes category_id=5 and the count covers that category's courses.
        String categoryEntryId = getCategoryEntryId(categoryPosition);
        String sortOrder = null;
        String[] columns = {"0 _id"};
        String selection = "category_id=" + categoryEntryId; // Statement WHERE Without the "where"
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        builder.setTables("cours");
        Cursor cursor = builder.query(db,
                columns, selection, selectionArgs, groupBy, having, sortOrder);
        int dbCursorCount = cursor.getCount();
        if (!cursor.isClosed()) {
            cursor.close();
        }
        if (db != null && db.isOpen())
            db.close();
        return dbCursorCount;
    }

    /*
Get a course
 */
    public CourseItem getCourse(int position, int categoryPosition) {
        // position indexes the courses of the category at categoryPosition, in the same filtered,
        // unsorted order that countCourses counts, so valid values run from 0 to
        // countCourses(categoryPosition) minus 1.
        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String categoryEntryId = getCategoryEntryId(categoryPosition);
        String sortOrder = null;
        String[] columns = {"0 _id", "title", "category_id", "entryid"};
        String selection = "category_id=" + categoryEntryId; // Statement WHERE Without the "where"
        String[] selectionArgs = null;
        builder.setTables("cours");
        Cursor cursor = builder.query(db,
                columns, selection, selectionArgs, null, null, sortOrder);
        cursor.moveToPosition(position);
        CourseItem course = new CourseItem();
        // Columns are read by index in the order of the columns array: 1 title, 2 category_id, 3
        // entryid. Index 0 is the constant _id.
        course.setTitle(cursor.getString(1));
        course.setCategoryId(cursor.getInt(2));
        course.setEntryId(cursor.getInt(3));


        if (!cursor.isClosed()) {
            cursor.close();
        }
        if (db != null && db.isOpen())
            db.close();

        return course;

    }
    public Cursor getAllCourses() {

        // Returns the open cursor placed on its first row and leaves the database open, since the
        // cursor still reads from it; the caller must close the cursor.
        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String sortOrder = null;
        String[] columns = {"0 _id", "title", "pic", "category_id", "entryid"};
        String selection = null; // Statement WHERE Without the "where"
        String[] selectionArgs = null;
        builder.setTables("cours");
        Cursor cursor = builder.query(db,
                columns, selection, selectionArgs, null, null, sortOrder);
        cursor.moveToFirst();
        return cursor;

    }
    /*
Get course paragraphs
 */

    public Cursor getParagraphs(int chapterEntryId) {

        // Returns the cursor open and placed on its first row. ChapterFragment's adapter reads its
        // title, text and pic columns, and the fragment's onDestroyView closes it.
        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String sortOrder = null;
        String[] columns = {"0 _id", "title", "text", "pic"};
        // chapterEntryId is added unquoted, so chapter 12 gives chapter_id = 12.
        String selection = "chapter_id = " + chapterEntryId; // Statement WHERE Without the "where"
        String[] selectionArgs = null;
        builder.setTables("paragraph");
        Cursor cursor = builder.query(db,
                columns, selection, selectionArgs, null, null, sortOrder);
        cursor.moveToFirst();
        return cursor;

    }
    /*
    Quiz
     */

    public String[] getQuizInfo(int quizEntryId) {
        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String sortOrder = null;
        String[] columns = {"0 _id", "title", "min_xp", "quiz_category_entryId", "entryid"};
        String selection = "entryid = " + quizEntryId; // Statement WHERE Without the "where"
        String[] selectionArgs = null;
        builder.setTables("quiz");
        Cursor cursor = builder.query(db,
                columns, selection, selectionArgs, null, null, sortOrder);
        cursor.moveToFirst();
        // The result holds title, min_xp, quiz_category_entryId and entryid at indexes 0 to 3, one
        // lower than their cursor columns because column 0 is the constant _id. A quiz with that
        // entry id must exist, or getString throws.
        String[] quizInfo = new String[4];
        quizInfo[0] = cursor.getString(1);
        quizInfo[1] = cursor.getString(2);
        quizInfo[2] = cursor.getString(3);
        quizInfo[3] = cursor.getString(4);
        cursor.close();
        return quizInfo;

    }

    /**
     * Every quiz, in table order; the caller must close the cursor.
     */
    public Cursor getQuizCursor() {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String[] columns = {"0 _id", "title", "min_xp", "quiz_category_entryId", "entryid"};
        builder.setTables("quiz");
        Cursor cursor = builder.query(getReadableDatabase(), columns, null, null, null, null, null);
        // If the table is empty, moveToFirst returns false and the cursor has no current row.
        cursor.moveToFirst();
        return cursor;
    }

    public String[] getQuizCategoryTitles() {
        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String sortOrder = null;
        String[] columns = {"0 _id", "title", "entryid"};
        String selection = null; // Statement WHERE Without the "where"
        String[] selectionArgs = null;
        builder.setTables("quiz_category");
        Cursor cursor = builder.query(db,
                columns, selection, selectionArgs, null, null, sortOrder);
        // Titles fill the array in unsorted query order, so index i here matches position i in
        // getQuizCategoryEntryId.
        cursor.moveToFirst();
        int quizCategoryCount = cursor.getCount();
        String[] quizCategoryTitles = new String[quizCategoryCount];
        for (int i = 0; i < quizCategoryCount; i++) {
            cursor.moveToPosition(i);
            String chapterTitle = cursor.getString(1);
            quizCategoryTitles[i] = chapterTitle;

        }
        Log.e("categories",Arrays.toString(quizCategoryTitles));
        Log.e("categoriescount",String.valueOf(quizCategoryCount));
        if (!cursor.isClosed()) {
            cursor.close();
        }
        if (db != null && db.isOpen())
            db.close();
        return quizCategoryTitles;

    }

    /**
     * The returned count bounds the category positions accepted by getQuizCategoryEntryId,
     * countQuizzes and getQuizData.
     */
    public int countQuizCategories() {
        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String sortOrder = null;
        String[] columns = {"0 _id"};
        String selection = null; // Statement WHERE Without the "where"
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        builder.setTables("quiz_category");
        Cursor cursor = builder.query(db,
                columns, selection, selectionArgs, groupBy, having, sortOrder);
        int dbCursorCount = cursor.getCount();
        if (!cursor.isClosed()) {
            cursor.close();
        }
        if (db != null && db.isOpen())
            db.close();
        return dbCursorCount;
    }

    /**
     * Position rule as in getCategoryEntryId, but on quiz_category. The database stays open
     * because countQuizzes and getQuizData obtain it before calling this method and query it
     * afterwards.
     */
    public String getQuizCategoryEntryId(int position) {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String sortOrder = null;
        String[] columns = {"0 _id", "entryid"};
        String selection = null; // Statement WHERE Without the "where"
        String[] selectionArgs = null;
        builder.setTables("quiz_category");
        Cursor cursor = builder.query(db,
                columns, selection, selectionArgs, null, null, sortOrder);
        cursor.moveToPosition(position);
        String returnString = cursor.getString(1);
        cursor.close();
        return returnString;

    }
    public String getQuizCategoryTitle(String quizCategoryEntryId){
        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String sortOrder = null;
        String[] columns = {"0 _id", "title"};
        // The entry id string goes in unquoted, and a category with that id must exist, or
        // getString throws.
        String selection = "entryid = " + quizCategoryEntryId; // Statement WHERE Without the "where"
        String[] selectionArgs = null;
        builder.setTables("quiz_category");
        Cursor cursor = builder.query(db,
                columns, selection, selectionArgs, null, null, sortOrder);
        cursor.moveToFirst();
        String returnString = cursor.getString(1);
        cursor.close();
        return returnString;
    }

    public int countQuizzes(int categoryPosition) {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String categoryEntryId = getQuizCategoryEntryId(categoryPosition);
        String sortOrder = null;
        String[] columns = {"0 _id"};
        // Filters quizzes by the entry id of the category at categoryPosition, like countCourses
        // does for courses.
        String selection = "quiz_category_entryId=" + categoryEntryId;
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        builder.setTables("quiz");
        Cursor cursor = builder.query(db,
                columns, selection, selectionArgs, groupBy, having, sortOrder);
        int dbCursorCount = cursor.getCount();
        if (!cursor.isClosed()) {
            cursor.close();
        }
        if (db != null && db.isOpen())
            db.close();
        return dbCursorCount;
    }

    public QuizItem getQuizData(int position, int categoryPosition) {
        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String categoryEntryId = getQuizCategoryEntryId(categoryPosition);
        String sortOrder = null;
        String[] columns = {"0 _id", "title", "min_xp", "quiz_category_entryId", "entryid"};
        String selection = "quiz_category_entryId=" + categoryEntryId; // Statement WHERE Without the "where"
        String[] selectionArgs = null;
        builder.setTables("quiz");
        Cursor cursor = builder.query(db,
                columns, selection, selectionArgs, null, null, sortOrder);
        // position indexes the quizzes of that category in unsorted query order, from 0 to
        // countQuizzes(categoryPosition) minus 1.
        cursor.moveToPosition(position);
        QuizItem quiz = new QuizItem();
        quiz.setTitle(cursor.getString(1));
        // min_xp, quiz_category_entryId and entryid are read as ints at cursor indexes 2, 3 and 4.
        quiz.setMinXp(cursor.getInt(2));
        quiz.setQuizCategoryEntryId(cursor.getInt(3));
        quiz.setEntryId(cursor.getInt(4));

        if (!cursor.isClosed()) {
            cursor.close();
        }
        if (db != null && db.isOpen())
            db.close();

        return quiz;

    }

    public Cursor getQuizChoices (int questionEntryId) {
        // Returns an open cursor over one question's choices, placed on its first row;
        // getQuizQuestions closes each one it opens.
        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String sortOrder = null;
        String[] columns = {"0 _id", "entryid", "text", "is_good_answer"};
        String selection = "question_entryId = " + questionEntryId; // Statement WHERE Without the "where"
        String[] selectionArgs = null;
        builder.setTables("quiz_choice");
        Cursor cursor = builder.query(db,
                columns, selection, selectionArgs, null, null, sortOrder);
        cursor.moveToFirst();
        return cursor;
    }

    public String[][] getQuizQuestions(int quizEntryId) {
        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String sortOrder = null;
        String[] columns = {"0 _id", "entryid", "question"};
        String selection = "quiz_entryId = " + quizEntryId; // Statement WHERE Without the "where"
        String[] selectionArgs = null;
        builder.setTables("quiz_question");
        Cursor cursor = builder.query(db,
                columns, selection, selectionArgs, null, null, sortOrder);
        cursor.moveToFirst();
        int questionCount = cursor.getCount();
        // Each row holds five strings: the question, the first three choices, and the 1-based
        // number of the correct choice.
        String[][] quizQuestionArray = new String[questionCount][5];
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            int quizQuestionEntryId = cursor.getInt(1);
            String quizQuestionString = cursor.getString(2);
            String[] quizItem = new String[5];
            boolean correctAnswerFound = false;
            int correctAnswerid = -1;
            Cursor choices = getQuizChoices(quizQuestionEntryId);
            quizItem[0] = quizQuestionString;
            //Get the first three choices
            for (int j = 0; j < 3; j++) {
                choices.moveToPosition(j);
                String choiceTitle = choices.getString(2);
                quizItem[j + 1] = choiceTitle;
                // The first choice whose is_good_answer is "1" wins: values 0, 1, 1 give
                // correctAnswerid 2, stored as "2". If none of the three is marked, it stays -1
                // and "-1" is stored.
                if ( choices.getString(3).equals("1")  && !correctAnswerFound) {
                    correctAnswerid = j+1;
                    correctAnswerFound = true;
                }
            }
            // One choices cursor is opened per question, so each is closed before moving to the
            // next.
            choices.close();

            quizItem[4] = String.valueOf(correctAnswerid);
            quizQuestionArray[i] = quizItem;
        }
        cursor.close();
        return quizQuestionArray;

    }

    public int countQuizQuestions(int quizEntryId) {
        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String sortOrder = null;
        String[] columns = {"0 _id"};
        // Counts the same rows that getQuizQuestions reads, so the count equals the length of its
        // array.
        String selection = "quiz_entryId=" + quizEntryId;
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        builder.setTables("quiz_question");
        Cursor cursor = builder.query(db,
                columns, selection, selectionArgs, groupBy, having, sortOrder);
        int dbCursorCount = cursor.getCount();
        cursor.close();
        return dbCursorCount;
    }

    public String getQuizTitle(String quizEntryId) {
        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String sortOrder = null;
        String[] columns = {"0 _id", "title"};
        // quizEntryId goes in unquoted, and a quiz with that id must exist, or getString throws.
        String selection = "entryid = " + quizEntryId; // Statement WHERE Without the "where"
        String[] selectionArgs = null;
        builder.setTables("quiz");
        Cursor cursor = builder.query(db,
                columns, selection, selectionArgs, null, null, sortOrder);
        cursor.moveToFirst();
        String returnString = cursor.getString(1);
        cursor.close();
        return returnString;
    }
}
