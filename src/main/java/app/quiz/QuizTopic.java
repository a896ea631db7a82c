package app.quiz;

/**
 * A quiz topic, built from a row of the content database.
 */
public class QuizTopic {

    /** The internal identifier of the topic */
    String id;

    /** The key used to look up the topic's title */
    String nameKey;

    /**
     * Instances are created through the static factory methods.
     */
    private QuizTopic() {
    }

    /**
     * Creates a new instance from a row of values: index, position,
     * title key and id.
     *
     * @param args The values to create a new instance by
     * @return A QuizTopic instance
     */
    public static QuizTopic fromArray(String[] args) {
        // Args needs at least four entries, and args[1] must parse as an int or
        // NumberFormatException is thrown. Only args[2] and args[3] are stored.
        QuizTopic instance = new QuizTopic();
        String columnIndex = args[0];
        int position = Integer.valueOf(args[1]);
        instance.nameKey = args[2];
        instance.id = args[3];
        return instance;
    }

    public static QuizTopic loadByIndex(int index) {
        ContentDatabase dao=new ContentDatabase(QuizApplication.getAppContext());
        // Each call opens a new ContentDatabase on the application context.
        return QuizTopic.fromArray(dao.getQuizInfo(index));
    }

    public String getTitle() {
        return new ContentDatabase(QuizApplication.getAppContext()).getQuizCategoryTitle(nameKey);
    }

    public String getId() {
        return id;
    }

    public int getCount() {
        // The id must be a numeric string, or Integer.valueOf throws NumberFormatException.
        return new ContentDatabase(QuizApplication.getAppContext()).countQuizQuestions(Integer.valueOf(getId()));
    }
    
}
