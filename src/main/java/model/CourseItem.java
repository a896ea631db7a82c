/*
 * A course as listed in the courses tab: its title, its category id, the entry id that opens it,
 * and a chapter count.
 */
package model;

public class CourseItem {
    private String title;
    private int categoryId;
    private int entryId;
    private int chapterCount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getEntryId() {
        return entryId;
    }

    public void setEntryId(int entryId) {
        this.entryId = entryId;
    }

    public int getChapterCount() {
        return chapterCount;
    }
}
