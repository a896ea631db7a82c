/*
 * Starts the content screen with a title and an HTML body in its intent extras, then checks what
 * it shows. The toolbar takes the title, and the content view shows the HTML as plain text with
 * its tags gone while keeping the link as a BoldLinkSpan that carries the href.
 */
package zalverex.babalola.linformatique;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.Spanned;
import android.widget.TextView;

import com.williems.linformatique.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.quiz.BoldLinkSpan;
import home.BaseContentActivity;

@RunWith(RobolectricTestRunner.class)
public class PlusVewActivityTest {
    @Test
    public void theContentScreenShowsItsTitleAndHtmlWithBoldLinks() {
        Intent intent = new Intent()
                .putExtra(BaseContentActivity.EXTRA_TITLE, "Glossaire")
                .putExtra(BaseContentActivity.EXTRA_CONTENT, "<b>Octet</b> : voir <a href=\"https://example.org\">le lexique</a>");
        PlusVewActivity activity = Robolectric.buildActivity(PlusVewActivity.class, intent).setup().get();
        TextView content = activity.findViewById(R.id.content);
        assertEquals("Glossaire", activity.toolbar.getTitle());
        // Only the visible text is left: the b and a tags are dropped, and "le lexique" stays in
        // place of the link.
        assertEquals("Octet : voir le lexique", content.getText().toString());
        // getSpans searches the whole text for BoldLinkSpan only, so links[0] throws when the link
        // was given any other span type.
        BoldLinkSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), BoldLinkSpan.class);
        assertEquals("https://example.org", links[0].getURL());
    }
}
