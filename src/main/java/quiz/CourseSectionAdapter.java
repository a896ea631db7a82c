/*
 * Collapsible section for a sectioned RecyclerView that lists course items under a title header.
 * Tapping the header flips the expanded flag, swaps the arrow icon and notifies the parent
 * adapter, which then asks getContentItemsTotal for either zero or all items. Each bound course
 * row reads its chapter titles from the content database. When tapped, it starts the course screen
 * through the hosting MainActivity.
 */
package quiz;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.williems.linformatique.R;

import app.quiz.ContentDatabase;
import app.quiz.ThemeUtils;
import app.quiz.QuizUtils;
import app.home.CourseBaseActivity;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import model.CourseItem;

import viewholders.AdViewHolder;
import viewholders.CourseViewHolder;

import zalverex.babalola.linformatique.CourseActivity;
import zalverex.babalola.linformatique.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CourseSectionAdapter extends Section
{
    SectionedRecyclerViewAdapter sectionAdapter;
    List<CourseItem> items = new ArrayList<>();
    final String title;
    Context context;
    /**
     * Starts expanded, so all items show until the first header tap.
     */
    boolean expanded = true;
    int cardCounter = 0;

    public CourseSectionAdapter(Context context, SectionedRecyclerViewAdapter sectionAdapter,
                                String title, List<CourseItem> items, int categoryPosition)
    {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.section_item)
                .headerResourceId(R.layout.section_header)
                .build());
        this.title = title;
        this.sectionAdapter = sectionAdapter;
        this.context = context;
        // The passed list replaces the initializer's empty list, so rows show exactly the caller's
        // items.
        this.items = items;
    }

    private void toggleExpanded(AdViewHolder viewHolder, View view)
    {
        expanded = !expanded;

        // Up arrow while expanded, down arrow while collapsed.
        int res = expanded ? R.drawable.ic_arrow_drop_up_black_24dp :
                R.drawable.ic_arrow_drop_down_black_24dp;
        viewHolder.arrowImage.setImageResource(res);

        // GONE rather than INVISIBLE, so the hidden illustration takes no space in the header.
        int visible = expanded ? View.VISIBLE : View.GONE;
        viewHolder.illustrationImage.setVisibility(visible);

        // The parent adapter must be told to refresh, since the item count returned by
        // getContentItemsTotal() depends on the expanded flag.
        sectionAdapter.notifyDataSetChanged();
    }

    private void openCourse(String title, int entryId, View view)
    {
        // The adapter's context must be a MainActivity; any other context throws
        // ClassCastException here.
        MainActivity mainAct = (MainActivity) context;
        final Intent intent = new Intent(mainAct, CourseActivity.class);
        intent.putExtra(CourseBaseActivity.EXTRA_COURSE_TITLE, title);
        intent.putExtra(CourseBaseActivity.EXTRA_COURSE_ID, entryId);
        // The chapter extra is fixed at 0 for every course opened from this list.
        intent.putExtra(CourseBaseActivity.EXTRA_CHAPTER, 0);

        mainAct.recordCourseLaunch();
        // Request code 100 identifies this launch when MainActivity receives the result.
        mainAct.startActivityForResult(intent, 100);
    }

    //Call method to init header data
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        AdViewHolder viewHolder = (AdViewHolder) holder;
        viewHolder.titleText.setText(title);

        // Day mode uses the theme's main color, and night mode uses a fixed grey.
        int defaultColor = (!ThemeUtils.isNightMode()) ? ThemeUtils.getMainThemeColor() :
                QuizUtils.getAppResources().getColor(R.color.grey);
        viewHolder.setTitleColor(defaultColor);

        // The listener is set again on every bind so it captures the current holder.
        viewHolder.itemView.setOnClickListener(view -> toggleExpanded(viewHolder, view));
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        final CourseViewHolder viewHolder = (CourseViewHolder) holder;
        // The position is relative to this section, so it indexes items directly.
        final CourseItem item = items.get(position);
        final int entryId = item.getEntryId();
        final String courseTitle = item.getTitle();
        final String chapterCount = Integer.toString(item.getChapterCount());
        final ContentDatabase database = new ContentDatabase(context);
        // A new database helper is created on every bind. Arrays.toString gives "[a, b]", and
        // replacing both brackets with spaces leaves " a, b " for display.
        final String chapterTitles = Arrays.toString(database.getChapterTitles(entryId))
                .replace('[',' ')
                .replace(']',' ');

        viewHolder.courseTitle.setText(courseTitle);
        viewHolder.courseTitle.setGravity(Gravity.CENTER);
        viewHolder.courseChapters.setText(chapterTitles);
        viewHolder.courseChapters.setGravity(Gravity.CENTER);

        // entryId and courseTitle are captured per bind, so each card opens its own course.
        viewHolder.courseCard.setOnClickListener(view -> openCourse(courseTitle, entryId, view));
    }

    @Override
    public int getContentItemsTotal()
    {
        // A collapsed section reports zero items, so only its header is laid out.
        return expanded ? items.size():0;
    }

    //Override to set your own Header ViewHolder
    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new AdViewHolder(view);
    }

    //Override to set your own Item ViewHolder
    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new CourseViewHolder(view);
    }

}
