package cn.seldenor.kuaichedaijia.driver;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import app.constants.AppConstants;
import app.util2.SpUtils;
import cn.seldenor.lpublic.base.BaseApplication;
import cn.seldenor.lpublic.data.database.bean.ServerConfig;
import cn.seldenor.lpublic.other.GlobOrderListService;
import cn.seldenor.lpublic.other.LocationForegroundService;
import cn.seldenor.lpublic.other.WebSocketService;
import com.bellano.module_person.ui.simple.SimpleClazzEntity;
import com.bellano.module_person.ui.simple.SimpleFragmentActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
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
import server.Realtime;

/**
 * The start command (the host's part): starts the backend stand-in, points the app at it, starts the
 * manifest's launcher, performs the steps of -Dapp.steps (click:ID-OR-TEXT a view or a link in a text, type:ID=TEXT,
 * slide:ID to drag a slider from its left end to its right end, back, grant the person's yes to the permissions the app asked for,
 * pref:KEY=VALUE a stored preference, launch to open the app again, and the host's: wait:SECONDS for time to pass,
 * fix:LAT/LON/ADCODE/CITY a GPS fix, online the car status the home screen would store,
 * server:order:LAT/LON[/DEST][/DLAT/DLON][/MINUTES] / server:cancel:ID / server:logout:UID / server:pay:ID /
 * server:destination:ID/ADDRESS/LAT/LON a passenger's order (with its destination, empty for none, its coordinates, or
 * booked that many minutes ahead), its cancel, a forced logout, the passenger's payment and his changed destination on the
 * stand-in, bill:ID the confirm-bill screen of order ID at the last fix, as the trip screen opens it at the
 * destination, person:PAGE the personal centre's page com.bellano.module_person.ui.PAGE in SimpleFragmentActivity,
 * pick:FILE an image in the system's gallery, js:NAME=DATA the web page's script calling a bridge handler,
 * screen:QUALIFIERS the device's screen for the screens opened after (e.g. h900dp), resume the person leaving the
 * current screen for another app and coming back, open:CLASS/KEY=VALUE/... a screen that nothing in the build opens
 * yet, with its extras: a number as an Int, 'TEXT' or other text as a String, location the last fix,
 * address:ADDRESS/LAT/LON[/ADCODE] the person's pick in the map module's address picker, scroll:ID a finger
 * scrolling a list to its end, photo:FILE the picture the camera takes (photo: none), location:on|off the phone's
 * location switched (back from its settings if the app opened them), send:ACTION a broadcast of a sender not in the
 * build), prints the screen's texts and toasts after each, follows the services and screens the app starts as a phone
 * would (a covered screen pauses and stops; a closed one hands its result to the one under it, which comes back, and
 * is destroyed), and saves a screenshot. -Dapp.home=true
 * stores the socket's settings row (which the settings answer would, but for its hidden key) and starts the home
 * screen's services at once.
 * Not a regular test (surefire doesn't include it):
 *   mvn -q test -Dtest=LaunchApp [-Dapp.home=true] [-Dapp.steps=click:update_later] [-Dapp.screenshot=target/screenshots/app.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    private Activity current;
    /** whether the current screen is a finished one that came back to the top, and so was not resumed */
    private boolean covered;
    /** the screens under the current one, each with the intent that opened the one above it */
    private final Deque<Object[]> under = new ArrayDeque<>();
    private String toast;
    private final Map<Class<?>, Service> services = new HashMap<>();
    private final Map<Activity, org.robolectric.android.controller.ActivityController<? extends Activity>> controllers = new HashMap<>();
    private static Location lastFix;
    private static final java.io.BufferedReader KEYBOARD = new java.io.BufferedReader(new java.io.InputStreamReader(System.in));

    @Test
    public void launch() throws Exception {
        System.setProperty("app.host", Backend.INSTANCE.start());
        System.setProperty("app.cryptoKey", Backend.CRYPTO_KEY);
        System.setProperty("app.apiHost", System.getProperty("app.host"));
        System.setProperty("app.faceHost", System.getProperty("app.host"));
        System.setProperty("app.faceApiKey", server.Face.API_KEY);
        System.setProperty("app.faceSecretKey", server.Face.SECRET_KEY);
        // a failed request or answer is printed, as a device would log it, and the app goes on
        RxJavaPlugins.setErrorHandler(e -> System.out.println("[app] error: " + e));
        // the main thread's timers keep the app's clock (the one wait: moves), not the wall clock
        RxAndroidPlugins.setMainThreadSchedulerHandler(main -> new Scheduler() {
            @Override public Worker createWorker() {
                Worker worker = main.createWorker();
                return new Worker() {
                    @Override public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        return worker.schedule(run, delay, unit);
                    }

                    @Override public long now(TimeUnit unit) {
                        return unit.convert(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
                    }

                    @Override public void dispose() {
                        worker.dispose();
                    }

                    @Override public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        });
        Application app = ApplicationProvider.getApplicationContext();
        if (Boolean.getBoolean("app.home")) home(app);
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        print("started");
        for (String step : System.getProperty("app.steps", "").split(",")) {
            if (step.isBlank()) continue;
            // a crash is printed, as a device would log it, and the next steps go on
            try {
                String[] s = step.trim().split(":", 2);
                View root = top();
                if (s[0].equals("back")) current.onBackPressed();
                else if (s[0].equals("click")) click(root, s[1]);
                else if (s[0].equals("type")) ((TextView) find(root, s[1].split("=", 2)[0])).setText(typed(s[1].split("=", 2)));
                else if (s[0].equals("slide")) drag((android.widget.SeekBar) find(root, s[1]));
                else if (s[0].equals("fix")) fix(app, s[1].split("/"));
                else if (s[0].equals("wait")) ShadowLooper.idleMainLooper(Long.parseLong(s[1]), TimeUnit.SECONDS);
                else if (s[0].equals("online")) SpUtils.INSTANCE.put(app, AppConstants.carStatus, 1);
                else if (s[0].equals("launch")) host(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
                else if (s[0].equals("pref")) SpUtils.INSTANCE.put(app, s[1].split("=", 2)[0], s[1].split("=", 2)[1]);
                else if (s[0].equals("server")) server(s[1].split(":"));
                else if (s[0].equals("bill")) host(new Intent(app, cn.seldenor.order.ui.OrderConfirmBillActivity.class)
                        .putExtra("orderId", Integer.parseInt(s[1])).putExtra("location", lastFix).putExtra("isAppointment", 0));
                else if (s[0].equals("person")) SimpleFragmentActivity.start(current, new SimpleClazzEntity(
                        Class.forName("com.bellano.module_person.ui." + s[1]).asSubclass(androidx.fragment.app.Fragment.class)));
                else if (s[0].equals("grant")) grant();
                else if (s[0].equals("pick")) pick(new File(s[1]));
                else if (s[0].equals("js")) js(root, s[1].split("=", 2));
                else if (s[0].equals("address")) address(s[1].split("/"));
                else if (s[0].equals("scroll")) find(root, s[1]).scrollTo(0, Integer.MAX_VALUE);
                else if (s[0].equals("photo")) photo(s[1]);
                else if (s[0].equals("location")) location(app, s[1].equals("on"));
                else if (s[0].equals("send")) app.sendBroadcast(new Intent(s[1]).setPackage(app.getPackageName()));
                else if (s[0].equals("screen")) org.robolectric.RuntimeEnvironment.setQualifiers("+" + s[1]);
                else if (s[0].equals("resume")) controllers.get(current).pause().resume();
                else if (s[0].equals("open")) host(screen(app, s[1].split("/")));
                print(step.trim());
            } catch (RuntimeException e) {
                System.out.println("[app] crashed at " + step.trim() + ": " + e);
            }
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

    /**
     * Opens a screen over the current one, which pauses, and stops unless the new one shows it through; a finished one
     * ends (pause, stop, destroy), and a new task (FLAG_ACTIVITY_CLEAR_TASK) ends all, as the system does.
     */
    private void open(Intent intent) throws ClassNotFoundException {
        System.out.println("[app] opening " + intent.getComponent().getClassName());
        Activity below = current;
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!under.isEmpty()) end((Activity) under.pop()[0]);
            if (below != null && !below.isFinishing()) below.finish();
        } else if (below != null && !below.isFinishing()) {
            under.push(new Object[] {below, intent, false});
            controllers.get(below).pause();
        }
        org.robolectric.android.controller.ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        current = controller.get();
        covered = false;
        controllers.put(current, controller);
        if (below == null) return;
        if (below.isFinishing()) end(below);
        else if (!current.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent}).getBoolean(0, false)) {
            controllers.get(below).stop();
            under.peek()[2] = true;
        }
    }

    /** A screen that the host opens (not the app): it hands its result to no one. */
    private void host(Intent intent) throws ClassNotFoundException {
        int before = under.size();
        open(intent);
        if (under.size() > before) under.peek()[1] = null;
    }

    /** A finished screen's end: pause, stop and destroy, as far as it had not gone yet. */
    private void end(Activity activity) {
        controllers.remove(activity).close();
    }

    /** Lets the app run until it is idle (answers arrive on other threads), following the screens it opens. */
    private void print(String when) throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            Intent service = Shadows.shadowOf(current.getApplication()).getNextStartedService();
            if (service != null) start(service);
            Intent next = Shadows.shadowOf(current).getNextStartedActivity();
            if (next == null) next = Shadows.shadowOf(current.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() == null) System.out.println("[app] asks the system: " + next + " " + next.getExtras());
            if (next != null && next.getComponent() != null) open(next);
            else if (current.isFinishing() && !under.isEmpty()) {
                // the finished screen pauses, the one it uncovers gets its result and comes back, then the finished one ends
                Activity finished = current;
                ShadowActivity closed = Shadows.shadowOf(finished);
                if (!covered) controllers.get(finished).pause();
                Object[] below = under.pop();
                current = (Activity) below[0];
                Intent result = closed.getResultIntent();
                System.out.println("[app] back to " + current.getClass().getSimpleName() + " with result " + closed.getResultCode() + (result == null ? "" : " " + result.getExtras()));
                // a screen that the host opened (launch, open, bill steps) hands its result to no one
                if (below[1] != null) Shadows.shadowOf(current).receiveResult((Intent) below[1], closed.getResultCode(), result);
                covered = current.isFinishing();
                if (!covered) {
                    if ((Boolean) below[2]) controllers.get(current).restart();
                    controllers.get(current).resume();
                }
                end(finished);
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

    /** As the home screen would at its start: the socket's address in the settings row 1314, then its services. */
    private void home(Application app) throws Exception {
        ServerConfig config = new ServerConfig(1314L);
        config.setSocketHost("ws://127.0.0.1");
        config.setSocketPort(":" + Realtime.INSTANCE.getPort());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ((BaseApplication) app).database().configDao().insert(config, c));
        for (Class<?> cls : new Class<?>[] {WebSocketService.class, LocationForegroundService.class, GlobOrderListService.class}) {
            app.startForegroundService(new Intent(app, cls));
        }
    }

    private void start(Intent intent) throws ClassNotFoundException {
        Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        if (!services.containsKey(cls)) {
            System.out.println("[app] starting " + cls.getSimpleName());
            services.put(cls, Robolectric.buildService(cls, intent).create().get());
        }
        services.get(cls).onStartCommand(intent, 0, services.size());
    }

    /** A finger's drag of a slider from its left end to its right end. */
    private static void drag(android.widget.SeekBar bar) {
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        float[] xs = {bar.getPaddingLeft(), bar.getWidth() / 4f, bar.getWidth() / 2f, bar.getWidth() - 1};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_MOVE;
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * i, action, xs[i], y, 0));
        }
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, xs[3], y, 0));
    }

    /** A GPS fix, 3 s after the last (as the location SDK asks): lat, lon, and the adcode and city its geocoding would give. */
    private static void fix(Application app, String[] f) {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(Double.parseDouble(f[0]));
        location.setLongitude(Double.parseDouble(f[1]));
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        Bundle extras = new Bundle();
        extras.putString("adcode", f[2]);
        extras.putString("city", f[3]);
        extras.putString("address", f[3]);
        location.setExtras(extras);
        lastFix = location;
        Shadows.shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).simulateLocation(location);
    }

    /**
     * What happens on the stand-in: a passenger's order at lat,lon (then a number: booked that many minutes ahead; two
     * with decimals: its destination's lat,lon; other text: its destination, empty for none), its cancel, a forced logout,
     * the payment, a changed destination.
     */
    private static void server(String[] a) {
        if (a[0].equals("order")) {
            String[] at = a[1].split("/", -1);
            String destination = "乘客目的地";
            long booked = 0;
            Double[] to = new Double[2];
            for (int i = 2, n = 0; i < at.length; i++) {
                if (at[i].matches("\\d+")) booked = System.currentTimeMillis() / 1000 + 60 * Long.parseLong(at[i]);
                else if (at[i].matches("-?\\d+\\.\\d+")) to[n++] = Double.valueOf(at[i]);
                else destination = at[i];
            }
            Realtime.INSTANCE.createOrder(Double.parseDouble(at[0]), Double.parseDouble(at[1]), "乘客上车点", destination, 4, booked, to[0], to[1]);
        } else if (a[0].equals("cancel")) Realtime.INSTANCE.cancelOrder(Integer.parseInt(a[1]));
        else if (a[0].equals("logout")) Realtime.INSTANCE.forceLogout(Long.parseLong(a[1]));
        else if (a[0].equals("pay")) server.Orders.INSTANCE.pay(Integer.parseInt(a[1]));
        else if (a[0].equals("destination")) {
            String[] d = a[1].split("/");
            server.Trips.INSTANCE.passengerDestination(Integer.parseInt(d[0]), d[1], Double.parseDouble(d[2]), Double.parseDouble(d[3]));
        }
    }

    /** The person allows what the app asks for in the system's permission dialog. */
    private void grant() {
        Intent asked;
        do asked = Shadows.shadowOf(current).getNextStartedActivityForResult().intent;
        while (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(asked.getAction()));
        String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        Shadows.shadowOf(current.getApplication()).grantPermissions(names);
        Shadows.shadowOf(current).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
    }

    /** The person picks ADDRESS at LAT/LON in the map module's address picker (a placeholder screen): it closes with them. */
    private void address(String[] a) {
        current.setResult(1001, new Intent().putExtra("RESULT_ADDRESS", a[0]).putExtra("RESULT_LAT", Double.parseDouble(a[1]))
                .putExtra("RESULT_LON", Double.parseDouble(a[2])).putExtra("RESULT_ADCODE", a.length > 3 ? a[3] : null));
        current.finish();
    }

    /** The camera that the current screen opened takes the picture FILE (none: the person cancels it). */
    private void photo(String file) {
        Intent camera = Shadows.shadowOf(current).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(current).receiveResult(camera, file.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                file.isEmpty() ? null : new Intent().putExtra("data", android.graphics.BitmapFactory.decodeFile(file)));
    }

    /** The person switches the phone's location on or off; back from the system's location settings if they were open. */
    private void location(Application app, boolean on) {
        Shadows.shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).setLocationEnabled(on);
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(current).peekNextStartedActivityForResult();
        if (asked != null && android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(asked.intent.getAction())) {
            Shadows.shadowOf(current).getNextStartedActivityForResult();
            Shadows.shadowOf(current).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        }
    }

    /** The person picks the image file in the system's gallery that the app opened. */
    private void pick(File image) {
        Intent picker = Shadows.shadowOf(current).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(current).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(image.getAbsoluteFile())));
    }

    /** The page's script calls the bridge handler name (with data) of the web page on screen; prints the answer. */
    private static void js(View root, String[] nameAndData) {
        BridgeWebView page = find(root, BridgeWebView.class);
        String before = Shadows.shadowOf(page).getLastEvaluatedJavascript();
        ((BridgeWebView.Native) Shadows.shadowOf(page).getJavascriptInterface(BridgeWebView.BRIDGE))
                .send(nameAndData[0], nameAndData.length > 1 ? nameAndData[1] : "", "launch");
        ShadowLooper.idleMainLooper();
        String after = Shadows.shadowOf(page).getLastEvaluatedJavascript();
        System.out.println("[app] page " + page.getUrl() + " got: " + (Objects.equals(before, after) ? "no answer" : after));
    }

    private static <T extends View> T find(View v, Class<T> type) {
        return type.cast(first(v, type::isInstance));
    }

    /** The first view of the tree under v (v included) that test takes. */
    private static View first(View v, java.util.function.Predicate<View> test) {
        if (test.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = first(((ViewGroup) v).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen of an open step with its extras. */
    private static Intent screen(Application app, String[] a) throws ClassNotFoundException {
        Intent intent = new Intent(app, Class.forName(a[0]));
        for (int i = 1; i < a.length; i++) {
            String[] kv = a[i].split("=", 2);
            if (kv[0].equals("location")) intent.putExtra("location", lastFix);
            else if (kv[1].matches("-?\\d+")) intent.putExtra(kv[0], Integer.parseInt(kv[1]));
            else intent.putExtra(kv[0], kv[1].replace("'", ""));
        }
        return intent;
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
        android.widget.PopupWindow popup = Shadows.shadowOf(current.getApplication()).getLatestPopupWindow();
        if (dialog != null && dialog.isShowing() && onCurrent(dialog.getContext())) return dialog.getWindow().getDecorView();
        return popup != null && popup.isShowing() && onCurrent(popup.getContentView().getContext())
                ? popup.getContentView() : current.getWindow().getDecorView();
    }

    /** Whether a window of context shows over the current screen (one of a screen under it is covered by it). */
    private boolean onCurrent(android.content.Context c) {
        while (c != current && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c == current;
    }

    private View find(View root, String idOrText) {
        int id = root.getResources().getIdentifier(idOrText, "id", root.getContext().getPackageName());
        View v = id == 0 ? null : root.findViewById(id);
        return v != null ? v : withText(root, idOrText);
    }

    /** What a finger on v clicks: v, or the nearest clickable view around it (a tab's text clicks the tab). */
    private static View touched(View v) {
        for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.isClickable()) return at;
        }
        return v;
    }

    private static View withText(View v, String text) {
        return first(v, t -> t instanceof TextView && text.contentEquals(((TextView) t).getText()));
    }

    /** A tap on a view by its id name or its text, else on the link (a ClickableSpan) in a text that reads that text. */
    private void click(View root, String idOrText) {
        View v = find(root, idOrText);
        if (v != null) touched(v).performClick();
        else {
            TextView text = (TextView) first(root, t -> t instanceof TextView && link((TextView) t, idOrText) != null);
            link(text, idOrText).onClick(text);
        }
    }

    /** The link of the text view that reads text; null when it has none. */
    private static android.text.style.ClickableSpan link(TextView view, String text) {
        if (!(view.getText() instanceof android.text.Spanned)) return null;
        android.text.Spanned s = (android.text.Spanned) view.getText();
        for (android.text.style.ClickableSpan span : s.getSpans(0, s.length(), android.text.style.ClickableSpan.class)) {
            if (text.contentEquals(s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)))) return span;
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
