package model;

/**
 * The next badge the user can unlock: its name, the XP it needs, its picture and description.
 */
public class NextBadge {
    private final String name;
    private final int xp;
    private final String picture;
    private final String description;

    /**
     * All fields are final, so a badge's name, XP threshold, picture and description never change
     * once built.
     */
    public NextBadge(String name, int xp, String picture, String description) {
        this.name = name;
        this.xp = xp;
        this.picture = picture;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public int getXp() {
        return xp;
    }

    public String getPicture() {
        return picture;
    }

    public String getDescription() {
        return description;
    }
}
