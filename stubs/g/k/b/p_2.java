// Stand-in for Toaster (com.hjq.toast.Toaster, not served), under the obfuscated name its callers use: a short toast
// on the app (the app's ToastUtils).
package g.k.b;

import app.util2.ToastUtils;
import cn.seldenor.lpublic.base.BaseApplication;

public final class p_2 {
    /** show(@StringRes int) */
    public static void d(int id) {
        ToastUtils.INSTANCE.show(BaseApplication.instance(), id);
    }

    /** show(CharSequence) */
    public static void b(CharSequence text) {
        ToastUtils.INSTANCE.show(BaseApplication.instance(), text.toString());
    }
}
