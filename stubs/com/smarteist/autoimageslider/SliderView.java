/*
 * Stand-in for the image slider library's view (the library is not served here): it shows the
 * adapter's page at the current position above a row of indicator dots, and once started moves
 * one page, back and forth, every scrollTimeInSec seconds. Page animations are not drawn.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout {
    private final FrameLayout page;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cycle = this::cycleOnce;
    private SliderViewAdapter<?> adapter;
    private OnIndicatorClickListener indicatorClickListener;
    private int currentPagePosition;
    private int scrollTimeInSec = 2;
    private boolean movingLeft;
    private int indicatorSelectedColor = Color.WHITE;
    private int indicatorUnselectedColor = Color.GRAY;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        page = new FrameLayout(context);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataSetChanged(this::showCurrentPage);
        showCurrentPage();
    }

    /**
     * Empty in this stub, so no indicator animation is drawn, unlike the library, which animates
     * the dots in the given style.
     */
    public void setIndicatorAnimation(IndicatorAnimationType type) {
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    /** Only back and forth (2), the direction the app sets, is cycled. */
    public void setAutoCycleDirection(int direction) {
    }

    public void setIndicatorSelectedColor(int color) {
        indicatorSelectedColor = color;
        colorDots();
    }

    public void setIndicatorUnselectedColor(int color) {
        indicatorUnselectedColor = color;
        colorDots();
    }

    public int getScrollTimeInSec() {
        return scrollTimeInSec;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void startAutoCycle() {
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    public void setOnIndicatorClickListener(OnIndicatorClickListener listener) {
        indicatorClickListener = listener;
    }

    public void setCurrentPagePosition(int position) {
        currentPagePosition = position;
        showCurrentPage();
    }

    private void cycleOnce() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 1) {
            if (currentPagePosition == 0 || currentPagePosition == count - 1) {
                movingLeft = currentPagePosition == count - 1;
            }
            setCurrentPagePosition((currentPagePosition + (movingLeft ? count - 1 : 1)) % count);
        }
        handler.postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    private void showCurrentPage() {
        page.removeAllViews();
        indicator.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            return;
        }
        currentPagePosition = Math.min(Math.max(currentPagePosition, 0), count - 1);
        page.addView(adapter.createPage(page, currentPagePosition),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            int position = i;
            dot.setOnClickListener(v -> {
                if (indicatorClickListener != null) {
                    indicatorClickListener.onIndicatorClicked(position);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            indicator.addView(dot, params);
        }
        colorDots();
    }

    private void colorDots() {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setBackgroundColor(i == currentPagePosition ? indicatorSelectedColor : indicatorUnselectedColor);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    public interface OnIndicatorClickListener {
        void onIndicatorClicked(int position);
    }
}
