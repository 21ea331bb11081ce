// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served): checks and asks through Android's own
// permission calls (the activity's result registry); a request answers once, true when all are granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

/**
 * Each request registers under a fresh key in the host activity's result registry, not a hidden
 * fragment as the library does, unregisters once answered, then emits whether every permission is
 * granted.
 */
public class RxPermissions {
    private static final AtomicInteger KEYS = new AtomicInteger();
    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private FragmentActivity host() {
        return activity != null ? activity : fragment.requireActivity();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(host(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            @SuppressWarnings("unchecked")
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = host().getActivityResultRegistry().register("rxpermissions#" + KEYS.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher[0].unregister();
                        boolean all = true;
                        for (String permission : permissions) all &= isGranted(permission);
                        emitter.onNext(all);
                        emitter.onComplete();
                    });
            launcher[0].launch(permissions);
        });
    }
}
