// Stand-in for the in-house share module (com.base.share.util.ShareUtils on UMeng's share SDK, not served): shares the
// link through Android's own share sheet, with the title as its subject and the content and link as its text.
package com.base.share.util;

import android.app.Activity;
import android.content.Intent;

public final class ShareUtils {
    public static void shareUrlForPlatformByUMShare(Activity activity, String title, int iconRes, String content, String url) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, content + "\n" + url);
        activity.startActivity(Intent.createChooser(send, title));
    }
}
