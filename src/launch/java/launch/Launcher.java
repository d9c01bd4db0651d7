package launch;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadow.api.Shadow;
import stubserver.StubServer;

/**
 * The host's part of a run (mvn -B test -Pstart [-Dstart.activity=a.b.C -Dstart.extras=k=v,k2=v2]):
 * starts the stand-in server and points the app at it (riso.server), lets Robolectric create the
 * app from the manifest, starts the manifest's launcher activity, idles the main looper and
 * follows each activity the app starts; then the activity named by start.activity, if any. Every
 * screen reached is printed (class and visible texts) and saved as target/screens/NN-Class.png.
 * -Dstart.tap=TEXT1,TEXT2 is the user's input: on each screen (or its dialog) the next of these
 * texts that shows is tapped, in order (e.g. -Dstart.tap=同意 agrees to the privacy terms; a view
 * without text is named by its id, e.g. imgClose).
 * -Dstart.allow=ACCESS_FINE_LOCATION,... are the permissions that the user allows (of those the
 * manifest declares): granted from the start, and so answered when the app asks for them; the
 * app's other requests are denied. A screen that finishes without starting another leads back to
 * the one below it. A shown SurfaceView gets its surface (a camera preview starts with it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    private static final int MAX_SCREENS = Integer.getInteger("start.max", 12);
    private int shot;
    private final List<String> taps = new ArrayList<>();
    private final Set<ShadowActivity.PermissionsRequest> answered = new HashSet<>();
    private final Set<View> created = new HashSet<>();

    @BeforeClass
    public static void server() {
        System.setProperty("riso.server", StubServer.start());
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] " + app.getClass().getName() + " on " + System.getProperty("riso.server"));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        assertNotNull("no launcher activity in the manifest", found.isEmpty() ? null : found.get(0));
        main.setClassName(app, found.get(0).activityInfo.name).setPackage(null);
        for (String t : System.getProperty("start.tap", "").split(",")) if (!t.isEmpty()) taps.add(t);
        List<String> declared = Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        for (String p : System.getProperty("start.allow", "").split(",")) {
            if (p.isEmpty()) continue;
            String name = p.contains(".") ? p : "android.permission." + p;
            if (declared.contains(name)) shadowOf(app).grantPermissions(name);
            System.out.println("[allow] " + name + (declared.contains(name) ? "" : ": not declared in the manifest, not granted"));
        }
        follow(app, main);
        String named = System.getProperty("start.activity", "");
        if (!named.isEmpty()) {
            Intent next = new Intent().setClassName(app, named);
            for (String kv : System.getProperty("start.extras", "").split(",")) {
                int i = kv.indexOf('=');
                if (i > 0) next.putExtra(kv.substring(0, i), kv.substring(i + 1));
            }
            follow(app, next);
        }
    }

    /**
     * Starts the intent's activity, then each activity that the app starts from there on; when a
     * screen finishes without starting one, goes back to the screen below it.
     */
    private void follow(Application app, Intent intent) throws Exception {
        List<Activity> stack = new ArrayList<>();
        for (int n = 0; n < MAX_SCREENS; n++) {
            Activity a = null;
            try {
                if (intent == null) {
                    if (stack.isEmpty() || !stack.get(stack.size() - 1).isFinishing()) break;
                    while (!stack.isEmpty() && stack.get(stack.size() - 1).isFinishing()) stack.remove(stack.size() - 1);
                    if (stack.isEmpty()) break;
                    a = stack.get(stack.size() - 1);
                } else {
                    if (intent.getComponent() == null) {
                        ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
                        if (ri != null) intent.setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
                    }
                    Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    stack.add(a = Robolectric.buildActivity(cls, intent).setup().get());
                }
                settle(app);
                surfaces(a.getWindow().getDecorView());
                settle(app);
                show(a);
                while (answer(a) || (shadowOf(app).peekNextStartedActivity() == null && tap(a))) {   // taps stop once a tap opens a screen
                    settle(app);
                    show(a);
                }
            } catch (Throwable e) {
                System.out.println("[start] " + (a != null ? a : intent) + " failed: " + e);
                e.printStackTrace(System.out);
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /** Answers the activity's latest permission request as the user does: start.allow's are allowed, the rest denied. */
    private boolean answer(Activity a) {
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        if (asked == null || !answered.add(asked)) return false;
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = a.checkSelfPermission(asked.requestedPermissions[i]);
            System.out.println("[permission] " + asked.requestedPermissions[i] + (results[i] == PackageManager.PERMISSION_GRANTED ? ": allowed" : ": denied"));
        }
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        // the system's permission dialog, answered here, isn't a screen to follow
        Intent next = shadowOf(a.getApplication()).peekNextStartedActivity();
        if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) shadowOf(a.getApplication()).getNextStartedActivity();
        return true;
    }

    /** Creates the surface of each shown SurfaceView, as the window does once it is laid out (a camera preview waits for it). */
    private void surfaces(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof SurfaceView && created.add(v)) {
            ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(v)).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback c : new ArrayList<>(holder.getCallbacks())) c.surfaceCreated(holder);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) surfaces(((ViewGroup) v).getChildAt(i));
    }

    /** Runs the main looper, lets the app's requests and background work finish, and moves the clock on. */
    private static void settle(Application app) throws InterruptedException {
        for (int i = 0; i < 40 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    private void show(Activity a) throws Exception {
        System.out.println("[screen] " + a.getClass().getName() + (a.isFinishing() ? " (finishing)" : ""));
        View decor = a.getWindow().getDecorView();
        print(decor);
        save(decor, a.getClass().getSimpleName());
        Dialog d = dialog(a);
        if (d != null) {
            System.out.println("[dialog] " + d.getClass().getName());
            print(d.getWindow().getDecorView());
            save(d.getWindow().getDecorView(), a.getClass().getSimpleName() + "-dialog");
        }
    }

    /** The latest dialog showing over the activity (one of its own: another screen's dialog stays behind that screen). */
    private static Dialog dialog(Activity a) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (c == a && d.isShowing() && d.getWindow() != null) return d;
        }
        return null;
    }

    /** Taps the view showing the next text of start.tap (or with that id, e.g. imgClose), in the activity's dialog or the screen. */
    private boolean tap(Activity a) {
        if (taps.isEmpty()) return false;
        Dialog d = dialog(a);
        View v = d != null ? find(d.getWindow().getDecorView(), taps.get(0)) : null;
        if (v == null) v = find(a.getWindow().getDecorView(), taps.get(0));
        if (v == null) return false;
        // a touch goes to the clickable view that holds the text
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        System.out.println("[tap] " + taps.remove(0));
        v.performClick();
        return true;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v.getId() > 0xffffff && text.equals(v.getResources().getResourceEntryName(v.getId()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static void print(View v) {
        List<String> texts = new ArrayList<>();
        collect(v, texts);
        for (String t : texts) System.out.println("  | " + t);
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private void save(View v, String name) throws Exception {
        // a window's view keeps the size its window gave it (a dialog wraps its content); one not laid out yet gets the screen
        DisplayMetrics dm = v.getResources().getDisplayMetrics();
        int w = v.getWidth() > 0 ? v.getWidth() : dm.widthPixels, h = v.getHeight() > 0 ? v.getHeight() : dm.heightPixels;
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bmp));
        // drawn again a moment later, as a screen is: pictures fade in from the first frame that shows them
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        bmp.eraseColor(Color.TRANSPARENT);
        v.draw(new Canvas(bmp));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  > " + png.getPath());
    }
}
