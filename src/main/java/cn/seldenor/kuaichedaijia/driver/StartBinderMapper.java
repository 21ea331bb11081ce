package cn.seldenor.kuaichedaijia.driver;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.kuaichedaijia.driver.databinding.ActivityAdvertisingBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.ActivitySplashBindingImpl;
import cn.seldenor.kuaichedaijia.driver.databinding.DialogCheckUpdateBindingImpl;

/**
 * The start screens' layouts, as this module's DataBinderMapperImpl binds them, while that mapper
 * waits for the modules its dependencies name. Goes once DataBinderMapperImpl is in the build.
 */
public class StartBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_splash && "layout/activity_splash_0".equals(view.getTag())) {
            return new ActivitySplashBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_advertising && "layout/activity_advertising_0".equals(view.getTag())) {
            return new ActivityAdvertisingBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_check_update && "layout/dialog_check_update_0".equals(view.getTag())) {
            return new DialogCheckUpdateBindingImpl(component, view);
        }
        return null;
    }
}
