/*
 * Sectioned quiz list built on SectionCursorAdapter, where sections are quiz categories and items
 * are quizzes. Counts, titles and quiz data are all read from the content database. Headers use a
 * title layout tinted by the theme, and footers are left empty. Each item bind looks up the quiz
 * for its section and position, reads the user's XP, and passes both with the quiz entry id to the
 * view holder.
 */
package quiz;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.williems.linformatique.R;

import app.quiz.ContentDatabase;
import app.quiz.QuizApplication;
import app.quiz.QuizUtils;
import app.quiz.ThemeUtils;

import sections.SectionCursorAdapter;

import model.QuizItem;

import viewholders.AdTitleViewHolder;
import viewholders.QuizViewHolder;

public class QuizAdapter extends SectionCursorAdapter<QuizViewHolder> {

    /**
     * Used by the ad-loading subclass to build ad loaders, and passed to each item holder.
     */
    protected Context context;
    /**
     * The cursor is only moved to the bound position; the quiz data itself comes from the
     * database.
     */
    Cursor cursor;
    String[] columnNames;

    public QuizAdapter(Cursor cursor, Context context) {
        super();

        ContentDatabase db = new ContentDatabase(context);
        this.cursor = cursor;
        this.context = context;
        // Category titles are read once here and indexed by section in getSectionTitle, so they
        // must line up with countQuizCategories.
        this.columnNames = db.getQuizCategoryTitles();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Uses the application context and a new database helper for each count, independent of
        // the context passed in.
        ContentDatabase db = new ContentDatabase(QuizApplication.getAppContext());
        return db.countQuizzes(section);
    }

    @Override
    protected int getSectionCount() {
        ContentDatabase db = new ContentDatabase(QuizApplication.getAppContext());
        return db.countQuizCategories();
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int sectionIndex) {
        // hide unnecessary footer

    }



    @Override
    protected int getHeaderLayoutRes() {
        return R.layout.quiz_sep_view_header;
    }

    @Override
    protected String getSectionTitle(int sectionIndex) {
        return columnNames[sectionIndex];
    }

    @Override
    protected int getTitleViewId () {
        return R.id.title_text;
    }

    @Override
    protected void bindHeaderViewHolder(AdTitleViewHolder viewHolder, int section) {

        viewHolder.setTitleColor( (!ThemeUtils.isNightMode()) ? ThemeUtils.getMainThemeColor() : QuizUtils.getAppResources().getColor(R.color.grey) );
        // The color is set before the parent binds the header.
        super.bindHeaderViewHolder(viewHolder, section);
    }


    @Override
    protected AdTitleViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).
                inflate(getHeaderLayoutRes(), parent, false);
        return new AdTitleViewHolder(v, getTitleViewId());
    }

    @Override
    protected void bindItemViewHolder(QuizViewHolder viewHolder, int section, int position) {

        Context appContext = QuizApplication.getAppContext();
        int minXp, userXp, quizEntryId;
        String quizName;


        ContentDatabase db = new ContentDatabase(appContext);

        cursor.moveToPosition(position);
        // getQuizData is keyed by the same position and section pair the parent passes in.
        QuizItem quizItem = db.getQuizData(position,section);

        minXp = quizItem.getMinXp();
        quizName = quizItem.getTitle();

        // The quiz dialog opens the quiz by its entry id.
        quizEntryId = quizItem.getEntryId();
        // User XP is read fresh on every bind, so a row reflects XP gained since it was last
        // shown.
        userXp = QuizUtils.getUserXp();

        viewHolder.bind(
                quizName,
                minXp,
                userXp,
                quizEntryId,
                context
        );
    }

    @Override
    public QuizViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        // The layout is chosen by night mode when the holder is created.
        int layout = (ThemeUtils.isNightMode()) ? R.layout.quiz_item_dark : R.layout.quiz_item;
        final View v = LayoutInflater.from(parent.getContext()).
                inflate(layout, parent, false);
        return new QuizViewHolder(v);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
