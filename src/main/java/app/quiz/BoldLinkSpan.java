/*
 * Link span that draws its text bold, without underline, in the theme's night-mode colour.
 */
package app.quiz;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class BoldLinkSpan extends URLSpan {
  public BoldLinkSpan(String url) {
    super(url);
  }

  @Override
  public void updateDrawState(TextPaint paint) {
    // The superclass sets link colour and underline first; the lines below then override both.
    super.updateDrawState(paint);
    paint.setUnderlineText(false);
    paint.setFakeBoldText(true);
    paint.setColor(ThemeUtils.getNightModeColor());
  }
}
