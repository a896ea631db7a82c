/*
 * Builds the course tab's rows once in onCreate from ContentDatabase as one flat list of category
 * titles and CourseItems, then binds that list in onViewCreated to a single-line RecyclerView
 * adapter. The type of each row decides how it is drawn and whether a tap opens CourseActivity,
 * whose result goes to the host activity.
 */
package app.quiz;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.williems.linformatique.R;

import app.home.CourseBaseActivity;
import model.CourseItem;
import zalverex.babalola.linformatique.CourseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The courses tab: each category's title followed by its courses; a tap on a course opens it.
 */
public class CoursesFragment extends Fragment {
    RecyclerView courseList;
    /**
     * Category titles and CourseItems in display order; the adapter and the click handler index
     * this same list.
     */
    List<Object> rows = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rows are filled here, before any view exists, so a recreated view reuses them without
        // querying again.
        ContentDatabase database = new ContentDatabase(getActivity());
        int categoryCount = database.countCategories();
        for (int i = 0; i < categoryCount; i++) {
            rows.add(database.getCategoryTitle(i));
            int courseCount = database.countCourses(i);
            for (int j = 0; j < courseCount; j++) {
                // Course index first, category index second, in the order getCourse takes them.
                rows.add(database.getCourse(j, i));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_courses, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        courseList = view.findViewById(R.id.rv);
        courseList.setLayoutManager(new LinearLayoutManager(getActivity()));
        BaseQuickAdapter<Object, BaseViewHolder> adapter = new BaseQuickAdapter<Object, BaseViewHolder>(android.R.layout.simple_list_item_1, rows) {
            @Override
            protected void convert(BaseViewHolder holder, Object row) {
                // Anything that is not a CourseItem is a category title, shown in bold through its
                // toString().
                boolean course = row instanceof CourseItem;
                TextView text = holder.getView(android.R.id.text1);
                text.setText(course ? ((CourseItem) row).getTitle() : row.toString());
                text.setTypeface(null, course ? Typeface.NORMAL : Typeface.BOLD);
            }
        };
        // The click position indexes rows directly, since the adapter was built on that list.
        adapter.setOnItemClickListener((a, v, position) -> openCourse(rows.get(position)));
        courseList.setAdapter(adapter);
        QuizUtils.logScreenView("Course List");
    }

    private void openCourse(Object row) {
        // Taps on category titles do nothing.
        if (row instanceof CourseItem) {
            Intent intent = new Intent(getActivity(), CourseActivity.class);
            intent.putExtra(CourseBaseActivity.EXTRA_COURSE_ID, ((CourseItem) row).getEntryId());
            intent.putExtra(CourseBaseActivity.EXTRA_COURSE_TITLE, ((CourseItem) row).getTitle());
            // Request code 100, as from the course list, so the host takes the reading XP alike.
            requireActivity().startActivityForResult(intent, 100);
        }
    }
}
