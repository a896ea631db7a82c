/*
 * Runs the app's main screen. onCreate builds the sliding left menu, links a four-page ViewPager
 * to a tab strip, starts loading an interstitial ad and a rewarded ad, and loads a banner outside
 * debug mode. The inner pager adapter builds each page when it is needed, using the content
 * database, string resources and the stored user stats. refreshUserHeader updates the menu header
 * and rebinds the quiz list. The XP bonus goes from the toolbar action to a confirm dialog, then
 * to the rewarded ad, then to awardBonus. Results from the course and quiz screens arrive through
 * onActivityResult and showResult.
 */
package zalverex.babalola.linformatique;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.imageview.ShapeableImageView;
import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.williems.linformatique.R;

import home.BaseContentActivity;
import app.drawer.MenuController;
import app.drawer.SlidingRootNavBuilder;
import app.quiz.AboutFragment;
import app.quiz.PlusFragment;
import app.quiz.ProfileFragment;
import app.quiz.QuizListFragment;
import quiz.LeftMenuAdapter;
import app.quiz.AdsHelper;
import app.quiz.ContentDatabase;
import app.quiz.QuizApplication;
import app.quiz.QuizUtils;
import app.quiz.ThemeUtils;
import quiz.CourseSectionAdapter;
import quiz.NativeAdCursorAdapter;
import quiz.PlusGroupAdapter;
import quiz.QuizAdapter;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.CourseItem;

import model.NextBadge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The main screen: the tabs, the sliding left menu with the user's XP and badge at its
 * head, and the results of a course (request 100) and of a quiz (request 200). It hosts the
 * fragment pages through their callback interfaces.
 */
public class MainActivity extends BaseActivity implements AboutFragment.AboutCallback,
        QuizListFragment.ListCallback, PlusFragment.OnFragmentInteractionListener,
        ProfileFragment.FragmentListener, ProfileFragment.FbLoginListener {
    /**
     * Set by SlidingRootNavBuilder.inject() in onCreate and null before that, so getDrawerHelper,
     * onLeftMenuItem and the Home action only work once onCreate has run.
     */
    private MenuController drawerHelper;
    /**
     * Created in onCreate before setupTabs, because the MainPagerAdapter constructor reads the
     * quiz cursors from it.
     */
    private ContentDatabase databaseHelper;
    /**
     * Shared by the Facebook login registration and onActivityResult; without the forwarding in
     * onActivityResult, the login callback registered in onFbLoginRequested would never be called.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    /**
     * Kept from onCreateOptionsMenu so the rewarded-ad callbacks can show or hide toolbar actions
     * later; it is null until the options menu has been created.
     */
    private Menu menu;
    /**
     * Holds a loaded ad ready to show. It is cleared when the ad is shown or fails to load, so
     * showInterstitialAd does nothing until a later load succeeds.
     */
    private InterstitialAd interstitialAd;
    /**
     * Holds the rewarded ad ready to show. It is cleared when the ad is shown or fails to load,
     * and a new load starts only after a shown ad is dismissed.
     */
    private RewardedAd rewardedAd;
    /**
     * The next badge, captured in awardBonus before the bonus XP is added, so the unlock check
     * compares against the badge the user was working towards.
     */
    private NextBadge xpState;
    /**
     * Null until setupTabs builds it. refreshUserHeader checks for that because onCreate calls it
     * before setupTabs.
     */
    private MainPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutResId() {
        // The layout given to BaseActivity must contain the views this class looks up by id, such
        // as bannerView, vp and nts.
        return R.layout.activity_main;
    }


    /**
     * Each entry does what its title says; the privacy policy has no page in the app.
     */
    private void onLeftMenuItem(String title) {
        // The menu is closed first so it does not stay open behind the screen, toast or dialog
        // that follows.
        drawerHelper.closeMenu(true);
        // Entries are matched by their localized title, so the adapter's titles must equal these
        // string resources exactly; a title that matches none of them only closes the menu.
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
            // The interstitial shows only if one is loaded and debug mode is off; the activity
            // finishes in either case.
            showInterstitialAd();
            finish();
        }
    }

    /**
     * Used by onOptionsItemSelected to drive the Home button.
     */
    public MenuController getDrawerHelper() {
        return drawerHelper;
    }

    public ContentDatabase getDatabaseHelper() {
        return databaseHelper;
    }

    /**
     * The three record methods only log a screen-view event under a fixed name. recordBookLaunch
     * is called on both paths that open PlusVewActivity.
     */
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
     * The menu's head: the user's badge, its title and the XP. The quiz rows show locked or
     * unlocked by the XP, so they are bound again with the header once the pages exist.
     */
    public void refreshUserHeader() {
        ((ImageView) findViewById(R.id.left_menu_badge)).setImageDrawable(QuizUtils.getBadgeIcon());
        ((TextView) findViewById(R.id.left_menu_badge_title)).setText(QuizUtils.getBadgeTitle(false));
        ((TextView) findViewById(R.id.left_menu_xp)).setText(getString(R.string.text_user_xp, QuizUtils.getUserXp()));
        // onCreate calls this method before setupTabs has created the adapter, so on that first
        // call only the header views are filled.
        if (pagerAdapter != null)
        {
            pagerAdapter.quizAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The close button has no listener; tapping it just dismisses the dialog.
     */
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
        // Every result is passed to the Facebook callback manager before the course and quiz
        // checks, so login results reach the callback registered in onFbLoginRequested.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // && binds tighter than ||, so this means a course result (100 with 101) or a quiz result
        // (200 with RESULT_OK); any other pair, or null data, shows nothing.
        if (data != null && (requestCode == 100 && resultCode == 101 || requestCode == 200 && resultCode == RESULT_OK)) {
            showResult(data);
        }
    }

    /**
     * The XP won, and the badge dialog when the XP passed the badge that was next before.
     */
    private void showResult(Intent data) {
        // A missing courseWonXp extra defaults to 0, so the toast then reports 0 XP.
        QuizUtils.showLongToast(getString(R.string.text_xp_won, data.getIntExtra("courseWonXp", 0)));
        int badgeXp = data.getIntExtra("userNextBadgeXpBefore", 0);
        // For example, XP was 80 before, the next badge needed 100 and the stored XP is now 105,
        // so the dialog shows. If userNextBadgeXpBefore is missing, badgeXp is 0, the first test
        // can never hold, and no dialog shows.
        if (data.getIntExtra("userTotalXpBefore", 0) < badgeXp && QuizUtils.getUserXp() >= badgeXp) {
            String badge = data.getStringExtra("userNextBadgeNameBefore");
            showBadgeUnlockedDialog(badge, getString(R.string.text_badge_unlocked_desc, badge));
        }
        refreshUserHeader();
    }

    @Override
    public void onFragmentInteraction(String content) {
        // Only the content is passed; unlike onPlusItemClick, no EXTRA_TITLE is set.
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
        // The callback is registered on the shared callback manager; LoginManager calls it once
        // onActivityResult forwards the login result.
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
        // Only the public_profile read permission is requested.
        LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("public_profile"));
    }



    /**
     * Runs after the screen is set up: both full-screen ads start loading here so they can be
     * ready before the user asks for them, and the remote config fetch result is only logged.
     */
    public void onAfterSetup() {
        
        
        loadInterstitial();
        loadRewardedAd();
        
        // The fetch runs asynchronously, and its outcome goes to logConfigFetch.
        new zalverex.babalola.linformatique.helpers.RemoteConfigHelper(this)
                .getRemoteConfig()
                .fetchAndActivate()
            .addOnCompleteListener(task -> logConfigFetch(task));
        
    }

    @Override
    public void onBackPressed() {
        // Defers entirely to the inherited back handling.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The hook runs before super.onCreate, so an override runs before the layout and the
        // inherited toolbar exist; here it is empty.
        onBeforeSetup();
        super.onCreate(savedInstanceState);
        // Created before setupTabs, whose pager adapter reads from it.
        databaseHelper = new ContentDatabase(this);

        // Inflated with no parent because SlidingRootNavBuilder takes the view and places it
        // itself.
        View menu = getLayoutInflater().inflate(R.layout.left_menu, null);
        RecyclerView menuList = menu.findViewById(R.id.left_menu_list);
        menuList.setLayoutManager(new LinearLayoutManager(this));
        LeftMenuAdapter menuAdapter = new LeftMenuAdapter();
        // A click looks up the row title at the tapped position and dispatches on it in
        // onLeftMenuItem.
        menuAdapter.setOnItemClickListener((adapter, view, position) ->
                onLeftMenuItem(menuAdapter.getData().get(position).getTitle()));
        menuList.setAdapter(menuAdapter);
        // toolbar is inherited from BaseActivity, and super.onCreate must have run before it is
        // passed here.
        drawerHelper = new SlidingRootNavBuilder(this).withMenuView(menu).withToolbar(toolbar).inject();
        // The header is filled now; the quiz list is rebound only on later calls, once
        // pagerAdapter exists.
        refreshUserHeader();

        setupTabs();
        // setupTabs runs first so that the pager adapter exists before the ad loads start.
        onAfterSetup();
        // The test-device configuration is set before MobileAds.initialize; the initialization
        // callback does nothing.
        MobileAds.setRequestConfiguration(AdsHelper.createTestDeviceConfig());
        MobileAds.initialize(this, 
                MainActivity::onInitialized);
        // The banner is loaded only outside debug mode, so in debug mode the bannerView stays
        // empty.
        if (!QuizApplication.isDebugMode())
        {
            // Load the banner ad.
            var adView = (AdView)findViewById(R.id.bannerView);
            AdsHelper.loadAd(adView);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Debug mode inflates the menu_main_paid resource instead of menu_main.
        getMenuInflater().inflate( QuizApplication.isDebugMode() ?
                R.menu.menu_main_paid :
                R.menu.menu_main, menu);
        // Saved for the rewarded-ad callbacks, which change the bonus and premium actions later.
        this.menu = menu;
        var xpBonusAction = menu.findItem(R.id.action_xp_bonus);
        // findItem returns null when the inflated menu has no such item, so the tint is applied
        // only when the item exists.
        if (xpBonusAction != null)
        {
            xpBonusAction.setIcon(ThemeUtils.tintDrawable(R.drawable.ic_start_circle, R.color.tabsBgColor_green));
        }

        return true;
    }
    
    private void loadRewardedAd()
    {
        // In debug mode nothing loads, rewardedAd stays null, and the bonus action is never made
        // visible here.
        if (!QuizApplication.isDebugMode())
        {
            var adRequestConfig = AdsHelper.createAdRequest();
            // The ad unit id is read from a string resource.
            RewardedAd.load(this,
                    getResources().
                            getString(R.string.
                                    learnycious_mainRewardVideo_UnitId),
                    adRequestConfig, new RewardedAdLoadCallback()
                    {
                        @Override public void onAdFailedToLoad(LoadAdError loadAdError)
                        {
                            Log.d("Apprendre", loadAdError.getMessage());
                            // Clearing the field makes showRewardedAd a no-op; no retry is
                            // scheduled after a failed load.
                            rewardedAd = null;
                        }

                        @Override
                        public void onAdLoaded(RewardedAd rewardedAd)
                        {
                            // A successful load shows the bonus action and lowers the premium
                            // action to if-room, so the bonus action can take its place in the
                            // toolbar.
                            MainActivity.this.rewardedAd = rewardedAd;
                            Log.d("Apprendre", "Ad was loaded.");
                            var xpBonusAction = menu.findItem(R.id.action_xp_bonus);
                            var premiumAction =  menu.findItem(R.id.action_go_premium);
                            if (xpBonusAction != null)
                            {
                                xpBonusAction.setVisible(true);
                            }
                            if (premiumAction != null)
                            {
                                premiumAction.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                            }
                            // Once the ad is shown the field is cleared so the same ad cannot be
                            // shown twice. Dismissal hides the bonus action again and starts the
                            // next load.
                            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback()
                                        {
                                            @Override
                                            public void onAdDismissedFullScreenContent()
                                            {
                                                // Called when ad is dismissed.
                                                Log.d("Apprendre", "Ad was dismissed.");
                                                var xpBonusAction = menu.findItem(R.id.action_xp_bonus);
                                                var premiumAction =  menu.findItem(R.id.action_go_premium);
                                                if (xpBonusAction != null)
                                                {
                                                    xpBonusAction.setVisible(false);
                                                }
                                                if (premiumAction != null)
                                                {
                                                    // Restores the premium action to always-shown while
                                                    // no rewarded ad is ready.
                                                    premiumAction.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                                                }

                                                // Starts the next load, so the bonus action comes
                                                // back once another ad is ready.
                                                loadRewardedAd();
                                        }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError)
                                            {
                                                // Called when ad fails to show.
                                                Log.d("Apprendre", "Ad failed to show.");
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent()
                                            {
                                                // Called when ad is shown.
                                                Log.d("Apprendre", "Ad was shown.");
                                                // Cleared as soon as the ad appears, not on
                                                // dismissal, so a second tap cannot reach the used
                                                // ad.
                                                MainActivity.this.rewardedAd = null;

                                            }
                                        });
                            }


                        });
        }
    }

    public void showRewardedAd()
    {
        // Does nothing in debug mode or when no ad is loaded. The reward callback passes the
        // granted item to awardBonus.
        if (!QuizApplication.isDebugMode())
        {
            if (rewardedAd != null)
            {
                rewardedAd.show(this,
                        rewardItem -> awardBonus(rewardItem));
            }
        }
    }

    /**
     * Adds the granted amount to the stored XP before reading the total back. The badge dialog
     * shows when the bonus takes the XP from below the badge that was next before it to at least
     * its required XP: 10 granted on top of 90 gives 100, which unlocks a badge whose required XP
     * is 100.
     */
    private void  awardBonus(RewardItem rewardItem)
    {
        int rewardAmount = rewardItem.getAmount();
        // The snapshot must be taken before addUserXp; read afterwards, it could already be the
        // badge after the one just unlocked.
        xpState = QuizUtils.getNextBadge();
        QuizUtils.addUserXp(rewardAmount);
        Toast.makeText(this, "Bravo! Vous avez gagn\u00e9 " + String.valueOf(rewardAmount) + " " + rewardItem.getType() + " en bonus.",
                Toast.LENGTH_LONG).show();

        // The XP is read back after the addition, and xp - rewardAmount rebuilds the total from
        // before the bonus for the check below.
        int xp = QuizUtils.getUserXp();
        if (xp - rewardAmount < xpState.getXp() && xp >= xpState.getXp())
        {
            showBadgeUnlockedDialog(xpState.getName(), xpState.getDescription());
        }

        // Updates the header XP and badge, and rebinds the quiz list to the new total.
        refreshUserHeader();
    }

    private void onAcceptBonus(DialogInterface dlg, int b)
    {
        // Accepting only requests the ad; the XP is added later, in awardBonus, when the ad grants
        // the reward.
        showRewardedAd();
    }

    /**
     * Refusing needs no action, because an AlertDialog button already dismisses its dialog.
     */
    private static void onRefuseBonus(DialogInterface dlg, int b)
    {

    }

    private static void logConfigFetch(Task task)
    {
        Log.d("RemoteConfig", "addOnCompleteListener");
        // The task's Boolean result from fetchAndActivate is only logged; nothing here reads the
        // fetched values.
        Log.d("Apprendre", task.isSuccessful()?
                "Config params updated: " + ((Boolean) task.getResult()).booleanValue():
                "Config params : Fetch failed ");
    }

    private void loadInterstitial()
    {
        // Unlike loadRewardedAd, this load also runs in debug mode; showInterstitialAd is what
        // skips showing it there.
        var adRequestConfig = AdsHelper.createAdRequest();
        InterstitialAd.load(this,
        getResources().getString(R.string. learnycious_mainInters_UnitId),
            adRequestConfig, new InterstitialAdLoadCallback()
        {
            @Override public void onAdLoaded(InterstitialAd interstitialAd)
            {
                // The full-screen callback is attached to the loaded ad before it is ever shown,
                // so its show and dismiss events are always caught.
                MainActivity.this.interstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        Log.d("TAG", "The ad was dismissed.");
                        // The next ad loads only after dismissal, ready for the next exit.
                        loadInterstitial();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) 
                    {
                        // Called when ad fails to show.
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() 
                    {
                        // Cleared when the ad appears, so showInterstitialAd will not show the
                        // same ad again.
                        MainActivity.this.interstitialAd = null;
                        // Called when ad is shown.
                        Log.d("TAG", "The ad was shown.");
                    }
                });
                Log.i("Apprendre", "onAdLoaded");
            }

            @Override public void onAdFailedToLoad(LoadAdError loadAdError)
            {
                // Handle the error
                Log.i("Apprendre", loadAdError.getMessage());
                // Clearing the field makes showInterstitialAd a no-op; no retry is scheduled after
                // a failed load.
                interstitialAd = null;
            }
        });
    }





    public void showInterstitialAd()
    {
        // Both callers call finish() right after this, so the ad appears as the activity closes.
        if (!QuizApplication.isDebugMode())
        {
            if (interstitialAd != null)
            {
                interstitialAd.show(this);
            }
        }
    }

    /**
     * Passed to MobileAds.initialize; it ignores the initialization status.
     */
    private static void onInitialized(InitializationStatus initializationStatus)
    {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        int id = item.getItemId();
        Intent intent = null;
        // Resolved through the getter; it is non-null only after onCreate has built the menu.
        var mDrawerHelper = getDrawerHelper();

        switch(id)
        {
            //noinspection ResourceType
            case android.R.id.home:
            {
                //When the Home Button is pressed...

                if (mDrawerHelper.isMenuLocked()) {
                    mDrawerHelper.openMenu(true);
                }

                if (mDrawerHelper.isMenuOpened()) {
                    mDrawerHelper.closeMenu(true);
                }


                return true;
            }

            case R.id.action_exit_app:
                // Same exit path as the left menu's close entry: interstitial if ready, then
                // finish.
                showInterstitialAd();
                this.finish();
                return  true;

            case R.id.action_xp_bonus:
            {
                // The confirm dialog promises 10 XP, but the XP actually added is whatever amount
                // the ad grants in awardBonus.
                new AlertDialog.Builder(this)
                .setTitle("Gagnes des XP!!")
                .setMessage("Gagnes 10 XP en regardant une video d'annonce")
                .setNegativeButton("Refuser", (dialog, which) -> onRefuseBonus(dialog, which))
                .setPositiveButton("Accepter", (dialog, which) -> onAcceptBonus(dialog, which)).show();
                return  true;
            }

            // The settings and premium cases only choose an intent; it is started after the
            // switch.
            case R.id.action_settings:
                intent = new Intent(this, userSettingsActivity.class);
                break;

            case R.id.action_go_premium:
                intent = new Intent(this, PremiumActivity.class);
                break;


            default:
                break;
        }

        if (intent != null)
        {
            startActivity(intent);
        }

        // Returns true for every item, including ids this switch does not handle.
        return true;
    }

    protected void setupTabs()
    {
        //setup pager
        ViewPager pager = findViewById(R.id.vp);

        //setup navigation tabs
        NavigationTabStrip strip = (NavigationTabStrip) findViewById(R.id.nts);
        // The title order sets the tab order and must match the pager positions: quiz 0, course 1,
        // books 2, profile 3.
        strip.setTitles(new String[]{QuizUtils.getAppResources().getString(R.string.fragment_title_quiz),
                QuizUtils.getAppResources().getString(R.string.fragment_title_course),
                QuizUtils.getAppResources().getString(R.string.fragment_title_books),
                QuizUtils.getAppResources().getString(R.string.fragment_title_profile)});


        // Tab 1 is the courses page, which is also the start index given to setViewPager below.
        strip.setTabIndex(1);
        strip.setStripColor (ThemeUtils.getMainThemeColor());
        strip.setStripWeight(6);
        strip.setStripFactor(2);
        strip.setStripType(NavigationTabStrip.StripType.LINE);
        strip.setCornersRadius(3);
        strip.setAnimationDuration(300);
        strip.setInactiveColor(Color.BLACK);
        strip.setActiveColor(ThemeUtils.getMainThemeColor());
        strip.setBackgroundColor(Color.WHITE);

        QuizUtils.getAppResources().getString(R.string.fragment_title_about);
        QuizUtils.getAppResources().getString(R.string.fragment_title_course);
        QuizUtils.getAppResources().getString(R.string.fragment_title_plus);
        QuizUtils.getAppResources().getString(R.string.fragment_title_quiz);
        QuizUtils.getAppResources().getString(R.string.fragment_title_profile);

        //setup pager adapter
        pagerAdapter = new MainPagerAdapter(this);
        pager.setAdapter(pagerAdapter);
        // Links the strip to the pager so tab taps and swipes stay in step, starting on page 1.
        strip.setViewPager(pager, 1);
    }
    
    protected void openAbout()
    {
        // A fixed about dialog with a single close button.
        new AlertDialog.Builder(this)
        .setTitle("A Propos")
        .setMessage("Atelier Nova est une agence de developpement d'appilication \ncontact : contact@ateliernova.example")

        .setNegativeButton("Fermer", (dialog, id) -> dismissDialog(dialog, id)).show();
    }

    /**
     * Dismisses the dialog when its close button is tapped.
     */
    private static void dismissDialog(DialogInterface dialog, int id)
    {
        dialog.dismiss();
    }

    /**
     * Hook called first in onCreate, before super.onCreate; here it does nothing.
     */
    public void onBeforeSetup()
    {

    }
    
    /**
     * 
     * Pager Adapter
     * 
     * */
    class MainPagerAdapter extends PagerAdapter
    {
        /**
         * The activity the pages are built for; its context, database and screens are used
         * throughout.
         */
        final MainActivity mainActivity;
        /**
         * Created once with its own cursor and reused every time page 0 is built;
         * refreshUserHeader rebinds it.
         */
        QuizAdapter quizAdapter;
        /**
         * Shared by every build of page 2; its click listener is set again on each build.
         */
        final PlusGroupAdapter plusAdapter;
        /**
         * Shared by every build of page 1; its sections are cleared and added again on each build.
         */
        SectionedRecyclerViewAdapter coursesAdapter;

        MainPagerAdapter(MainActivity mainActivity)
        {
            super();
            this.mainActivity = mainActivity;
            quizAdapter = new QuizAdapter(mainActivity.getDatabaseHelper().getQuizCursor(), mainActivity);
            var adCursor = mainActivity.getDatabaseHelper().getQuizCursor();
            // This adapter only loads the ads and is never bound, so its cursor is not read.
            new NativeAdCursorAdapter(adCursor, mainActivity);
            // Closed right after the constructor returns; quizAdapter keeps the other cursor open.
            adCursor.close();
            plusAdapter = new PlusGroupAdapter();
            coursesAdapter = new SectionedRecyclerViewAdapter();
        }
        
        @Override
        public int getCount()
        {
            // Four pages, one per tab title; positions outside 0 to 3 fall to the empty-view
            // default.
            return 4;
        }

        @Override
        public boolean isViewFromObject(View view, Object o)
        {
            // Each page object is the page view itself, as returned by instantiateItem.
            return view.equals(o);
        }

        /**
         * Removes the page view; the pager rebuilds it through instantiateItem when it comes back
         * into range.
         */
        @Override
        public void destroyItem(View container, int position, Object object)
        {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup parent, int position)
        {
        
            View view = null;
            switch (position)
            {
                case 0:
                    // Inflated without a parent; the view is attached to the pager once, at the
                    // end of this method.
                    view = LayoutInflater.from(mainActivity.getBaseContext()).inflate(R.layout.fragment_quiz, null, false);
                    var rv = (RecyclerView)view.findViewById(R.id.rv);
                    rv.setLayoutManager(new LinearLayoutManager(mainActivity));
                    rv.setAdapter(quizAdapter);

                break;
                case 1:
                    view = LayoutInflater.from(mainActivity.getBaseContext()).inflate(R.layout.fragment_courses, null, false);
                    var rvCourses = (RecyclerView)view.findViewById(R.id.rv);
                    // A new ContentDatabase on the application context is opened for each build,
                    // separate from the activity's databaseHelper.
                    var database = new ContentDatabase(QuizApplication.getAppContext());
                    var themeCount = database.countCategories();
                    // Themes and their courses are read by index. Each theme becomes one section,
                    // added in theme order; the page is built again after the pager drops it, so
                    // the sections of the last build are removed first.
                    coursesAdapter.removeAllSections();
                    for(int i =  0; i < themeCount; i++)
                    {
                        var themeTitle = database.getCategoryTitle(i);
                        var themeCourseCount = database.countCourses(i);
                        List<CourseItem> courses = new ArrayList<>();
                        for(int j =  0; j < themeCourseCount; j++)
                        {
                            // Takes the course index first and the theme index second, unlike
                            // countCourses and getCategoryTitle, which take the theme index alone.
                            var courseItem = database.getCourse(j, i);
                            courses.add(courseItem);
                        }
                
                        // Each section also receives its theme index i and the parent adapter.
                        coursesAdapter.addSection(
                                 new CourseSectionAdapter(mainActivity,
                                         coursesAdapter, 
                                         themeTitle, 
                                         courses, 
                                         i));
                    }

                    var gridLayoutManager = new GridLayoutManager(QuizApplication.getAppContext(), 2); 
                    // A getSectionItemViewType value of 0 spans both grid columns; any other
                    // value takes one of the two.
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // Section headers take both columns
                            if (coursesAdapter.getSectionItemViewType(position) != 0) {
                                return 1;
                            }
                            return 2;
                        }
                    });
                    
                    // The grid manager is set before the adapter, so the span lookup covers the
                    // first layout.
                    rvCourses.setLayoutManager(gridLayoutManager);
                    rvCourses.setAdapter(coursesAdapter);

                break;

                case 2:
                    view = LayoutInflater.from(mainActivity.getBaseContext()).inflate(R.layout.recycler_view_container, null, false);
                    var rvPlus = (RecyclerView)view.findViewById(R.id.rv);
                    rvPlus.setLayoutManager(new LinearLayoutManager(mainActivity));
                    // Replaces any listener from an earlier build, so a click opens the item's
                    // content once.
                    plusAdapter.setOnItemClickListener((adapter, v, pos) -> onPlusItemClick(adapter, v, pos));
                    rvPlus.setAdapter(plusAdapter);
                break;

                case 3:
                    var inflater = (LayoutInflater)mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // The dark or light profile layout is chosen by night mode; it is inflated
                    // against the parent without attaching, and added at the end.
                    var profileView = (ScrollView)inflater.inflate( ThemeUtils.isNightMode() ?
                            R.layout.fragment_profile_dark:
                            R.layout.fragment_profile, parent, false);
                    var badgesContainer = (LinearLayout)profileView.findViewById(R.id.badges_container);
                    var playedQuizs = (TextView)profileView.findViewById(R.id.profile_stat_playedQuizs);
                    var goodResponsesTextView  = (TextView)profileView.findViewById(R.id.profile_stat_goodResponses);
                    var badResponsesTextView = (TextView)profileView.findViewById(R.id.profile_stat_badResponses);
                    var playedMinTextView = (TextView)profileView.findViewById(R.id.playedMinutes);
                    var bestScoreTextView = (TextView)profileView.findViewById(R.id.profile_stat_bestScore);
                    var perfectQuizzesTextView = (TextView)profileView.findViewById(R.id.profile_stat_perfectQuizes);
                    var totalXpTextView = (TextView)profileView.findViewById(R.id.profile_stat_totalXp);
                    var totalScoreTextView = (TextView)profileView.findViewById(R.id.profile_stat_totalScore);
                    var userLogin = (TextView)profileView.findViewById(R.id.userLogin);
                    var userName = (TextView)profileView.findViewById(R.id.userName);
                    var userMail = (TextView)profileView.findViewById(R.id.userMail);
                    var userMobile = (TextView)profileView.findViewById(R.id.userMobile);
                    var profileImage = (ShapeableImageView)profileView.findViewById(R.id.profile_home_image);
                    var createAccountButton = (Button)profileView.findViewById(R.id.createAccountButton);
                    var modifyAccountButton = (Button)profileView.findViewById(R.id.settingsButton);
                    var foundAllAnswersQuizesTextView = (TextView)profileView.findViewById(R.id.profile_stat_foundAllAnswersQuizes);
                    LinearLayout createAccountContainer = (LinearLayout)profileView.findViewById(R.id.createAccountContainer);
                    // The XP is read once, and every badge card compares against this value.
                    int userXp = QuizUtils.getUserXp();

                    try
                    {
                        String badgesJson = mainActivity.getResources().getString(R.string.quiz_badgesJson);
                        // Each badge object must have name, color, minXp, minScore, pic and desc;
                        // a missing key throws JSONException, which ends the loop, keeps the cards
                        // already added, and lets the stats below still fill.
                        JSONArray badgeList = new JSONArray(badgesJson);
                        for (int i = 0; i < badgeList.length(); i++)
                        {
                            JSONObject curentItem = badgeList.getJSONObject(i);
                            String title = curentItem.getString("name");
                            String color = curentItem.getString("color");
                            int minXp = curentItem.getInt("minXp");
                            String minScoreString = curentItem.getString("minScore");
                            String pictureName = curentItem.getString("pic");
                            String desc = curentItem.getString("desc");

                            CardView badgeItemView = (CardView) inflater.inflate(R.layout.badge_item_view, null);
                            ((TextView)badgeItemView.findViewById(R.id.badgeTitle)).setText(title);
                            ((TextView)badgeItemView.findViewById(R.id.badgeDesc)).setText(desc);
                            // A badge counts as locked while userXp < minXp. For example, with
                            // userXp 50 and minXp 100, the card gets the red marker and the locked
                            // text followed by (100 XP); at 100 XP or more it is green and
                            // unlocked.
                            badgeItemView.findViewById(R.id.badgeMarker).setBackgroundColor(mainActivity.getResources().getColor(userXp < minXp ?
                            R.color.statusBarColour_red :
                            R.color.tabsBgColor_green));
                            ((TextView)badgeItemView.findViewById(R.id.badgeState)).setTextColor(mainActivity.getResources().getColor(userXp < minXp ?
                            R.color.statusBarColour_red :
                            R.color.tabsBgColor_green));
                            ((TextView)badgeItemView.findViewById(R.id.badgeState)).setText(userXp < minXp ?
                            mainActivity.getResources().getString(R.string.quiz_text_badge_locked) + "(" + minXp + " XP)" :
                            mainActivity.getResources().getString(R.string.quiz_text_badge_unLocked));
                            // Locked cards also fade the title and description and show a lock
                            // picture instead of the badge's own.
                            if (userXp < minXp)
                            {
                                ((TextView)badgeItemView.findViewById(R.id.badgeTitle)).setTextColor(mainActivity.getResources().getColor(R.color.veryVeryLightTextForColor));
                                ((TextView)badgeItemView.findViewById(R.id.badgeDesc)).setTextColor(mainActivity.getResources().getColor(R.color.veryVeryLightTextForColor));
                                ((ShapeableImageView)badgeItemView.findViewById(R.id.badgePic)).setImageResource(R.drawable.quiz_locker);
                            }
                            else
                            {
                                // The picture name from the JSON is looked up among the app's
                                // drawables; getIdentifier returns 0 when no drawable has that
                                // name.
                                int resID = QuizUtils.getAppResources().getIdentifier(pictureName, "drawable", mainActivity.getApplicationContext().getPackageName());
                                ((ShapeableImageView)badgeItemView.findViewById(R.id.badgePic)).setImageResource(resID);
                            }

                            // Cards are appended in the order the JSON array lists them.
                            badgesContainer.addView(badgeItemView);
                        }
                    }

                    catch (JSONException ex)
                    {
                        ex.printStackTrace();
                    }

                    userLogin.setText(String.valueOf(QuizUtils.getBadgeTitle(false)));
                    // The name, mail and mobile values each get a " : " prefix so they read as the
                    // value after a label.
                    userName.setText(" : " + QuizUtils.getUserName());
                    userMail.setText(" : " + QuizUtils.getUserEmail());
                    userMobile.setText(" : " + QuizUtils.getUserMobile());

                    playedQuizs.setText(String.valueOf(QuizUtils.getPlayedQuizzes()));
                    goodResponsesTextView.setText(String.valueOf(QuizUtils.getGoodResponses()));
                    badResponsesTextView.setText(String.valueOf(QuizUtils.getBadResponses()));
                    // The played time is stored in minutes and shown through formatDuration.
                    playedMinTextView.setText(QuizUtils.formatDuration(QuizUtils.getPlayedMinutes()));
                    bestScoreTextView.setText(String.valueOf(QuizUtils.getBestScore()));
                    foundAllAnswersQuizesTextView.setText(String.valueOf(QuizUtils.getFoundAllAnswersQuizzes()));
                    perfectQuizzesTextView.setText(String.valueOf(QuizUtils.getPerfectQuizzes()));
                    totalXpTextView.setText(String.valueOf(QuizUtils.getUserXp()));
                    totalScoreTextView.setText(String.valueOf(QuizUtils.getUserScore()));
                    
                    profileImage.setImageDrawable(QuizUtils.getBadgeIcon());

                    Button button ; 
                    View.OnClickListener listener;
                    
                    boolean isUserAccountCreated = QuizUtils.isAccountCreated();
                    // With an account, only the settings button stays and opens the settings
                    // screen. Without one, the create-account container stays, its button gets a
                    // listener that does nothing, and the settings button is hidden.
                    if (isUserAccountCreated)
                    {

                        button = modifyAccountButton;
                        listener = b -> onSettingsClick(b);

                        createAccountContainer.setVisibility(View.GONE);

                    }
                    else
                    {
                        button = createAccountButton;
                        listener = b -> ignoreClick(b);
                        modifyAccountButton.setVisibility(View.GONE);
                       
                    }
                    
                    button.setOnClickListener(listener);
                    
                    view = profileView;
                break;

                default:
                    // Positions outside 0 to 3 get an empty view, so the pager still receives an
                    // object to track.
                    view = new View(mainActivity.getBaseContext());
                break;
            }

            // The page must be added to the container before it is returned; isViewFromObject then
            // matches this same view.
            parent.addView(view);
            return  view;
        }


        private void onSettingsClick(View v)
        {
            Intent intent = new Intent(mainActivity, userSettingsActivity.class);
            mainActivity.startActivity(intent);
        }

        private static void ignoreClick(View v)
        {
        }

        private void onPlusItemClick(BaseQuickAdapter adapter, View v, int pos)
        {
            // The title and the content come from the clicked row, and both are passed on to the
            // content screen.
            String title = plusAdapter.getData().get(pos).getTitle();
            String content =plusAdapter.getData().get(pos).getContent();


            //open content activity
            Intent intent = new Intent(mainActivity, PlusVewActivity.class );

            intent.putExtra(BaseContentActivity.EXTRA_CONTENT, content);
            intent.putExtra(BaseContentActivity.EXTRA_TITLE, title);

            mainActivity.recordBookLaunch();

            mainActivity.startActivity(intent);
        }
    }
}
