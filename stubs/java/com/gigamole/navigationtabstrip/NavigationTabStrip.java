// Stand-in for NavigationTabStrip (not served): titles across the width, the active one in the active
// colour over a strip that slides to it; a tap selects the pager's page and the strip follows the pager.
package com.gigamole.navigationtabstrip;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

public class NavigationTabStrip extends View {
    public enum StripType { LINE, POINT }

    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stripPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = new ValueAnimator();
    private String[] titles = {};
    private int index;
    private float stripPosition;
    private float stripWeight = 6;
    private float cornersRadius;
    private StripType stripType = StripType.LINE;
    private int activeColor = Color.BLACK;
    private int inactiveColor = Color.GRAY;
    private ViewPager pager;

    public NavigationTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator(2));
        animator.addUpdateListener(a -> {
            stripPosition = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    public void setTitles(String... titles) {
        this.titles = titles;
        invalidate();
    }

    public String[] getTitles() {
        return titles;
    }

    public void setTabIndex(int index) {
        if (pager != null) {
            pager.setCurrentItem(index);
        }
        moveStrip(index);
    }

    private void moveStrip(int index) {
        this.index = index;
        animator.cancel();
        if (isLaidOut()) {
            animator.setFloatValues(stripPosition, index);
            animator.start();
        } else {
            stripPosition = index;
        }
        invalidate();
    }

    public void setViewPager(ViewPager pager, int index) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                moveStrip(position);
            }
        });
        setTabIndex(index);
    }

    public void setStripColor(int color) {
        stripPaint.setColor(color);
        invalidate();
    }

    public void setStripWeight(float weight) {
        stripWeight = weight;
        invalidate();
    }

    // How strongly the strip's slide decelerates.
    public void setStripFactor(float factor) {
        animator.setInterpolator(new DecelerateInterpolator(factor));
    }

    public void setStripType(StripType type) {
        stripType = type;
        invalidate();
    }

    public void setCornersRadius(float radius) {
        cornersRadius = radius;
        invalidate();
    }

    public void setAnimationDuration(int duration) {
        animator.setDuration(duration);
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        invalidate();
    }

    public void setActiveColor(int color) {
        activeColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (titlePaint.getTextSize() * 3);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.length == 0) {
            return;
        }
        float tabWidth = getWidth() / (float) titles.length;
        float baseline = (getHeight() - titlePaint.ascent() - titlePaint.descent()) / 2;
        for (int i = 0; i < titles.length; i++) {
            titlePaint.setColor(i == index ? activeColor : inactiveColor);
            canvas.drawText(titles[i], tabWidth * (i + 0.5f), baseline, titlePaint);
        }
        float left = tabWidth * stripPosition;
        if (stripType == StripType.LINE) {
            canvas.drawRoundRect(left, getHeight() - stripWeight, left + tabWidth, getHeight(),
                    cornersRadius, cornersRadius, stripPaint);
        } else {
            canvas.drawCircle(left + tabWidth / 2, getHeight() - stripWeight, stripWeight / 2, stripPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && titles.length > 0) {
            int tab = (int) (event.getX() * titles.length / getWidth());
            setTabIndex(Math.max(0, Math.min(titles.length - 1, tab)));
        }
        return true;
    }
}
