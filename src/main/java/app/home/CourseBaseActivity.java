/*
 * Base screen for reading a course. It loads the course's chapter titles from ContentDatabase and
 * shows one tab per chapter in a ViewPager with a SlidingTabLayout, in full screen. Reading time
 * is counted in whole seconds from onCreate or the latest onResume. On back press that time
 * becomes XP, which is credited to the user and returned as the activity result together with the
 * XP and next badge captured at creation. Subclasses hook in through onCreateExtras, which runs
 * right after the base onCreate, and onContentReady, which runs once the pager and tabs are wired.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.google.samples.apps.iosched.ui.widget.SlidingTabLayout;
import com.williems.linformatique.R;

import app.quiz.ContentDatabase;
import app.quiz.QuizUtils;
import app.quiz.ResourceHelper;
import app.quiz.ThemeUtils;

import quiz.HomePagerAdapter;

import model.NextBadge;

import zalverex.babalola.linformatique.BaseActivity;

import java.util.concurrent.TimeUnit;

public abstract class CourseBaseActivity extends BaseActivity {
    public static String EXTRA_COURSE_ID = "courseEntryId";
    public static String EXTRA_COURSE_TITLE = "courseTitle";
    public static String EXTRA_CHAPTER = "courseCurrentChapter";
    long startTime;
    long endTime;
    String courseTitle;

    ViewPager viewPager;

    SlidingTabLayout tabLayout;
    int tabCount;
    CharSequence[] tabTitles;
    int userTotalXp;
    HomePagerAdapter pagerAdapter;
    /**
     * Base reward that the counted reading seconds are added to.
     */
    int courseWonXp = 8;
    String firstTabTitle = HomePagerAdapter.COURSE_TAG;
    NextBadge nextBadge;

    /**
     * Every tab gets the main theme colour; the position has no effect.
     */
    private static int tabColor(int position) {
        return ThemeUtils.getMainThemeColor();
    }

    @Override
    public void setupToolbar() {
        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(QuizUtils.getAppResources().getColor(R.color.veryMidLightTextForColor));
        toolbar.setTitleTextColor(QuizUtils.getAppResources().getColor(R.color.grey));
    }

    @Override
    protected int getLayoutResId() {
        return ThemeUtils.isNightMode() ? R.layout.activity_course_view_dark : R.layout.activity_course_view;
    }

    @Override
    public void onBackPressed() {
        endTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        long addedXp = (endTime - startTime);
        // Only sessions longer than 8 seconds earn XP, and time is capped at 180 seconds: 60 s
        // gives 8 + 60 = 68 XP, and 10 minutes gives 8 + 180 = 188.
        if (addedXp > 8L) {
            if (addedXp < 180L) {
                courseWonXp += (int) addedXp;
            } else {
                courseWonXp += 180;
            }

            QuizUtils.addUserXp(courseWonXp);
            Intent intent = new Intent();
            intent.putExtra("courseWonXp", courseWonXp);
            intent.putExtra("userTotalXpBefore", userTotalXp);
            intent.putExtra("userNextBadgeXpBefore", nextBadge.getXp());
            intent.putExtra("userNextBadgeNameBefore", nextBadge.getName());
            intent.putExtra("userNextBadgePicBefore", nextBadge.getPicture());
            // Result code 101 carries the earned XP and the before-values captured in onCreate;
            // shorter sessions finish without setting a result.
            setResult(101, intent);
        }
        finish();
    }

    public void onCreateExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Captured before reading starts so the result can report progress from these values.
        userTotalXp = QuizUtils.getUserXp();
        nextBadge = QuizUtils.getNextBadge();
        startTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());

        // Called before super.onCreate, since Android requires window features to be requested
        // before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.setToolbarEnabled(false);
        super.onCreate(savedInstanceState);
        onCreateExtras();
        ///get extras for the course entry to launch;
        Intent intent = getIntent();
        // Missing extras default to entry 1 and chapter 1.
        int entryId = intent.getIntExtra(EXTRA_COURSE_ID, 1);
        int entryChapter = intent.getIntExtra(EXTRA_CHAPTER, 1);
        courseTitle = intent.getStringExtra(EXTRA_COURSE_TITLE);
        setTitle(courseTitle);
        QuizUtils.logScreenView("Reading Course ~ " + courseTitle);
        ContentDatabase dBHelper = new ContentDatabase(this);
        tabTitles = dBHelper.getChapterTitles(entryId);
        // One tab per chapter title returned for the entry.
        tabCount = tabTitles.length;
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), tabTitles, tabCount, firstTabTitle, entryId, getApplicationContext());
        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setCustomTabColorizer(CourseBaseActivity::tabColor);
        tabLayout.setBackgroundColor(QuizUtils.getAppResources().getColor(R.color.veryMidLightTextForColor));
        tabLayout.setViewPager(viewPager);
        onContentReady();
    }

    public void onContentReady() {

    }

    @Override
    protected void onDestroy() {
        ResourceHelper.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Resetting here means only the time since the most recent resume counts toward XP.
        startTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        super.onResume();
    }
}
