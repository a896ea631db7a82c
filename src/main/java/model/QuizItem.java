/*
 * A quiz entry with a title, a minXp value, its quiz category's entry id and its own entry id,
 * filled through setters; only the title, minXp and entry id can be read back.
 */
package model;

public class QuizItem {
    private String title;
    private int minXp;
    private int quizCategoryEntryId;
    private int entryId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMinXp() {
        return minXp;
    }

    public void setMinXp(int minXp) {
        this.minXp = minXp;
    }

    public void setQuizCategoryEntryId(int quizCategoryEntryId) {
        this.quizCategoryEntryId = quizCategoryEntryId;
    }

    public int getEntryId() {
        return entryId;
    }

    public void setEntryId(int entryId) {
        this.entryId = entryId;
    }
}
