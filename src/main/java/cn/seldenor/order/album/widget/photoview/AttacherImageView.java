/*
 * Image view that asks an attached PhotoViewAttacher to update whenever its image is replaced
 * through setImageDrawable or setImageResource. Until setAttacher is called, both overrides act
 * like the plain image view.
 */
package cn.seldenor.order.album.widget.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.yanzhenjie.album.widget.photoview.PhotoViewAttacher;

public class AttacherImageView extends AppCompatImageView {

    public PhotoViewAttacher attacher;

    public AttacherImageView(Context context) {
        super(context);
    }

    public void setAttacher(PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        // The superclass call comes first so the attacher's update sees the new drawable rather
        // than the old one.
        super.setImageDrawable(drawable);
        if (this.attacher != null) {
            this.attacher.update();
        }
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        super.setImageResource(resId);
        if (this.attacher != null) {
            this.attacher.update();
        }
    }
}
