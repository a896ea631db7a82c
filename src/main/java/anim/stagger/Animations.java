package anim.stagger;

import android.animation.ObjectAnimator;
import android.view.View;

public class Animations {
  /**
   * Fades the view in from transparent over the given milliseconds.
   */
  public static ObjectAnimator fadeIn(View view, long durationMillis) {
    // The fade always starts at alpha 0, whatever alpha the view has now.
    return ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(durationMillis);
  }
}
