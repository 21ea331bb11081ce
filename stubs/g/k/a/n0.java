// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions, not served), under the obfuscated name its callers
// use: a request built from an activity, answered through the interceptor, and the checks the interceptors call, all
// on Android's own permission calls.
package g.k.a;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class n0 {
    /** Granted in a page of the system settings rather than by the permission dialog. */
    private static final List<String> SPECIAL = Arrays.asList(Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.WRITE_SETTINGS, Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            Manifest.permission.REQUEST_INSTALL_PACKAGES, Manifest.permission.ACCESS_NOTIFICATION_POLICY,
            Manifest.permission.PACKAGE_USAGE_STATS, Manifest.permission.SCHEDULE_EXACT_ALARM,
            Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);

    private final Activity activity;
    private final ArrayList<String> permissions = new ArrayList<>();
    private k_2 interceptor;

    private n0(Context context) {
        activity = (Activity) context;
    }

    /** with */
    public static n0 c(Context context) {
        return new n0(context);
    }

    /** permission */
    public n0 a(String permission) {
        if (!permissions.contains(permission)) permissions.add(permission);
        return this;
    }

    /** interceptor */
    public n0 a(k_2 interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /** unchecked: no check of the manifest's declarations (none is made here). */
    public n0 b() {
        return this;
    }

    /** request: all granted already goes straight to the granted step; otherwise the interceptor launches it. */
    public void a(i_2 callback) {
        if (b(activity, permissions.toArray(new String[0]))) {
            interceptor.a(activity, permissions, permissions, true, callback);
            interceptor.a(activity, permissions, true, callback);
        } else {
            interceptor.a(activity, permissions, callback);
        }
    }

    /** getDenied */
    public static List<String> a(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) if (!b(context, new String[] {permission})) denied.add(permission);
        return denied;
    }

    /** isSpecial */
    public static boolean b(String permission) {
        return SPECIAL.contains(permission);
    }

    /** isGranted: every one of them. */
    public static boolean b(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** startPermissionActivity: the app's page in the system settings; back from it, a() if all are granted now, else b(). */
    public static void a(Activity activity, List<String> permissions, m_2 callback) {
        Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        d0.launch(activity, new ActivityResultContracts.StartActivityForResult(), settings, result -> {
            if (b(activity, permissions.toArray(new String[0]))) callback.a();
            else callback.b();
        });
    }
}
