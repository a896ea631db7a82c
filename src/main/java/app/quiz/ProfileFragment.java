package app.quiz;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.material.imageview.ShapeableImageView;
import com.williems.linformatique.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zalverex.babalola.linformatique.userSettingsActivity;

/**
 * A {@link Fragment} showing the user's profile, statistics and badges.
 */
public class ProfileFragment extends Fragment {

    ProfileFragment profileFragment;
    private FragmentListener mListener;
    private FbLoginListener fbLoginListener;

    LinearLayout badgesContainer;
    LinearLayout createAccountContainer;
    TextView playedQuizsText;
    TextView goodResponsesText;
    TextView badResponsesText;
    TextView playedMinutesText;
    TextView bestScoreText;
    TextView allAnswersFoundText;
    TextView perfectQuizzesText;
    TextView totalXpText;
    TextView totalScoreText;
    TextView loginText;
    TextView nameText;
    TextView mailText;
    TextView mobileText;
    Button createAccountButton;
    Button fbLoginButton;
    Button settingsButton;

    public ProfileFragment() {

    }

    public void requestFbLogin() {
        if (null != fbLoginListener) {
            fbLoginListener.onFbLoginRequested();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        QuizUtils.logScreenView("Profile");
    }


    /**
     * Called with the activity on which this fragment gets attached.
     *
     * @param activity The hosting activity, which must implement both {@link FragmentListener}
     *                 and {@link FbLoginListener} so this fragment can communicate with it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host activity must implement both interfaces; a failed cast is rethrown with a
        // message naming what is required.
        try {
            mListener = (FragmentListener) activity;
            fbLoginListener = (ProfileFragment.FbLoginListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener and OnfbLoginButtonListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
        // Kept so the create-account click handler can pass this fragment to the dialog, because
        // inside the anonymous listener "this" refers to the listener.
        profileFragment = this;
    }

    /**
     * Builds the profile view: user data, statistics and the list of badges.
     *
     * @param inflater           The inflater {@link android.view.LayoutInflater}
     * @param container          The container {@link android.view.ViewGroup}
     * @param savedInstanceState The Android state
     * @return The inflated XML hierarchy as {@link android.view.View}
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        final ScrollView scrollView;
        // The layout is chosen by night mode, so both layouts must contain every view id looked up
        // below.
        if (ThemeUtils.isNightMode()) {
            scrollView = (ScrollView) inflater.inflate(R.layout.fragment_profile_dark, container, false);
        } else {
            scrollView = (ScrollView) inflater.inflate(R.layout.fragment_profile, container, false);
        }
        //profile badges container
        badgesContainer = (LinearLayout) scrollView.findViewById(R.id.badges_container);
        //container for not connected user
        createAccountContainer = (LinearLayout) scrollView.findViewById(R.id.createAccountContainer);
        //statistics
        playedQuizsText = (TextView) scrollView.findViewById(R.id.profile_stat_playedQuizs);
        goodResponsesText = (TextView) scrollView.findViewById(R.id.profile_stat_goodResponses);
        badResponsesText = (TextView) scrollView.findViewById(R.id.profile_stat_badResponses);
        playedMinutesText = (TextView) scrollView.findViewById(R.id.playedMinutes);
        bestScoreText = (TextView) scrollView.findViewById(R.id.profile_stat_bestScore);
        allAnswersFoundText = (TextView) scrollView.findViewById(R.id.profile_stat_foundAllAnswersQuizes);
        perfectQuizzesText = (TextView) scrollView.findViewById(R.id.profile_stat_perfectQuizes);
        totalXpText = (TextView) scrollView.findViewById(R.id.profile_stat_totalXp);
        totalScoreText = (TextView) scrollView.findViewById(R.id.profile_stat_totalScore);
        //user data
        loginText = (TextView) scrollView.findViewById(R.id.userLogin);
        nameText = (TextView) scrollView.findViewById(R.id.userName);
        mailText = (TextView) scrollView.findViewById(R.id.userMail);
        mobileText = (TextView) scrollView.findViewById(R.id.userMobile);
        //button view for user account creation and login
        createAccountButton = (Button) scrollView.findViewById(R.id.createAccountButton);
        fbLoginButton = (Button) scrollView.findViewById(R.id.fbLoginButton);
        //button view for user settings
        settingsButton = (Button) scrollView.findViewById(R.id.settingsButton);
        //user home picture
        ShapeableImageView homePic = (ShapeableImageView) scrollView.findViewById(R.id.profile_home_image);
        // XP is read once and compared with each badge's minXp. A badge unlocks when userXp >=
        // minXp: 150 XP against a minXp of 150 is unlocked, while 149 shows locked with "(150
        // XP)".
        int userXp = QuizUtils.getUserXp();
        //get app badges from string JSON
        try {
            // Every badge object needs name, color, minXp, minScore, pic and desc, and minXp must
            // be an int. A bad entry throws JSONException and ends the loop, so earlier badges
            // stay added and later ones are skipped.
            JSONArray jsonArray = new JSONArray(getResources().getString(R.string.quiz_badgesJson));
            //building badges layouts
            for (int j = 0; j < jsonArray.length(); j++) {
                //get badge item JSON object
                JSONObject badgeObj = jsonArray.getJSONObject(j);
                //get infos from JSON object
                String title = badgeObj.getString("name");
                String color = badgeObj.getString("color");
                int minXp = badgeObj.getInt("minXp");
                String minScore = badgeObj.getString("minScore");
                String pic = badgeObj.getString("pic");
                String desc = badgeObj.getString("desc");
                //badge layout
                CardView badgeView = (CardView) getActivity().getLayoutInflater().inflate(R.layout.badge_item_view, null);
                ((TextView) badgeView.findViewById(R.id.badgeTitle)).setText(title);
                ((TextView) badgeView.findViewById(R.id.badgeDesc)).setText(desc);
                //badge item marker color
                badgeView.findViewById(R.id.badgeMarker).setBackgroundColor(getResources().getColor(userXp < minXp ? R.color.statusBarColour_red : R.color.tabsBgColor_green));
                //badge item text (locked or unlocked)
                ((TextView) badgeView.findViewById(R.id.badgeState)).setTextColor(getResources().getColor(userXp < minXp ? R.color.statusBarColour_red : R.color.tabsBgColor_green));
                ((TextView) badgeView.findViewById(R.id.badgeState)).setText(userXp < minXp ? getResources().getString(R.string.quiz_text_badge_locked) + "(" + minXp + " XP)" : getResources().getString(R.string.quiz_text_badge_unLocked));
                //change title color of locked item
                if(userXp<minXp) {
                    ((TextView) badgeView.findViewById(R.id.badgeTitle)).setTextColor(getResources().getColor(R.color.veryVeryLightTextForColor));
                    ((TextView) badgeView.findViewById(R.id.badgeDesc)).setTextColor(getResources().getColor(R.color.veryVeryLightTextForColor));
                    //setting default lock picture
                    ((ShapeableImageView) badgeView.findViewById(R.id.badgePic)).setImageResource(R.drawable.quiz_locker);
                }else{
                    //get picture from drawable if unlocked
                    int picId=QuizUtils.getAppResources().getIdentifier(pic, "drawable",  QuizApplication.getAppContext().getPackageName());
                    //setting item picture
                    ((ShapeableImageView) badgeView.findViewById(R.id.badgePic)).setImageResource(picId);
                }
                //add badge view to container
                badgesContainer.addView(badgeView);
            }
        }catch (JSONException e) {
            // The exception is only logged, so the user data and statistics below are still filled
            // in.
            e.printStackTrace();
        }
        //user data
        loginText.setText(String.valueOf(QuizUtils.getUserLogin()));
        // Name, mail and mobile get a " : " separator after their label, while the login is shown
        // bare.
        nameText.setText(" : " + QuizUtils.getUserName());
        mailText.setText(" : " + QuizUtils.getUserEmail());
        mobileText.setText(" : " + QuizUtils.getUserMobile());
        //statistics
        playedQuizsText.setText(String.valueOf(QuizUtils.getPlayedQuizzes()));
        goodResponsesText.setText(String.valueOf(QuizUtils.getGoodResponses()));
        badResponsesText.setText(String.valueOf(QuizUtils.getBadResponses()));
        // Played minutes go through formatDuration instead of being shown as a raw number.
        playedMinutesText.setText(QuizUtils.formatDuration(QuizUtils.getPlayedMinutes()));
        bestScoreText.setText(String.valueOf(QuizUtils.getBestScore()));
        allAnswersFoundText.setText(String.valueOf(QuizUtils.getFoundAllAnswersQuizzes()));
        perfectQuizzesText.setText(String.valueOf(QuizUtils.getPerfectQuizzes()));
        totalXpText.setText(String.valueOf(QuizUtils.getUserXp()));
        totalScoreText.setText(String.valueOf(QuizUtils.getUserScore()));
        // With an account, the create-account block is hidden and settings opens the settings
        // screen. Without one, the settings button is hidden and the create-account and Facebook
        // buttons are wired instead.
        if (QuizUtils.isAccountCreated()) {
            createAccountContainer.setVisibility(View.GONE);
            //settings button action
            settingsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //open the user settings
                    Intent userSettingsIntent = new Intent(getActivity(), userSettingsActivity.class);
                    startActivity(userSettingsIntent);
                }
            });
        } else {//user not logged on
            //hide user settings button
            settingsButton.setVisibility(View.GONE);
            //action for create account button
            createAccountButton.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              // The create-account dialog gets this fragment and is shown under
                              // the tag "create Account".
                              final PlaceholderFragment newFragment = PlaceholderFragment.newInstance(profileFragment);
                              newFragment.show(getActivity().getSupportFragmentManager(), "create Account");
                          }
                      }
            );
            //login with facebook button style, bg color and click listener
            Drawable bg = fbLoginButton.getBackground();
            // MULTIPLY blends fbColor into the button's existing background instead of replacing
            // it.
            bg.setColorFilter(QuizUtils.getAppResources().getColor(R.color.fbColor), PorterDuff.Mode.MULTIPLY);
            fbLoginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This does nothing after onDetach, because the listener is then null and the
                    // null check skips the call.
                    requestFbLogin();
                }
            });

        }
        return scrollView;
    }

    /**
     * Drops the reference to the {@link #fbLoginListener} when this fragment is detached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Only the login listener is cleared here; mListener keeps its reference.
        fbLoginListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface FragmentListener {

    }

    public interface FbLoginListener {
        public void onFbLoginRequested();
    }
}
