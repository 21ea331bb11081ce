// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not served), under the obfuscated name its
// callers use: b = onGranted(permissions, all granted), a = onDenied(permissions, never to be asked again).
package g.k.a;

import java.util.List;

public interface i_2 {
    void b(List<String> permissions, boolean all);

    void a(List<String> permissions, boolean doNotAskAgain);
}
