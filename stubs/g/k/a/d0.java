// Stand-in for XXPermissions' PermissionFragment (com.hjq.permissions, not served), under the obfuscated name its
// callers use: asks Android for the permissions (the activity's result registry) and hands the answer to the
// interceptor.
package g.k.a;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class d0 {
    private static final AtomicInteger KEYS = new AtomicInteger();

    /** launch: the granted ones go to grantedPermissionRequest, the denied ones to deniedPermissionRequest, then finish. */
    public static void a(Activity activity, ArrayList<String> permissions, k_2 interceptor, i_2 callback) {
        launch(activity, new ActivityResultContracts.RequestMultiplePermissions(), permissions.toArray(new String[0]), result -> {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean doNotAskAgain = false;
            for (String permission : permissions) {
                if (n0.b(activity, new String[] {permission})) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    // denied without the system offering to explain: it won't ask again
                    doNotAskAgain |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                }
            }
            if (denied.isEmpty()) {
                interceptor.a(activity, permissions, granted, true, callback);
            } else {
                interceptor.b(activity, permissions, denied, doNotAskAgain, callback);
                if (!granted.isEmpty()) interceptor.a(activity, permissions, granted, false, callback);
            }
            interceptor.a(activity, permissions, false, callback);
        });
    }

    /** Starts input for its result once, through the activity's result registry. */
    static <I, O> void launch(Activity activity, ActivityResultContract<I, O> contract, I input, ActivityResultCallback<O> then) {
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<I>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry()
                .register("g.k.a.d0#" + KEYS.incrementAndGet(), contract, result -> {
                    launcher[0].unregister();
                    then.onActivityResult(result);
                });
        launcher[0].launch(input);
    }
}
