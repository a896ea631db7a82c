/*
 * Immutable pairing of a view with a delay value, as produced by a DelayProvider.
 */
package anim.stagger;

import android.view.View;

public class DelayedView {
  private final View view;
  private final long delay;

  public DelayedView(View view, long delay) {
    this.view = view;
    this.delay = delay;
  }

  public long getDelay() {
    return delay;
  }

  public View getView() {
    return view;
  }
}
