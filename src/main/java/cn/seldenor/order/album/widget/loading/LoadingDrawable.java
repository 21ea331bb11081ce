/*
 * Wraps a LoadingRenderer as a drawable that can be started and stopped. Drawing, size, alpha and
 * the running state all come from the renderer.
 */
package cn.seldenor.order.album.widget.loading;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The loading animation as a drawable (LoadingView shows it): its renderer draws it, and it redraws
 * at each step while it runs.
 */
public class LoadingDrawable extends Drawable implements Animatable {
    private final LoadingRenderer renderer;

    public LoadingDrawable(LoadingRenderer renderer) {
        this.renderer = renderer;
        // At each animator step the renderer stores the new angle and then invalidates this
        // drawable, which makes its host call draw again.
        renderer.setOnFrame(this::invalidateSelf);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        renderer.draw(canvas, getBounds());
    }

    @Override
    public int getIntrinsicWidth() {
        // Both sides report the renderer's size, 36dp converted to pixels, so a view with no size
        // constraint fits itself to the arc.
        return renderer.size;
    }

    @Override
    public int getIntrinsicHeight() {
        return renderer.size;
    }

    @Override
    public void setAlpha(int alpha) {
        renderer.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Translucent because only the arc is painted and the rest of the bounds stays
        // see-through.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        renderer.start();
    }

    @Override
    public void stop() {
        renderer.stop();
    }

    @Override
    public boolean isRunning() {
        return renderer.isRunning();
    }
}
