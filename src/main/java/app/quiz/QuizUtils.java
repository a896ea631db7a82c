/*
 * Reads and increases integer counters of the user's progress in the default shared preferences.
 * It derives the current and next badge from the XP counter and a JSON array string resource,
 * reads account fields, and offers formatting, toast, link and store helpers. Every preference
 * access goes through getPrefs on the application context, so QuizApplication.onCreate must have
 * run first.
 */
package app.quiz;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.util.Log;
import android.widget.Toast;

import com.williems.linformatique.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.NextBadge;
import zalverex.babalola.linformatique.PremiumActivity;

/**
 * The user's progress, kept in the default shared preferences, the badges it unlocks, the user's
 * account data and small helpers shared by the screens.
 */
public class QuizUtils {
    /**
     * Preference keys of the counters; renaming one loses the value stored under the old key.
     */
    private static final String USER_XP = "user_xp";
    private static final String USER_SCORE = "user_score";
    private static final String BEST_SCORE = "best_score";
    private static final String GOOD_RESPONSES = "good_responses";
    private static final String BAD_RESPONSES = "bad_responses";
    private static final String PLAYED_QUIZZES = "played_quizzes";
    private static final String PLAYED_SECONDS = "played_seconds";
    private static final String PERFECT_QUIZZES = "perfect_quizzes";
    private static final String FOUND_ALL_ANSWERS_QUIZZES = "found_all_answers_quizzes";

    public static SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(QuizApplication.getAppContext());
    }

    public static Resources getAppResources() {
        return QuizApplication.getAppContext().getResources();
    }

    /**
     * A key never written reads as 0.
     */
    private static int get(String key) {
        return getPrefs().getInt(key, 0);
    }

    /**
     * Read-modify-write that stores the current value plus amount. apply() updates the in-memory
     * preferences at once and writes to disk in the background, so a following get already sees
     * the sum. A negative amount lowers the counter.
     */
    private static void add(String key, int amount) {
        getPrefs().edit().putInt(key, get(key) + amount).apply();
    }

    public static int getUserXp() {
        return get(USER_XP);
    }

    public static void addUserXp(int xp) {
        add(USER_XP, xp);
    }

    public static int getUserScore() {
        return get(USER_SCORE);
    }

    public static void addUserScore(int score) {
        add(USER_SCORE, score);
    }

    public static int getBestScore() {
        return get(BEST_SCORE);
    }

    /**
     * Kept only when it beats the best score so far.
     */
    public static void saveBestScore(int score) {
        // An equal score leaves the stored best unchanged; with no best stored it reads 0, so only
        // a positive score is saved the first time.
        if (score > getBestScore()) {
            getPrefs().edit().putInt(BEST_SCORE, score).apply();
        }
    }

    public static int getGoodResponses() {
        return get(GOOD_RESPONSES);
    }

    public static void addGoodResponses(int count) {
        add(GOOD_RESPONSES, count);
    }

    public static int getBadResponses() {
        return get(BAD_RESPONSES);
    }

    public static void addBadResponses(int count) {
        add(BAD_RESPONSES, count);
    }

    public static int getPlayedQuizzes() {
        return get(PLAYED_QUIZZES);
    }

    public static void addPlayedQuizzes(int count) {
        add(PLAYED_QUIZZES, count);
    }

    /**
     * The time played, in seconds.
     */
    public static int getPlayedMinutes() {
        return get(PLAYED_SECONDS);
    }

    /**
     * Adds seconds to the same counter that getPlayedMinutes reads.
     */
    public static void addPlayedMinutes(int seconds) {
        add(PLAYED_SECONDS, seconds);
    }

    public static int getPerfectQuizzes() {
        return get(PERFECT_QUIZZES);
    }

    public static void addPerfectQuizzes(int count) {
        add(PERFECT_QUIZZES, count);
    }

    public static int getFoundAllAnswersQuizzes() {
        return get(FOUND_ALL_ANSWERS_QUIZZES);
    }

    public static void addFoundAllAnswersQuizzes(int count) {
        add(FOUND_ALL_ANSWERS_QUIZZES, count);
    }

    /**
     * The badges in order of their minXp; a badge is unlocked once the user's XP reaches it.
     */
    private static JSONArray getBadges() {
        try {
            // Parsed anew on every call; a string that is not a JSON array fails at once rather
            // than yielding no badges.
            return new JSONArray(getAppResources().getString(R.string.quiz_badgesJson));
        } catch (JSONException e) {
            throw new IllegalStateException("quiz_badgesJson is not a JSON array", e);
        }
    }

    /**
     * The first badge the user's XP has not reached yet; the last badge once all are unlocked.
     */
    public static NextBadge getNextBadge() {
        return badge(true);
    }

    /**
     * With next false, returns the last badge whose minXp the XP has reached; with next true, the
     * first it has not reached, or the last badge when all are reached. For example, with minXps
     * 0, 100 and 300 and 150 XP, false gives the 100 badge and true gives the 300 badge; with 400
     * XP both give the 300 badge.
     */
    private static NextBadge badge(boolean next) {
        JSONArray badges = getBadges();
        int xp = getUserXp();
        try {
            // Starting at the first badge means XP below every minXp yields the first badge either
            // way; an empty array throws here and becomes the IllegalStateException below.
            JSONObject found = badges.getJSONObject(0);
            for (int i = 0; i < badges.length(); i++) {
                JSONObject badge = badges.getJSONObject(i);
                if (xp < badge.getInt("minXp")) {
                    if (next) {
                        found = badge;
                    }
                    break;
                }
                // Reached badges are carried along until the first unreached one stops the loop.
                found = badge;
            }
            return new NextBadge(found.getString("name"), found.getInt("minXp"), found.getString("pic"),
                    found.getString("desc"));
        } catch (JSONException e) {
            throw new IllegalStateException("a badge of quiz_badgesJson lacks a field", e);
        }
    }

    /**
     * The title of the user's badge, or of the next one to unlock.
     */
    public static String getBadgeTitle(boolean next) {
        return badge(next).getName();
    }

    public static Drawable getBadgeIcon() {
        Context context = QuizApplication.getAppContext();
        // The badge's pic field names a drawable of this package; getIdentifier returns 0 when
        // there is none.
        int resId = getAppResources().getIdentifier(badge(false).getPicture(), "drawable", context.getPackageName());
        return context.getDrawable(resId);
    }

    public static boolean isAccountCreated() {
        return getPrefs().getBoolean("account_created", false);
    }

    public static String getUserLogin() {
        // Account fields read as the empty string when unset.
        return getPrefs().getString("user_login", "");
    }

    public static String getUserName() {
        return getPrefs().getString("user_name", "");
    }

    public static String getUserEmail() {
        return getPrefs().getString("user_mail", "");
    }

    public static String getUserMobile() {
        return getPrefs().getString("user_mobile", "");
    }

    /**
     * Seconds as "2mn 5s".
     */
    public static String formatDuration(int seconds) {
        // Integer division and remainder: 125 gives "2mn 5s", and 59 gives "0mn 59s".
        return seconds / 60 + "mn " + seconds % 60 + "s";
    }

    public static int multiplyByFive(int value) {
        return value * 5;
    }

    /**
     * The letter for a position: 0 gives "A", 1 "B".
     */
    public static String getLetter(int position) {
        // Adds the position to the char code of A, so 2 gives "C"; positions past 25 run past Z.
        return String.valueOf((char) ('A' + position));
    }

    /**
     * Draws the text's links with BoldLinkSpan.
     */
    public static Spannable replaceUrlSpans(Spannable text) {
        // Each URLSpan is swapped for a BoldLinkSpan over the same range and URL; the text is
        // changed in place and also returned.
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new BoldLinkSpan(span.getURL()), start, end, 0);
        }
        return text;
    }

    public static void showShortToast(String text) {
        Toast.makeText(QuizApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String text) {
        Toast.makeText(QuizApplication.getAppContext(), text, Toast.LENGTH_LONG).show();
    }

    /**
     * Opens the premium screen; with reuseTop an open premium screen is reused, not stacked.
     */
    public static void openPremiumScreen(Context context, boolean reuseTop) {
        Intent intent = new Intent(context, PremiumActivity.class);
        if (reuseTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        context.startActivity(intent);
    }

    /**
     * The store app's page for the package, or its web page when no store app is installed.
     */
    public static void openAppInStore(String packageName, Context context) {
        try {
            // The market scheme needs a store app; without one, startActivity throws
            // ActivityNotFoundException and the https page is opened instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void logScreenView(String screenName) {
        Log.d("ScreenView", screenName);
    }

    public static void logQuizEndedEvents(String quizName, int seconds) {
        // Logs the quiz name together with its duration as formatted by formatDuration.
        Log.d("QuizEnded", quizName + " " + formatDuration(seconds));
    }
}
