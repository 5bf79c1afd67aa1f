package com.bravivio.hotel.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Drives the app inside Robolectric as a person would: starts the manifest's launcher activity
 * through the real Application, follows the activities it starts, types, clicks and goes back by
 * view id name, waits in real time while the main looper runs, prints the visible texts and saves
 * a PNG of the screen. Used by the start command (StartApp) and by the tests.
 */
public class AppDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Each activity started for a result: the activity that asked for it and its request code. */
    private final Map<Activity, ShadowActivity.IntentForResult> askedBy = new IdentityHashMap<>();
    private final Map<Activity, Activity> callers = new IdentityHashMap<>();
    /** The activities in the stack that another one covers, paused as on a phone. */
    private final Set<Activity> paused = Collections.newSetFromMap(new IdentityHashMap<>());
    /** Those of them that are stopped too, as a phone stops a screen that another covers whole. */
    private final Set<Activity> stopped = Collections.newSetFromMap(new IdentityHashMap<>());
    private Toast shownToast;
    /** bin/start's steps: see byHand(). */
    private boolean byHand;
    /** The permission requests already answered, each activity's last one. */
    private final Set<Object> answered = Collections.newSetFromMap(new IdentityHashMap<>());
    /** The URL each web view showed when last printed. */
    private final Map<View, String> webUrls = new java.util.WeakHashMap<>();

    /**
     * Each driver starts as a fresh install. utilcode's SPUtils keeps its preferences object in a
     * static field, which outlives the Application that each test gets, so it is emptied here.
     */
    public AppDriver() {
        SPUtils.getInstance().clear();
        // utilcode's Utils also keeps the previous test's Application and activity list, through
        // which ActivityUtils starts activities.
        com.blankj.utilcode.util.Utils.init(app());
        // As on a phone, the app may not draw over other apps, so utilcode shows its toasts as
        // system toasts.
        android.app.AppOpsManager ops = app().getSystemService(android.app.AppOpsManager.class);
        shadowOf(ops).setMode(android.app.AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                android.os.Process.myUid(), app().getPackageName(), android.app.AppOpsManager.MODE_ERRORED);
        // A phone has an Android ID, which the app sends as the device's id (e.g. attendance).
        android.provider.Settings.Secure.putString(app().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        bindDeclaredServices();
    }

    /**
     * As Android does, a bind to a declared service hands the connection the binder that the
     * service's own onBind returns; the service is created at the first use of that binder.
     */
    private void bindDeclaredServices() {
        try {
            ServiceInfo[] services = app().getPackageManager()
                    .getPackageInfo(app().getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo s : services == null ? new ServiceInfo[0] : services) {
                ComponentName name = new ComponentName(app().getPackageName(), s.name);
                Intent intent = new Intent().setComponent(name);
                shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(intent, name, new ServiceBinder(intent));
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stands for the binder of a declared service until its first use, which creates the service. */
    private static final class ServiceBinder extends Binder {
        private final Intent intent;
        private IBinder binder;

        ServiceBinder(Intent intent) {
            this.intent = intent;
        }

        @SuppressWarnings("unchecked")
        private IBinder binder() {
            if (binder == null) {
                try {
                    Class<? extends android.app.Service> cls = (Class<? extends android.app.Service>)
                            Class.forName(intent.getComponent().getClassName());
                    binder = Robolectric.buildService(cls, intent).create().get().onBind(intent);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            return binder;
        }

        @Override
        public IInterface queryLocalInterface(String descriptor) {
            return binder() == null ? null : binder().queryLocalInterface(descriptor);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            return binder() != null && binder().transact(code, data, reply, flags);
        }
    }

    /**
     * Makes the steps a person's (bin/start): clicks, taps, long presses and touches reach only a
     * view that shows on the screen (visible, with an area not clipped away) and is enabled, as a
     * finger does, and print "(not shown) NAME" or "(not enabled) NAME" otherwise; a tap on a list's row fires the
     * list's item click; back goes to a showing dialog first; a dialog or popup of a screen that
     * another covers stays under it; a permission request is answered as a tap on allow. The
     * tests' driver keeps its way.
     */
    public AppDriver byHand() {
        byHand = true;
        return this;
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches the launcher activity as the home screen would. */
    public Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(intent);
        idle();
        return current();
    }

    /** Logs in on the login screen with the stand-in's account (README) and waits for the main screen. */
    public Activity logIn() {
        com.bravivio.hotel.utils.SharedPreferencesUtil.instance().init(app());
        com.bravivio.hotel.utils.SharedPreferencesUtil.instance().setGuide_First(false);
        launch();
        waitFor(com.bravivio.hotel.ui.login.LoginNewActivity.class, 8000);
        click("checkbox");
        type("txt_phone", "13900001111");
        clickText("密码登录");
        type("txt_password", "Hotel@2024");
        click("txt_login");
        return waitFor(com.bravivio.hotel.ui.activity.CompanyMainActivity.class, 15000);
    }

    /**
     * Starts a manifest activity (its full class name, or its simple name when only one activity
     * has it) by an Intent with the extras, as Android starts a declared screen: a value that is a
     * number goes as an int, true or false as a boolean, any other (or one in double quotes, such
     * as "10001") as a string.
     */
    public Activity open(String className, Map<String, String> extras) {
        Intent intent = new Intent().setComponent(new ComponentName(app().getPackageName(), activityName(className)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (Map.Entry<String, String> e : extras.entrySet()) {
            String v = e.getValue();
            if (v.length() > 1 && v.startsWith("\"") && v.endsWith("\"")) {
                intent.putExtra(e.getKey(), v.substring(1, v.length() - 1));
            } else if (v.equals("true") || v.equals("false")) {
                intent.putExtra(e.getKey(), Boolean.parseBoolean(v));
            } else if (v.matches("-?\\d{1,9}")) {
                intent.putExtra(e.getKey(), Integer.parseInt(v));
            } else {
                intent.putExtra(e.getKey(), v);
            }
        }
        start(intent);
        idle();
        return current();
    }

    private String activityName(String name) {
        List<String> found = new ArrayList<>();
        try {
            for (ActivityInfo a : app().getPackageManager()
                    .getPackageInfo(app().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                if (a.name.equals(name)) {
                    return name;
                }
                if (a.name.endsWith("." + name)) {
                    found.add(a.name);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (found.size() != 1) {
            throw new IllegalArgumentException(found.isEmpty() ? "no activity " + name + " in the manifest" : name + " is ambiguous: " + found);
        }
        return found.get(0);
    }

    /**
     * Opens the app again in the same process, as a user does after leaving it: its open screens
     * are closed, then the launcher activity starts.
     */
    public Activity relaunch() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.remove(i);
            if (!c.get().isDestroyed()) {
                c.get().finish();
                close(c);
            }
        }
        return launch();
    }

    /** Recreates the top screen from its saved state, as Android does on a configuration change. */
    public Activity recreate() {
        stack.get(stack.size() - 1).recreate();
        idle();
        return current();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            Class<? extends Activity> cls =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            // As on a phone, the screen that is covered pauses; the started one remembers who asked
            // for its result (Robolectric logs every start with its request code, -1 without one).
            ShadowActivity.IntentForResult asked = below == null ? null : shadowOf(below.get()).peekNextStartedActivityForResult();
            if (below != null && paused.add(below.get())) {
                below.pause();
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            stack.add(c);
            if (asked != null && asked.intent == intent && asked.requestCode >= 0) {
                askedBy.put(c.get(), asked);
                callers.put(c.get(), below.get());
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
    }

    /** Runs what is due on the main looper, starts the activities asked for, drops finished ones. */
    public void idle() {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                if (byHand && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    allow(next);
                    changed = true;
                    continue;
                }
                if (next.getComponent() == null) {
                    System.out.println("(not followed: " + next + ")");
                    continue;
                }
                start(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    stack.remove(i);
                    if (!c.get().isDestroyed()) {
                        close(c);
                    }
                    // The screen it uncovers starts again before it gets the result, as on a phone.
                    if (i == stack.size() && i > 0 && stopped.remove(stack.get(i - 1).get())) {
                        stack.get(i - 1).restart();
                    }
                    handBackResult(c.get());
                    changed = true;
                }
            }
            Activity top = current();
            if (top != null && paused.remove(top)) {
                stack.get(stack.size() - 1).resume();
                changed = true;
            }
            if (!changed) {
                for (ActivityController<? extends Activity> c : stack) {
                    if (paused.contains(c.get()) && stopped.add(c.get())) {
                        c.stop();
                    }
                }
                return;
            }
        }
    }

    /**
     * Answers a permission request as a user tapping allow: grants the permissions and hands the
     * result to the activity that asked (the top one whose last request it is), which passes it
     * on to the asking fragment as Android does.
     */
    private void allow(Intent request) {
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(app()).grantPermissions(names);
        for (String name : names) {
            System.out.println("(permission) " + name + " granted");
        }
        Activity asker = current();
        for (int i = stack.size() - 1; i >= 0; i--) {
            ShadowActivity.PermissionsRequest last = shadowOf(stack.get(i).get()).getLastRequestedPermission();
            if (last != null && !answered.contains(last) && java.util.Arrays.equals(last.requestedPermissions, names)) {
                answered.add(last);
                asker = stack.get(i).get();
                break;
            }
        }
        // Every result PERMISSION_GRANTED (0).
        Intent result = new Intent(request).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]);
        shadowOf(asker).receiveResult(request, Activity.RESULT_OK, result);
    }

    private void close(ActivityController<? extends Activity> c) {
        if (!paused.remove(c.get())) {
            c.pause();
        }
        if (!stopped.remove(c.get())) {
            c.stop();
        }
        c.destroy();
    }

    /**
     * Hands a closed activity's result code and data to the activity that started it for a result,
     * if that one is still open, as Android does: the data goes over as a copy through a Parcel.
     */
    private void handBackResult(Activity closed) {
        ShadowActivity.IntentForResult asked = askedBy.remove(closed);
        Activity caller = callers.remove(closed);
        if (asked == null || caller.isFinishing() || caller.isDestroyed()) {
            return;
        }
        Intent data = shadowOf(closed).getResultIntent();
        if (data != null) {
            Parcel p = Parcel.obtain();
            try {
                data.writeToParcel(p, 0);
                p.setDataPosition(0);
                data = Intent.CREATOR.createFromParcel(p);
                data.setExtrasClassLoader(caller.getClassLoader());
            } finally {
                p.recycle();
            }
        }
        shadowOf(caller).internalCallDispatchActivityResult(null, asked.requestCode, shadowOf(closed).getResultCode(), data);
    }

    /** Waits in real time, running the main looper, so timers on other threads can deliver. */
    public void waitMs(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            idle();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        idle();
    }

    /** Waits until the current activity is of the given class, or the time is up. */
    public Activity waitFor(Class<? extends Activity> cls, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end && !cls.isInstance(current())) {
            waitMs(100);
        }
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * The roots a person sees, topmost first: showing dialogs, the latest popup window while it
     * shows (a panel over the activity), then the current activity.
     */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && onTop(d.getContext())) {
                roots.add(0, d.getWindow().getDecorView());
            }
        }
        PopupWindow popup = popup();
        if (popup != null) {
            roots.add(popup.getContentView().getRootView());
        }
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        return roots;
    }

    /** The latest popup window, if it shows. */
    private PopupWindow popup() {
        PopupWindow p = shadowOf(app()).getLatestPopupWindow();
        return p != null && p.isShowing() && p.getContentView() != null && onTop(p.getContentView().getContext()) ? p : null;
    }

    /**
     * Whether a dialog or popup of that context shows over the screen: by hand, one of an activity
     * that another now covers stays under it, as on a phone.
     */
    private boolean onTop(android.content.Context c) {
        while (byHand && c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return !byHand || !(c instanceof Activity) || c == current();
    }

    public View find(String idName) {
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no id named " + idName);
        }
        View v = first(view -> view.getId() == id);
        if (v == null) {
            throw new IllegalArgumentException("no visible view " + idName + " on " + current());
        }
        return v;
    }

    /** The view of that id name, or else the text view showing that text. */
    private View findIdOrText(String name) {
        int id = app().getResources().getIdentifier(name, "id", app().getPackageName());
        View v = id == 0 ? null : first(view -> view.getId() == id);
        v = v != null ? v : first(textIs(name));
        if (v == null) {
            throw new IllegalArgumentException("no visible view or text " + name + " on " + current());
        }
        return v;
    }

    /**
     * The first shown view, topmost root first, that the test accepts; by hand, one that shows on
     * the screen comes before one that is clipped away.
     */
    private View first(java.util.function.Predicate<View> test) {
        if (byHand) {
            for (View root : roots()) {
                View v = firstShown(root, view -> test.test(view) && onScreen(view));
                if (v != null) {
                    return v;
                }
            }
        }
        for (View root : roots()) {
            View v = firstShown(root, test);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static java.util.function.Predicate<View> textIs(String text) {
        return view -> view instanceof TextView && text.contentEquals(((TextView) view).getText());
    }

    private static boolean onScreen(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    /**
     * Whether a finger reaches the view (by hand: it shows on the screen and is enabled); prints
     * "(not shown) NAME" or "(not enabled) NAME" where it doesn't.
     */
    private boolean reaches(View v, String name) {
        String why = !byHand ? null : !onScreen(v) ? "not shown" : !v.isEnabled() ? "not enabled" : null;
        if (why != null) {
            System.out.println("(" + why + ") " + name);
        }
        return why == null;
    }

    /** The view's id name, or else the given name. */
    private static String name(View v, String otherwise) {
        try {
            return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : otherwise;
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** The first shown text view under root whose text is the given text, or null. */
    public View shownText(View root, String text) {
        return firstShown(root, textIs(text));
    }

    /**
     * The first shown view, depth first, that the test accepts: a pager keeps hidden copies of the
     * same views on its other pages.
     */
    private View firstShown(View v, java.util.function.Predicate<View> test) {
        if (!v.isShown()) {
            return null;
        }
        if (test.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = firstShown(g.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        idle();
    }

    public void click(String idName) {
        click(idName, 1);
    }

    /** Clicks the view that many times in quick succession, as quick taps: no time passes between. */
    public void click(String idName, int times) {
        View v = find(idName);
        for (int i = 0; i < times && reaches(v, idName); i++) {
            v.performClick();
            idle();
        }
    }

    /**
     * Clicks the visible view whose text is the given text, or the nearest clickable parent of it;
     * by hand, a row of a list that isn't clickable itself fires the list's item click, and a text
     * with no clickable parent is touched, as a finger there reaches what lies under it.
     */
    public void clickText(String text) {
        View v = first(textIs(text));
        if (v == null) {
            throw new IllegalArgumentException("no visible text " + text + " on " + current());
        }
        View shown = v;
        while (!v.isClickable() && !(byHand && v.getParent() instanceof AdapterView) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (byHand && !v.isClickable() && !(v.getParent() instanceof AdapterView)) {
            // No clickable parent: a finger on the word, which reaches the clickable view under it.
            stroke(shown, shown.getWidth() / 2f, shown.getHeight() / 2f, 0, 0, 0);
            return;
        }
        if (!reaches(v, name(v, text))) {
            return;
        }
        if (!v.isClickable() && v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int at = list.getPositionForView(v);
            list.performItemClick(v, at, list.getItemIdAtPosition(at));
        } else {
            v.performClick();
        }
        idle();
    }

    /**
     * A long press on the view of that id name, or else showing that text: the long click of the
     * nearest long-clickable view from it up, as a finger there makes it.
     */
    public void longPress(String idOrText) {
        View v = findIdOrText(idOrText);
        while (!v.isLongClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (reaches(v, name(v, idOrText))) {
            v.performLongClick();
            idle();
        }
    }

    /**
     * The keyboard's action key on the edit text: the editor action that its options name (search,
     * send, go, done: what the key shows); where they name none, the first of these that its
     * editor-action listener takes; with no such listener, Enter.
     */
    public void key(String idName) {
        TextView t = (TextView) find(idName);
        t.requestFocus();
        int given = t.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        Object editor = org.robolectric.util.ReflectionHelpers.getField(t, "mEditor");
        Object input = editor == null ? null : org.robolectric.util.ReflectionHelpers.getField(editor, "mInputContentType");
        TextView.OnEditorActionListener listener = input == null ? null
                : org.robolectric.util.ReflectionHelpers.getField(input, "onEditorActionListener");
        if (given > EditorInfo.IME_ACTION_NONE) {
            t.onEditorAction(given);
        } else if (listener != null) {
            for (int action : new int[]{EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_SEND,
                    EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_DONE}) {
                if (listener.onEditorAction(t, action, null)) {
                    break;
                }
            }
        } else {
            t.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            t.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        }
        idle();
    }

    /** A finger's tap at (x, y) of the view, in pixels from its top left. */
    public void touch(String idName, float x, float y) {
        stroke(find(idName), x, y, 0, 0, 0);
    }

    /** A finger's drag across the view: from its middle, (dx, dy) pixels, then lifted. */
    public void swipe(String idName, float dx, float dy) {
        View v = find(idName);
        stroke(v, v.getWidth() / 2f, v.getHeight() / 2f, dx, dy, 0);
    }

    /** A finger held on the text past the long-press time, moved onto the other text and lifted. */
    public void drag(String text, String toText) {
        View from = first(textIs(text));
        View to = first(textIs(toText));
        if (from == null || to == null) {
            throw new IllegalArgumentException("no visible text " + (from == null ? text : toText) + " on " + current());
        }
        Rect a = onRoot(from);
        Rect b = onRoot(to);
        // The finger goes on to the far half of the other text, as a user's does to pass it.
        float dx = b.centerX() - a.centerX();
        float dy = b.centerY() - a.centerY();
        stroke(from, from.getWidth() / 2f, from.getHeight() / 2f, dx + Math.signum(dx) * b.width() / 2f,
                dy + Math.signum(dy) * b.height() / 2f, android.view.ViewConfiguration.getLongPressTimeout() + 100);
    }

    /** The view's bounds in its window's root (its own scroll moves its content, not its bounds). */
    private static Rect onRoot(View v) {
        Rect at = new Rect(v.getScrollX(), v.getScrollY(), v.getScrollX() + v.getWidth(), v.getScrollY() + v.getHeight());
        ((ViewGroup) v.getRootView()).offsetDescendantRectToMyCoords(v, at);
        return at;
    }

    /**
     * A finger's touch events: down at (x, y) of the view, held holdMs, moved by (dx, dy) in steps
     * a frame apart, held still and lifted. They go to the window that shows the view, which hands
     * them to the view under the finger.
     */
    private void stroke(View v, float x, float y, float dx, float dy, long holdMs) {
        if (!reaches(v, name(v, "view"))) {
            return;
        }
        View root = v.getRootView();
        Rect at = onRoot(v);
        float x0 = at.left + x;
        float y0 = at.top + y;
        long down = android.os.SystemClock.uptimeMillis();
        touchEvent(root, down, MotionEvent.ACTION_DOWN, x0, y0);
        runFor(Math.max(holdMs, 20));
        int steps = dx == 0 && dy == 0 ? 0 : 10;
        for (int i = 1; i <= steps; i++) {
            touchEvent(root, down, MotionEvent.ACTION_MOVE, x0 + dx * i / steps, y0 + dy * i / steps);
            runFor(16);
        }
        if (steps > 0) {
            runFor(200);
        }
        touchEvent(root, down, MotionEvent.ACTION_UP, x0 + dx, y0 + dy);
        idle();
    }

    private static void touchEvent(View root, long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
        e.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * Runs the main looper for that much of its time, frames included, one message at a time: a
     * frame callback that posts itself again each frame (a list scrolling while the finger stays
     * past its edge) ends the run when its time is up, as a phone's finger moves or lifts then.
     */
    private static void runFor(long ms) {
        org.robolectric.shadows.ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = android.os.SystemClock.uptimeMillis() + ms;
        for (long next = main.getNextScheduledTaskTime().toMillis(); next != 0 && next <= end;
             next = main.getNextScheduledTaskTime().toMillis()) {
            main.runOneTask();
        }
        if (android.os.SystemClock.uptimeMillis() < end) {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(end - android.os.SystemClock.uptimeMillis()));
        }
    }

    /** The URLs that the web views on the screen have loaded since they were last asked for. */
    public List<String> webLoads() {
        List<String> loads = new ArrayList<>();
        for (View root : roots()) {
            collectWebLoads(root, loads);
        }
        return loads;
    }

    private void collectWebLoads(View v, List<String> loads) {
        if (v instanceof android.webkit.WebView) {
            String url = shadowOf((android.webkit.WebView) v).getLastLoadedUrl();
            if (url != null && !url.equals(webUrls.put(v, url))) {
                loads.add(url);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectWebLoads(((ViewGroup) v).getChildAt(i), loads);
            }
        }
    }

    /**
     * The text of the latest toast, or null; utilcode's ToastUtils shows its text in a view of its
     * own.
     */
    public static String lastToast() {
        Toast t = ShadowToast.getLatestToast();
        TextView message = t == null || t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        return message == null ? ShadowToast.getTextOfLatestToast() : message.getText().toString();
    }

    /** The rows of the visible conversation lists: the lists' children that hold a conversation name and an unread count. */
    public List<View> conversationRows() {
        List<View> rows = new ArrayList<>();
        collectRows(current().getWindow().getDecorView(), rows);
        return rows;
    }

    private void collectRows(View v, List<View> rows) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            ViewGroup list = (ViewGroup) v;
            int name = app().getResources().getIdentifier("tv_name", "id", app().getPackageName());
            int unread = app().getResources().getIdentifier("tv_unread", "id", app().getPackageName());
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (row.findViewById(name) != null && row.findViewById(unread) != null) {
                    rows.add(row);
                }
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectRows(g.getChildAt(i), rows);
            }
        }
    }

    /**
     * Closes a showing popup window first, else goes back on the current activity; by hand, the
     * back key goes to a showing dialog first.
     */
    public void back() {
        Activity a = current();
        Dialog dialog = null;
        for (Dialog d : byHand ? ShadowDialog.getShownDialogs() : new ArrayList<Dialog>()) {
            dialog = d.isShowing() && onTop(d.getContext()) ? d : dialog;
        }
        if (dialog != null) {
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (popup() != null) {
            popup().dismiss();
        } else if (a != null && byHand) {
            // the back key, as a phone sends it: the screen's onKeyDown/onKeyUp come first
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (a != null) {
            a.onBackPressed();
        }
        idle();
    }

    /** The texts of the visible views, one per line, with the view's id name where it has one. */
    public String screenText() {
        StringBuilder sb = new StringBuilder();
        sb.append("== ").append(current() == null ? "(no activity)" : current().getClass().getSimpleName()).append('\n');
        for (View root : roots()) {
            collect(root, sb);
        }
        if (ShadowToast.getLatestToast() != shownToast) {
            shownToast = ShadowToast.getLatestToast();
            if (lastToast() != null) {
                sb.append("(toast) ").append(lastToast()).append('\n');
            }
        }
        return sb.toString();
    }

    private void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence text = t.getText();
            if ((text == null || text.length() == 0) && t instanceof EditText && t.getHint() != null) {
                text = "(" + t.getHint() + ")";
            }
            if (text != null && text.length() > 0) {
                String name = "";
                if (v.getId() != View.NO_ID) {
                    try {
                        name = "[" + v.getResources().getResourceEntryName(v.getId()) + "] ";
                    } catch (RuntimeException ignored) {
                        // an id that is not a resource
                    }
                }
                sb.append(name).append(text.toString().replace('\n', ' ')).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }

    /**
     * Draws the screen (the current activity, with showing dialogs and popup window on top, each
     * where its window's gravity and offsets put it) into a PNG file.
     */
    public void screenshot(String file) throws IOException {
        View decor = current().getWindow().getDecorView();
        int w = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int h = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        List<View> roots = roots();
        for (int i = roots.size() - 2; i >= 0; i--) {
            View d = roots.get(i);
            Rect at = new Rect();
            WindowManager.LayoutParams lp = d.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? (WindowManager.LayoutParams) d.getLayoutParams() : new WindowManager.LayoutParams();
            Gravity.apply(lp.gravity, d.getWidth(), d.getHeight(), new Rect(0, 0, w, h), lp.x, lp.y, at, d.getLayoutDirection());
            canvas.save();
            canvas.translate(at.left, at.top);
            d.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Copies of the backend stand-in's records of a table, parsed by this sandbox's Gson (the stand-in runs outside its class loader).
     * A record that the stand-in changes while it is written out is read again.
     */
    public static List<com.google.gson.JsonObject> records(String table) {
        for (int attempt = 1; ; attempt++) {
            try {
                List<com.google.gson.JsonObject> out = new ArrayList<>();
                for (Object rec : new ArrayList<>(HotelTestRunner.backend().store().table(table))) {
                    out.add(com.google.gson.JsonParser.parseString(rec.toString()).getAsJsonObject());
                }
                return out;
            } catch (java.util.ConcurrentModificationException e) {
                if (attempt == 5) throw e;
            }
        }
    }

    /**
     * Enters the company module's console of this template as its select screen does
     * (LoadingSwitchActivity.open(context, type, company, companyId)), from a fresh install: the IM
     * store singletons of an earlier test would keep its database open, the console's template and
     * the workspace are static fields an earlier test would leave, and the IM layer keeps the first
     * Application it saw. Logs in (logIn), runs afterLogIn (what a test sets before the console
     * opens, or null) and waits for the new console on top of the hotel one.
     */
    public Activity enterCompanyConsole(int type, String companyId, Runnable afterLogIn) {
        if (!com.bravivio.imsdk.manager.IMDBService.isDBServiceClose()) {
            com.bravivio.imsdk.manager.IMDBService.getInstance().stopWorkThread();
        }
        com.bravivio.imsdk.db.manager.DBManagerFactory.getInstance().close();
        com.bravivio.hotel.ui.activity.CompanyMainActivity.funcType = 0;
        com.bravivio.tt.retrofit.utils.Workspace.WORKSPACE_USER = com.bravivio.tt.retrofit.utils.Workspace.WoRKSPACE_DEFAULT;
        com.bravivio.imsdk.app.IMContext.instance().init(app());
        Activity hotelConsole = logIn();
        if (afterLogIn != null) {
            afterLogIn.run();
        }
        com.bravivio.im.activity.company.LoadingSwitchActivity.open(hotelConsole, type,
                com.bravivio.im.activity.company.constant.AppVersionType.company, companyId);
        idle();
        waitMs(1500);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && (current() == hotelConsole
                || !(current() instanceof com.bravivio.hotel.ui.activity.CompanyMainActivity))) {
            waitMs(100);
        }
        org.junit.Assert.assertTrue("reached " + current(), current() != hotelConsole
                && current() instanceof com.bravivio.hotel.ui.activity.CompanyMainActivity);
        waitMs(500);
        return current();
    }

    /** The texts of the shown TextViews with that id under v, in layout order. */
    public static void collectTexts(View v, int id, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v.getId() == id && v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectTexts(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }
}
