/*
 * Gives views evenly spaced delays, in list order.
 */
package anim.stagger;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class LinearDelayProvider extends DelayProvider {
  private final long delayMillis;

  public LinearDelayProvider(long delayMillis) {
    this.delayMillis = delayMillis;
  }

  @Override
  public List<DelayedView> createDelays(ViewGroup group, List<View> views) {
    List<DelayedView> delays = new ArrayList<>();
    // Delays start at 0 and grow by delayMillis per view. With 50 and three views they are 0, 50
    // and 100; an empty list gives an empty result.
    long delayIterator = 0;
    for (View view : views) {
      delays.add(new DelayedView(view, delayIterator));
      delayIterator += delayMillis;
    }
    return delays;
  }
}
