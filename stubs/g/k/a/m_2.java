// Stand-in for XXPermissions' OnPermissionPageCallback (com.hjq.permissions, not served), under the obfuscated name its
// callers use: back from the settings page, a = onGranted (all granted now), b = onDenied.
package g.k.a;

public interface m_2 {
    void a();

    void b();
}
