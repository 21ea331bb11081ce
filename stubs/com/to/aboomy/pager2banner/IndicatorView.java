// Stand-in for pager2banner's IndicatorView (io.github.zguop:pager2Banner, not served), under the
// obfuscated setter names its caller uses: a row of dots, the current page's dot wider and in the
// selected colour. b(float) ratio, a(float) radius, d(float) selected ratio, c(float) selected
// radius (dp), c(int) style (0: round), a(int) colour, b(int) selected colour.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Each dot is a rounded rectangle 2·radius·ratio wide followed by a gap of one radius, the last
 * dot included: at density 2 with the defaults, three pages measure 3 × (12 + 6) = 54 by 12 px.
 */
public class IndicatorView extends View implements Indicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float ratio = 1f;
    private float radius;
    private float selectedRatio = 1f;
    private float selectedRadius;
    private int color;
    private int selectedColor;
    private int count;
    private int current;

    public IndicatorView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        radius = selectedRadius = 3 * density;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (8 * density);
        setLayoutParams(params);
    }

    public IndicatorView b(float ratio) {
        this.ratio = ratio;
        return this;
    }

    public IndicatorView a(float radius) {
        this.radius = radius * density;
        return this;
    }

    public IndicatorView d(float selectedRatio) {
        this.selectedRatio = selectedRatio;
        return this;
    }

    public IndicatorView c(float selectedRadius) {
        this.selectedRadius = selectedRadius * density;
        return this;
    }

    /**
     * This stub ignores the style and always draws rounded rectangles, unlike the library, which
     * draws the chosen style.
     */
    public IndicatorView c(int style) {
        return this;
    }

    public IndicatorView a(int color) {
        this.color = color;
        return this;
    }

    public IndicatorView b(int selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPageCount(int count) {
        this.count = count;
        requestLayout();
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    private float width(int i) {
        return i == current ? 2 * selectedRadius * selectedRatio : 2 * radius * ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float w = 0;
        for (int i = 0; i < count; i++) w += width(i) + radius;
        setMeasuredDimension((int) w, (int) (2 * Math.max(radius, selectedRadius)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = 0;
        for (int i = 0; i < count; i++) {
            float r = i == current ? selectedRadius : radius;
            paint.setColor(i == current ? selectedColor : color);
            canvas.drawRoundRect(new RectF(x, getHeight() / 2f - r, x + width(i), getHeight() / 2f + r), r, r, paint);
            x += width(i) + radius;
        }
    }
}
