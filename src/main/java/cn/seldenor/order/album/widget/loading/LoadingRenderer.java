package cn.seldenor.order.album.widget.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import cn.seldenor.order.R;

/**
 * Draws the loading animation of a LoadingDrawable: a quarter circle in the app's colour that turns
 * once a second while it runs.
 */
public class LoadingRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
    /** the side of the animation, 36dp */
    final int size;
    private float angle;

    public LoadingRenderer(Context context) {
        size = Math.round(36 * context.getResources().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size / 10f);
        paint.setColor(ContextCompat.getColor(context, R.color.public_app_color));
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
    }

    /** Calls onFrame at each step of the turn. */
    void setOnFrame(Runnable onFrame) {
        animator.addUpdateListener(animation -> {
            angle = (float) animation.getAnimatedValue();
            onFrame.run();
        });
    }

    /** The arc, centred in bounds, at the turn's current angle. */
    void draw(Canvas canvas, Rect bounds) {
        float radius = (Math.min(bounds.width(), bounds.height()) - paint.getStrokeWidth()) / 2;
        arc.set(bounds.exactCenterX() - radius, bounds.exactCenterY() - radius,
                bounds.exactCenterX() + radius, bounds.exactCenterY() + radius);
        canvas.drawArc(arc, angle, 90, false, paint);
    }

    void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    void start() {
        if (!animator.isStarted()) animator.start();
    }

    void stop() {
        animator.cancel();
    }

    boolean isRunning() {
        return animator.isRunning();
    }
}
