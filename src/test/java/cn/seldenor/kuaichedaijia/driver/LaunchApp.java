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
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.Backend;

/**
 * The start command (the host's part): starts the backend stand-in, points the app at it, starts the
 * manifest's launcher, performs the steps of -Dapp.steps (click:ID-OR-TEXT, type:ID=TEXT, slide:ID to drag a
 * slider to its end, back), prints the screen's texts and toasts after each, hands a closed screen's result
 * to the one under it, and saves a screenshot. Not a regular test (surefire doesn't include it):
 *   mvn -q test -Dtest=LaunchApp [-Dapp.steps=click:update_later] [-Dapp.screenshot=target/screenshots/app.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    private Activity current;
    /** the screens under the current one, each with the intent that opened the one above it */
    private final Deque<Object[]> under = new ArrayDeque<>();
    private String toast;
    private static final java.io.BufferedReader KEYBOARD = new java.io.BufferedReader(new java.io.InputStreamReader(System.in));

    @Test
    public void launch() throws Exception {
        System.setProperty("app.host", Backend.INSTANCE.start());
        System.setProperty("app.cryptoKey", Backend.CRYPTO_KEY);
        // a failed request or answer is printed, as a device would log it, and the app goes on
        RxJavaPlugins.setErrorHandler(e -> System.out.println("[app] error: " + e));
        Application app = ApplicationProvider.getApplicationContext();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        try {
            print("started");
            for (String step : System.getProperty("app.steps", "").split(",")) {
                if (step.isBlank()) continue;
                String[] s = step.trim().split(":", 2);
                View root = top();
                if (s[0].equals("back")) current.onBackPressed();
                else if (s[0].equals("click")) find(root, s[1]).performClick();
                else if (s[0].equals("type")) ((TextView) find(root, s[1].split("=", 2)[0])).setText(typed(s[1].split("=", 2)));
                else if (s[0].equals("slide")) ((android.widget.SeekBar) find(root, s[1])).setProgress(Integer.MAX_VALUE);
                print(step.trim());
            }
        } catch (RuntimeException e) {
            // as a device would log the app's crash
            System.out.println("[app] crashed: " + e);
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
        if (current != null && !current.isFinishing()) under.push(new Object[] {current, intent});
        current = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Lets the app run until it is idle (answers arrive on other threads), following the screens it opens. */
    private void print(String when) throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) open(next);
            else if (current.isFinishing() && !under.isEmpty()) {
                ShadowActivity closed = Shadows.shadowOf(current);
                Object[] below = under.pop();
                current = (Activity) below[0];
                System.out.println("[app] back to " + current.getClass().getSimpleName() + " with result " + closed.getResultCode());
                Shadows.shadowOf(current).receiveResult((Intent) below[1], closed.getResultCode(), closed.getResultIntent());
            }
        }
        if (!Objects.equals(toast, ShadowToast.getTextOfLatestToast())) {
            toast = ShadowToast.getTextOfLatestToast();
            System.out.println("[app] toast: " + toast);
        }
        System.out.println("[app] after " + when + ", " + current.getClass().getSimpleName() + " shows:");
        List<String> texts = new ArrayList<>();
        collect(top(), texts);
        for (String t : texts) System.out.println("[app]   " + t);
    }

    /** The text of a type step; "?" reads it from the keyboard (as the SMS code from the backend's log). */
    private static String typed(String[] idAndText) throws java.io.IOException {
        if (!idAndText[1].equals("?")) return idAndText[1];
        System.out.print("[app] type " + idAndText[0] + ": ");
        System.out.flush();
        return KEYBOARD.readLine();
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
