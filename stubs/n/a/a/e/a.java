// Stand-in for Luban's OnCompressListener (top.zibin.luban, not served), under the obfuscated name its caller uses.
package n.a.a.e;

import java.io.File;

public interface a {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
