/*
 * Base screen that reads a title and an HTML string from its intent extras, shows the title, and
 * renders the HTML into the content view with clickable, restyled links; setShowToolbar turns the
 * toolbar on or off.
 */
package home;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.williems.linformatique.R;

import app.quiz.QuizUtils;

import zalverex.babalola.linformatique.BaseActivity;

/**
 * Shows a title in the toolbar and an HTML content whose links are drawn as bold links.
 */
public abstract class BaseContentActivity extends BaseActivity {
    /**
     * Intent extra keys that callers fill with the HTML content and the title.
     */
    public static String EXTRA_CONTENT = "content";
    public static String EXTRA_TITLE = "contentTitle";

    public void setShowToolbar(Boolean showToolbar) {
        setToolbarEnabled(showToolbar);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_plus_vew;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        TextView content = findViewById(R.id.content);
        // Html.fromHtml gives a Spanned; copying it into a SpannableString lets replaceUrlSpans
        // remove and add spans.
        content.setText(QuizUtils.replaceUrlSpans(new SpannableString(Html.fromHtml(getIntent().getStringExtra(EXTRA_CONTENT)))));
        // Without LinkMovementMethod the links would not react to taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
