package cn.seldenor.kuaichedaijia.driver.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_splash layout, which binds no variable.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {

    protected ActivitySplashBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
