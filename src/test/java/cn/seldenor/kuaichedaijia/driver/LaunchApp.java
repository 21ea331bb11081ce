package cn.seldenor.kuaichedaijia.driver;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import io.reactivex.plugins.RxJavaPlugins;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import server.Backend;

/**
 * The start command (the host's part): starts the backend stand-in, points the app at it, starts the
 * manifest's launcher, performs the steps of -Dapp.steps (click:ID-OR-TEXT, type:ID=TEXT, back), prints
 * the screen's texts after each and saves a screenshot. Not a regular test (surefire doesn't include it):
 *   mvn -q test -Dtest=LaunchApp [-Dapp.steps=click:update_later] [-Dapp.screenshot=target/screenshots/app.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    private Activity current;

    @Test
    public void launch() throws Exception {
        System.setProperty("app.host", Backend.INSTANCE.start());
        // a failed request or answer is printed, as a device would log it, and the app goes on
        RxJavaPlugins.setErrorHandler(e -> System.out.println("[app] error: " + e));
        Application app = ApplicationProvider.getApplicationContext();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        print("started");
        for (String step : System.getProperty("app.steps", "").split(",")) {
            if (step.isBlank()) continue;
            String[] s = step.trim().split(":", 2);
            View root = top();
            if (s[0].equals("back")) current.onBackPressed();
            else if (s[0].equals("click")) find(root, s[1]).performClick();
            else if (s[0].equals("type")) ((TextView) find(root, s[1].split("=", 2)[0])).setText(s[1].split("=", 2)[1]);
            print(step.trim());
        }
        File out = new File(System.getProperty("app.screenshot", "target/screenshots/app.png"));
        View root = top();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("[app] screenshot " + out.getAbsolutePath());
        Backend.INSTANCE.shutdown();
    }

    private void open(Intent intent) throws ClassNotFoundException {
        System.out.println("[app] opening " + intent.getComponent().getClassName());
        current = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Lets the app run until it is idle (answers arrive on other threads), following the screens it opens. */
    private void print(String when) throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) open(next);
        }
        System.out.println("[app] after " + when + ", " + current.getClass().getSimpleName() + " shows:");
        List<String> texts = new ArrayList<>();
        collect(top(), texts);
        for (String t : texts) System.out.println("[app]   " + t);
    }

    private View top() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
    }

    private View find(View root, String idOrText) {
        int id = root.getResources().getIdentifier(idOrText, "id", root.getContext().getPackageName());
        View v = id == 0 ? null : root.findViewById(id);
        return v != null ? v : withText(root, idOrText);
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View v, List<String> texts) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }
}
