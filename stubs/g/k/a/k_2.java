// Stand-in for XXPermissions' IPermissionInterceptor (com.hjq.permissions, not served), under the obfuscated name its
// callers use: the steps of a request that the app's prompts take over.
package g.k.a;

import android.app.Activity;

import java.util.List;

public interface k_2 {
    /** launchPermissionRequest: the request starts (the interceptor asks through d0.a). */
    void a(Activity activity, List<String> allPermissions, i_2 callback);

    /** grantedPermissionRequest */
    void a(Activity activity, List<String> allPermissions, List<String> grantedPermissions, boolean allGranted, i_2 callback);

    /** deniedPermissionRequest */
    void b(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean doNotAskAgain, i_2 callback);

    /** finishPermissionRequest */
    void a(Activity activity, List<String> allPermissions, boolean skipRequest, i_2 callback);
}
