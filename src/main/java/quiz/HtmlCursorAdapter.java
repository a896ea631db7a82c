/*
 * Cursor-backed list adapter that renders each bound column value as HTML, with URL spans passed
 * through QuizUtils.replaceUrlSpans before display.
 */
package quiz;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.text.SpannableString;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import app.quiz.QuizUtils;

public class HtmlCursorAdapter extends SimpleCursorAdapter {

	public HtmlCursorAdapter(Context context, int layout, Cursor c,
							 String[] from, int[] to) {
		super(context, layout, c, from, to);
	}

	@Override
	public void setViewText(TextView v, String text) {
		// Html.fromHtml parses the markup into styled spans.
		SpannableString spannableString = new SpannableString(Html.fromHtml(text));
		v.setText(QuizUtils.replaceUrlSpans(spannableString));
	}
}
