// Stand-in for the SlidingRootNav library (not served): a working replacement with the members
// that SlidingRootNavBuilder calls. The menu opens and closes when asked (no drag gestures); the
// content moves aside, transformed by the root transformation.
package com.yarolegovich.slidingrootnav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.drawer.MenuController;
import callback.DragStateListener;
import callback.MenuListener;
import transform.ViewTransformer;

public class SlidingRootNavLayout extends FrameLayout implements MenuController {
    private final List<DragStateListener> dragStateListeners = new ArrayList<>();
    private final List<MenuListener> dragListeners = new ArrayList<>();
    private ViewTransformer rootTransformation;
    private SlideGravity gravity = SlideGravity.LEFT;
    private View rootView;
    private int maxDragDistance;
    private boolean contentClickableWhenMenuOpened = true;
    private boolean menuLocked;
    private float dragProgress;
    private ValueAnimator animator;

    public SlidingRootNavLayout(Context context) {
        super(context);
    }

    public void setRootTransformation(ViewTransformer rootTransformation) {
        this.rootTransformation = rootTransformation;
    }

    public void setMaxDragDistance(int maxDragDistance) {
        this.maxDragDistance = maxDragDistance;
    }

    public void setGravity(SlideGravity gravity) {
        this.gravity = gravity;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public void setContentClickableWhenMenuOpened(boolean clickable) {
        this.contentClickableWhenMenuOpened = clickable;
    }

    public void addDragStateListener(DragStateListener listener) {
        dragStateListeners.add(listener);
    }

    public void addDragListener(MenuListener listener) {
        dragListeners.add(listener);
    }

    public void setMenuLocked(boolean locked) {
        this.menuLocked = locked;
    }

    @Override
    public boolean isMenuLocked() {
        return menuLocked;
    }

    @Override
    public boolean isMenuOpened() {
        return dragProgress == 1f;
    }

    @Override
    public void openMenu(boolean animated) {
        moveTo(1f, animated);
    }

    @Override
    public void closeMenu(boolean animated) {
        moveTo(0f, animated);
    }

    private void moveTo(float target, boolean animated) {
        if (animator != null) {
            animator.cancel();
        }
        for (DragStateListener listener : dragStateListeners) {
            listener.onDragStart();
        }
        if (!animated) {
            applyProgress(target);
            notifyDragEnd();
            return;
        }
        animator = ValueAnimator.ofFloat(dragProgress, target);
        animator.addUpdateListener(animation -> applyProgress((float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                notifyDragEnd();
            }
        });
        animator.start();
    }

    private void applyProgress(float progress) {
        dragProgress = progress;
        rootTransformation.transformPage(progress, rootView);
        int direction = gravity == SlideGravity.LEFT ? 1 : -1;
        rootView.setTranslationX(direction * maxDragDistance * progress);
        for (MenuListener listener : dragListeners) {
            listener.onDrag(progress);
        }
    }

    private void notifyDragEnd() {
        for (DragStateListener listener : dragStateListeners) {
            listener.onDragEnd(isMenuOpened());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With the menu open and the content not clickable, a tap on the content closes the menu.
        if (isMenuOpened() && !contentClickableWhenMenuOpened && event.getAction() == MotionEvent.ACTION_DOWN) {
            Rect bounds = new Rect();
            rootView.getHitRect(bounds);
            if (bounds.contains((int) event.getX(), (int) event.getY())) {
                closeMenu(true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
