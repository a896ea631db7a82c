/*
 * Supplies fragments to a ViewPager in one of two modes, chosen by the mode string. In course mode
 * it loads the course's chapter entry ids from the content database and keeps one ChapterFragment
 * per id in a map, creating a missing one on demand. In home mode it holds a fixed list of five
 * menu fragments built once in the constructor. Page count and titles come from the caller, so
 * count must not exceed the number of chapter ids or home fragments.
 */
package quiz;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.quiz.AboutFragment;
import app.quiz.ChapterFragment;
import app.quiz.ContentDatabase;
import app.quiz.CoursesFragment;
import app.quiz.PlusFragment;
import app.quiz.ProfileFragment;
import app.quiz.QuizListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

//================================================| Main Menu Tabs |=====================================================//
public class HomePagerAdapter extends FragmentPagerAdapter {

    CharSequence[] titles;
    int count;
    /**
     * Chapter entry ids as strings, filled only in course mode; the page position indexes into
     * this array.
     */
    String[] chapterIds;
    String mode;
    /**
     * Mode values, compared with equals against the mode passed to the constructor.
     */
    public static String HOME_TAG = "home";
    public static String COURSE_TAG = "course_view";
    /**
     * Home-mode fragments in tab order: about, quiz list, courses, plus, profile.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Course-mode cache from chapter id string to its fragment, so each page returns the same
     * instance.
     */
    private Map<String, ChapterFragment> pagerMap = new HashMap<>();



    public HomePagerAdapter(FragmentManager manager, CharSequence[] titles, int count,
                            String mode, int entryId, Context context) {
        super(manager);


        this.titles = titles;
        this.count = count;
        this.mode = mode;
        ContentDatabase database;


        // A null mode throws NullPointerException here; an unknown mode fills neither collection.
        if (mode.equals(COURSE_TAG)){

            database = new ContentDatabase(context);

            chapterIds = database.getChapterEntryIds(entryId);

            Log.e("chapterEntryIds", Arrays.toString(chapterIds));

            // Each id is parsed with Integer.valueOf, so a non-numeric id throws
            // NumberFormatException; a duplicate id keeps only the last fragment made for it.
            Arrays.asList(chapterIds).forEach((id) -> pagerMap.put(id, ChapterFragment.newInstance(Integer.valueOf(id))));
        } else if ( mode.equals(HOME_TAG) ){
            final AboutFragment aboutFragment = new AboutFragment();
            final QuizListFragment newQuizListFragment = new QuizListFragment();
            final CoursesFragment coursesFragment = new CoursesFragment();
            final PlusFragment plusFragment = new PlusFragment();
            final ProfileFragment profileFragment = new ProfileFragment();


            fragments.add(aboutFragment);
            fragments.add(newQuizListFragment);
            fragments.add(coursesFragment);
            fragments.add(plusFragment);
            fragments.add(profileFragment);

        }



    }

    @Override
    public int getCount(){
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position){
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {

        //=================================================================================| Course View
        if(mode.equals(HomePagerAdapter.COURSE_TAG)){
            Log.e("Course view Position", String.valueOf(position));

            // A cache hit returns the fragment made in the constructor; otherwise a fragment is
            // created and stored for later calls.
            if( pagerMap.containsKey( chapterIds[position] ) ){
                return pagerMap.get(  chapterIds[position] );
            } else {
                ChapterFragment thisFragment = ChapterFragment.newInstance(Integer.valueOf( chapterIds[position] ));
                pagerMap.put( chapterIds[position], thisFragment );
                return thisFragment;
            }

        }
        //=================================================================================| Main Menu
        else if(mode.equals(HOME_TAG)) {
                Log.e("Home Position", String.valueOf(position));
                // The position must be 0 to 4, the indices of the five home fragments.
                return fragments.get(position);
        } else {
            Log.e("default", "pager");
            return ChapterFragment.newInstance(Integer.valueOf( chapterIds[position] ));
        }

    }
}
