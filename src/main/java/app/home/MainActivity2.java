package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.williems.linformatique.R;

import java.util.Collections;

import app.drawer.MenuController;
import app.drawer.SlidingRootNavBuilder;
import app.quiz.AboutFragment;
import app.quiz.ContentDatabase;
import app.quiz.PlusFragment;
import app.quiz.ProfileFragment;
import app.quiz.QuizListFragment;
import app.quiz.QuizUtils;
import home.BaseContentActivity;
import quiz.LeftMenuAdapter;
import zalverex.babalola.linformatique.BaseActivity;
import zalverex.babalola.linformatique.PlusVewActivity;
import zalverex.babalola.linformatique.userSettingsActivity;

/**
 * The main screen's base: the tabs, the sliding left menu with the user's XP and badge at its
 * head, and the results of a course (request 100) and of a quiz (request 200). It hosts the
 * fragment pages through their callback interfaces.
 */
public abstract class MainActivity2 extends BaseActivity implements AboutFragment.AboutCallback,
        QuizListFragment.ListCallback, PlusFragment.OnFragmentInteractionListener,
        ProfileFragment.FragmentListener, ProfileFragment.FbLoginListener {
    private MenuController drawerHelper;
    private ContentDatabase databaseHelper;
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    public void onBeforeSetup() {
    }

    public void onAfterSetup() {
    }

    protected abstract void setupTabs();

    protected abstract void openAbout();

    public void showInterstitialAd() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onBeforeSetup();
        super.onCreate(savedInstanceState);
        databaseHelper = new ContentDatabase(this);

        View menu = getLayoutInflater().inflate(R.layout.left_menu, null);
        RecyclerView menuList = menu.findViewById(R.id.left_menu_list);
        menuList.setLayoutManager(new LinearLayoutManager(this));
        LeftMenuAdapter menuAdapter = new LeftMenuAdapter();
        menuAdapter.setOnItemClickListener((adapter, view, position) ->
                onLeftMenuItem(menuAdapter.getData().get(position).getTitle()));
        menuList.setAdapter(menuAdapter);
        drawerHelper = new SlidingRootNavBuilder(this).withMenuView(menu).withToolbar(toolbar).inject();
        refreshUserHeader();

        setupTabs();
        onAfterSetup();
    }

    /**
     * Each entry does what its title says; the privacy policy has no page in the app.
     */
    private void onLeftMenuItem(String title) {
        drawerHelper.closeMenu(true);
        if (title.equals(getString(R.string.leftMenu_premiumVersion))) {
            QuizUtils.openPremiumScreen(this, false);
        } else if (title.equals(getString(R.string.leftMenu_dictionaryAd))) {
            QuizUtils.showShortToast("Dictionary coming very very soon...");
        } else if (title.equals(getString(R.string.leftMenu_rate))) {
            QuizUtils.openAppInStore(getPackageName(), this);
        } else if (title.equals(getString(R.string.leftMenu_settings))) {
            startActivity(new Intent(this, userSettingsActivity.class));
        } else if (title.equals(getString(R.string.leftMenu_about))) {
            openAbout();
        } else if (title.equals(getString(R.string.leftMenu_close))) {
            showInterstitialAd();
            finish();
        }
    }

    public MenuController getDrawerHelper() {
        return drawerHelper;
    }

    public ContentDatabase getDatabaseHelper() {
        return databaseHelper;
    }

    public void recordCourseLaunch() {
        QuizUtils.logScreenView("Launch ~ course");
    }

    public void recordBookLaunch() {
        QuizUtils.logScreenView("Launch ~ book");
    }

    public void recordQuizLaunch() {
        QuizUtils.logScreenView("Launch ~ quiz");
    }

    /**
     * The menu's head: the user's badge, its title and the XP.
     */
    public void refreshUserHeader() {
        ((ImageView) findViewById(R.id.left_menu_badge)).setImageDrawable(QuizUtils.getBadgeIcon());
        ((TextView) findViewById(R.id.left_menu_badge_title)).setText(QuizUtils.getBadgeTitle(false));
        ((TextView) findViewById(R.id.left_menu_xp)).setText(getString(R.string.text_user_xp, QuizUtils.getUserXp()));
    }

    public void showBadgeUnlockedDialog(String title, String description) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.text_badge_unlocked, title))
                .setMessage(description)
                .setPositiveButton(R.string.text_generic_close, null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (data != null && (requestCode == 100 && resultCode == 101 || requestCode == 200 && resultCode == RESULT_OK)) {
            showResult(data);
        }
    }

    /**
     * The XP won, and the badge dialog when the XP passed the badge that was next before.
     */
    private void showResult(Intent data) {
        QuizUtils.showLongToast(getString(R.string.text_xp_won, data.getIntExtra("courseWonXp", 0)));
        int badgeXp = data.getIntExtra("userNextBadgeXpBefore", 0);
        if (data.getIntExtra("userTotalXpBefore", 0) < badgeXp && QuizUtils.getUserXp() >= badgeXp) {
            String badge = data.getStringExtra("userNextBadgeNameBefore");
            showBadgeUnlockedDialog(badge, getString(R.string.text_badge_unlocked_desc, badge));
        }
        refreshUserHeader();
    }

    @Override
    public void onFragmentInteraction(String content) {
        Intent intent = new Intent(this, PlusVewActivity.class);
        intent.putExtra(BaseContentActivity.EXTRA_CONTENT, content);
        recordBookLaunch();
        startActivity(intent);
    }

    /**
     * Facebook sign-in; the user's data stays as it is whatever the answer.
     */
    @Override
    public void onFbLoginRequested() {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                QuizUtils.showShortToast(getString(R.string.text_fb_signed_in));
            }

            @Override
            public void onCancel() {
                QuizUtils.showShortToast(getString(R.string.text_fb_not_signed_in));
            }

            @Override
            public void onError(FacebookException error) {
                QuizUtils.showShortToast(getString(R.string.text_fb_not_signed_in));
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("public_profile"));
    }
}
