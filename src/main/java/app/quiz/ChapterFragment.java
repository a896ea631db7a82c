/*
 * Shows the paragraphs of one chapter as a list of cards. newInstance stores the chapter id in the
 * arguments, and onCreateView reads it and inflates a light or dark layout. onActivityCreated then
 * queries that chapter's paragraphs and binds them through setViewValue, which prefixes titles
 * with a letter and loads each picture in the background. The cursor and the latest image task
 * stay alive until onDestroyView closes and cancels them.
 */
package app.quiz;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.williems.linformatique.R;

import quiz.HtmlCursorAdapter;

public class ChapterFragment extends androidx.fragment.app.ListFragment {
    /**
     * Argument key written by newInstance and read back by onCreateView.
     */
    private static String chapterEntryIdArg = "currentChapterEntryId";
    Cursor paragraphCursor;
    int chapterId;
    HtmlCursorAdapter paragraphAdapter;
    private BitmapWorkerTask imageLoadTask;
    /**
     * @see android.widget.SimpleCursorAdapter.ViewBinder
     */
    private boolean setViewValue(View view, Cursor cursor, int columnIndex) {
        // Called by the adapter for each bound column: returning true means the view was filled
        // here, and false leaves it to the adapter's own binding.
        final String column_value = cursor.getString(columnIndex);
        if (view.getId() == R.id.paragraph_pic) {
            ImageView paragraphImageImageView = (ImageView) view;
            // The pic column holds a drawable resource name, and an empty name means the paragraph
            // has no picture.
            if (!column_value.isEmpty()) {
                try {
                    // getIdentifier turns the name into a resource id and returns 0 when no
                    // drawable has that name.
                    int picIdentifier = QuizUtils.getAppResources().getIdentifier(column_value, "drawable", QuizApplication.getAppContext().getPackageName());
                    // A recycled row may come from a paragraph without a picture, which hid it.
                    paragraphImageImageView.setVisibility(View.VISIBLE);
                    loadImage(picIdentifier, paragraphImageImageView);
                } catch (Exception e) {
                    Log.e("pic loading error",e.toString());
                    // Returning false hands the image view back to the adapter's default binding.
                    return false;
                }

                return true;
            } else {
                paragraphImageImageView.setVisibility(View.GONE);
                return true;
            }

        } else if (view.getId() == R.id.all_row_label_2) {
            //add a letter
            TextView paragraphTitleTextView = (TextView) view;
            // The letter comes from the row position, so the first paragraph gets getLetter(0)
            // before its title and the second gets getLetter(1).
            paragraphTitleTextView.setText(QuizUtils.getLetter(cursor.getPosition()) + ") " + cursor.getString(columnIndex));
            return true;
        } else {
            return false;
        }
    }

    public static ChapterFragment newInstance(int chapterEntryId) {
        ChapterFragment chapterFragment = new ChapterFragment();
        Bundle args = new Bundle();
        args.putInt(chapterEntryIdArg, chapterEntryId);
        chapterFragment.setArguments(args);

        return chapterFragment;
    }

    public void loadImage(int resId, ImageView imageView) {
        // Only the most recent task is kept, so onDestroyView can cancel just that one; earlier row
        // loads keep running.
        imageLoadTask = new BitmapWorkerTask(imageView);
        imageLoadTask.execute(resId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        androidx.fragment.app.FragmentActivity context = getActivity();
        ContentDatabase db = new ContentDatabase(context);
        // Query for items from the database and get a cursor back
        paragraphCursor = db.getParagraphs(chapterId);
        int listItemLayout;
        if (!ThemeUtils.isNightMode()) {
            listItemLayout = R.layout.row_layout_all_2_card_paragraph;
        } else
            listItemLayout = R.layout.row_layout_all_2_card_paragraph_dark;
        // The two arrays pair up by index: title goes to all_row_label_2, text to
        // all_row_definition_2 and pic to paragraph_pic, which are the ids setViewValue checks.
        paragraphAdapter = new HtmlCursorAdapter(context, listItemLayout, paragraphCursor, new String[]{"title", "text", "pic"}, new int[]{R.id.all_row_label_2, R.id.all_row_definition_2, R.id.paragraph_pic});

        paragraphAdapter.setViewBinder((view, cursor, columnIndex) -> setViewValue(view, cursor, columnIndex));
        setListAdapter(paragraphAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs arguments set by newInstance, because getArguments returns null without them.
        // chapterId has to be set here because onActivityCreated runs later and queries with it.
        chapterId = getArguments().getInt(chapterEntryIdArg);
        // Inflate the layout for this fragment
        View listFragmentView;
        int courseViewLayout;
        if (!ThemeUtils.isNightMode()) {
            courseViewLayout = R.layout.course_view;
        } else
            courseViewLayout = R.layout.course_view_dark;
        listFragmentView = inflater.inflate(courseViewLayout, container, false);
        return listFragmentView;
    }


    /**
     * Even though a Cursor is not a View, it needs to be closed as a
     * database object.
     */
    @Override
    public void onDestroyView() {
        // paragraphCursor is only assigned in onActivityCreated, so this relies on that having run
        // first.
        if (!paragraphCursor.isClosed()) {
            paragraphCursor.close();
        }
        if (imageLoadTask != null) {
            imageLoadTask.cancel(true);
            imageLoadTask = null;
        }
        super.onDestroyView();
    }
}
