package adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.williems.linformatique.R;

import app.quiz.ContentDatabase;

import sections.SectionCursorAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sectioned list over a quiz cursor (ContentDatabase.getQuizCursor): a section per quiz category, in
 * the cursor's order, headed by the category title, then a row per quiz title.
 */
public class CursorRecyclerAdapter extends SectionCursorAdapter<RecyclerView.ViewHolder> {

    protected Context context;
    private final Cursor cursor;
    private final List<String> titles = new ArrayList<>();
    private final List<List<Integer>> rows;

    public CursorRecyclerAdapter(Cursor cursor, Context context) {
        this.cursor = cursor;
        this.context = context;
        Map<String, List<Integer>> byCategory = new LinkedHashMap<>();
        int category = cursor.getColumnIndexOrThrow("quiz_category_entryId");
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            byCategory.computeIfAbsent(cursor.getString(category), id -> new ArrayList<>()).add(cursor.getPosition());
        }
        ContentDatabase db = new ContentDatabase(context);
        for (String entryId : byCategory.keySet()) {
            titles.add(db.getQuizCategoryTitle(entryId));
        }
        db.close();
        rows = new ArrayList<>(byCategory.values());
    }

    @Override
    protected int getSectionCount() {
        return rows.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        return rows.get(section).size();
    }

    @Override
    protected int getHeaderLayoutRes() {
        return R.layout.quiz_sep_view_header;
    }

    @Override
    protected String getSectionTitle(int sectionIndex) {
        return titles.get(sectionIndex);
    }

    @Override
    protected int getTitleViewId() {
        return R.id.title_text;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false)) { };
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int section, int position) {
        cursor.moveToPosition(rows.get(section).get(position));
        ((TextView) holder.itemView).setText(cursor.getString(cursor.getColumnIndexOrThrow("title")));
    }
}
