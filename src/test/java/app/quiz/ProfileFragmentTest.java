package app.quiz;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.williems.linformatique.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import quiz.HomePagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    /** Stands in for the next step's MainActivity2: the home pages in a pager. */
    public static class Host extends AppCompatActivity implements AboutFragment.AboutCallback,
            QuizListFragment.ListCallback, PlusFragment.OnFragmentInteractionListener,
            ProfileFragment.FragmentListener, ProfileFragment.FbLoginListener {
        int fbLoginRequests;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            ViewPager pager = new ViewPager(this);
            pager.setId(R.id.pager);
            setContentView(pager);
            pager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), new String[]{"a", "q", "c", "p", "u"}, 5,
                    HomePagerAdapter.HOME_TAG, 0, this));
            pager.setCurrentItem(4, false);
        }

        @Override
        public void onFragmentInteraction(String key) {
        }

        @Override
        public void onFbLoginRequested() {
            fbLoginRequests++;
        }
    }

    @Test
    public void badgesUnlockByXpAndWithoutAccountTheCreateDialogAndFacebookGoToTheHost() {
        QuizUtils.addUserXp(150);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        shadowOf(getMainLooper()).idle();

        ViewGroup badges = host.findViewById(R.id.badges_container);
        assertEquals(host.getString(R.string.quiz_text_badge_unLocked), ((TextView) badges.getChildAt(1).findViewById(R.id.badgeState)).getText().toString());
        assertEquals(host.getString(R.string.quiz_text_badge_locked) + "(300 XP)", ((TextView) badges.getChildAt(2).findViewById(R.id.badgeState)).getText().toString());

        host.findViewById(R.id.fbLoginButton).performClick();
        assertEquals(1, host.fbLoginRequests);
        host.findViewById(R.id.createAccountButton).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("create Account") instanceof PlaceholderFragment);
    }
}
