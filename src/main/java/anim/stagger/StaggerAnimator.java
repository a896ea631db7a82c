package anim.stagger;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts one animation on each child of a group, each after the delay its DelayProvider gives.
 */
public class StaggerAnimator {
  private final ViewGroup group;
  private DelayProvider delayProvider;
  private ValueAnimator animation;

  public StaggerAnimator(ViewGroup group) {
    this.group = group;
  }

  public StaggerAnimator delayProvider(DelayProvider delayProvider) {
    this.delayProvider = delayProvider;
    return this;
  }

  public StaggerAnimator animation(ValueAnimator animation) {
    this.animation = animation;
    return this;
  }

  /**
   * Both delayProvider and animation must be set before this. The given animation is only cloned,
   * never started itself.
   */
  public void start() {
    // The children are listed once, here, so a child added later gets no animation.
    List<View> children = new ArrayList<>();
    for (int i = 0; i < group.getChildCount(); i++) {
      children.add(group.getChildAt(i));
    }
    for (DelayedView delayed : delayProvider.createDelays(group, children)) {
      // Each child gets its own clone, so setting one target does not retarget the others.
      ValueAnimator childAnimation = animation.clone();
      childAnimation.setTarget(delayed.getView());
      // The child takes its first frame now and keeps it until its delay has passed.
      childAnimation.setCurrentFraction(0f);
      delayed.getView().postDelayed(childAnimation::start, delayed.getDelay());
    }
  }
}
