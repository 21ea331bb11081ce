// Stand-in for pager2banner's Banner (io.github.zguop:pager2Banner, not served), under the
// obfuscated names its caller uses: a ViewPager2 of the adapter's pages with an indicator, turning
// to the next page every a(long) ms while a(true) auto-play is on and the banner is shown.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The turn loop stops for good once a tick finds auto-play off or fewer than two pages, and only
 * setAdapter or reattaching starts it again, so a(true) and a(long) belong before setAdapter; the
 * last page wraps to page 0.
 */
public class Banner extends RelativeLayout {
    private final ViewPager2 pager;
    private boolean autoPlay;
    private long turningTime = 3000;
    private Indicator indicator;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = pager.getAdapter();
            if (autoPlay && adapter != null && adapter.getItemCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getItemCount());
                postDelayed(this, turningTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.onPageSelected(position);
            }
        });
    }

    public Banner a(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner a(long turningTime) {
        this.turningTime = turningTime;
        return this;
    }

    public Banner setIndicator(Indicator indicator) {
        if (this.indicator != null) removeView(this.indicator.getView());
        this.indicator = indicator;
        addView(indicator.getView());
        return this;
    }

    public Banner setOrientation(int orientation) {
        pager.setOrientation(orientation);
        return this;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        pager.setAdapter(adapter);
        if (indicator != null) indicator.onPageCount(adapter.getItemCount());
        restart();
    }

    private void restart() {
        removeCallbacks(turn);
        if (isAttachedToWindow()) postDelayed(turn, turningTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
