/*
 * Strategy that turns the views of a group into DelayedView pairs.
 */
package anim.stagger;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class DelayProvider {
  public abstract List<DelayedView> createDelays(ViewGroup parent, List<View> views);
}
