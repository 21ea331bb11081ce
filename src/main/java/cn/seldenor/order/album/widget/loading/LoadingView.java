/*
 * Shows an animated loading image. The two-argument constructor builds a LoadingRenderer, wraps it
 * in a LoadingDrawable and sets that as the image. The attach, detach and visibility callbacks
 * then start or stop the drawable: it starts on attach or when the view becomes visible, and stops
 * on detach or when it is hidden.
 */
package cn.seldenor.order.album.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import cn.seldenor.order.album.widget.loading.LoadingDrawable;
import cn.seldenor.order.album.widget.loading.LoadingRenderer;

/**
 * 加载中的View
 */

public class LoadingView extends AppCompatImageView {
    public LoadingDrawable loadingDrawable;

    /**
     * Leaves loadingDrawable null, so the start and stop helpers do nothing for a view built this
     * way.
     */
    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LoadingRenderer loadingRenderer = new LoadingRenderer(context);
        loadingDrawable = new LoadingDrawable(loadingRenderer);
        this.setImageDrawable(loadingDrawable);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Both INVISIBLE and GONE fall into the else branch and stop the drawable.
        if (visibility == View.VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    /**
     * The null check covers views made with the one-argument constructor, which never creates a
     * drawable.
     */
    private void startAnimation() {
        if (loadingDrawable != null) {
            loadingDrawable.start();
        }
    }

    private void stopAnimation() {
        if (loadingDrawable != null) {
            loadingDrawable.stop();
        }
    }
}
