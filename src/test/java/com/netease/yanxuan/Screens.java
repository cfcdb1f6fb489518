package com.netease.yanxuan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.compose.ui.platform.AndroidUiDispatcher;

import com.netease.yanxuan.module.base.view.YXErrorView;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.http.request.HttpManager;
import app.task.BackgroundExecutor;
import app.account.UserSession;
import app.login.UserSessionManager;
import router.SchemeRouter;
import toast.WindowToast;

import kotlin.coroutines.ContinuationInterceptor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens screens as the app's callers do (a start method or a router url, from a screen that hosts
 * the call), signs in as the app's login leaves a user, and finds what a screen shows.
 */
public final class Screens {

    private Screens() {
    }

    /** What LoginResultProcessUtils.onLoginSuccess stores for a signed-in user. */
    public static void signIn() {
        UserSession.setLogin(true);
        UserSession.setUsername("tester@example.com");
        UserSession.setPrimaryUsername("tester@example.com");
    }

    /** The app's own logout, so that the next test starts signed out. */
    public static void signOut() {
        UserSessionManager.logout();
        // Screens of earlier tests still listen for the sign-out and ask again: their answers must not reach a later test.
        ShadowLooper.idleMainLooper();
        HttpManager.getRequestQueue().cancelAll(request -> true);
    }

    /** Runs the caller's start from a host screen and builds the screen that it starts. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Consumer<Activity> start) {
        // The app's frame-rate monitor asks for every next frame: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("the caller started nothing", started);
        try {
            Class<? extends Activity> screen =
                    Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
            T activity = (T) Robolectric.buildActivity(screen, started).setup().get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T open(String url) {
        return open(host -> SchemeRouter.route(host, url));
    }

    /**
     * Hides a toast that the app showed as a window of its own (while notifications are off): it hides on a timer thread
     * of its own, through the window manager of the test that showed it, and must not do so in a later test.
     */
    public static void hideWindowToast() {
        if (WindowToast.getHandler() != null) {
            WindowToast.getHandler().handleMessage(Message.obtain());
        }
    }

    /** The shown view whose text is the given text, or null. */
    public static View findText(View view, CharSequence text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.toString().contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean shows(Activity activity, int textRes) {
        return findText(activity.getWindow().getDecorView(), activity.getString(textRes)) != null;
    }

    /** The text of the last toast that the app's Toaster showed (its own view holds the text). */
    public static String toastText() {
        // A frame first: a layout that waits for one holds the toast's post back.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null
                : ((TextView) toast.getView().findViewById(com.netease.libs.netoast.R.id.toast_text)).getText().toString();
    }

    /**
     * Whether the app's Toaster showed the text in this test, whatever it showed after it: a home that an earlier test
     * left open toasts its own failed loads in later tests, when the network answers.
     */
    public static boolean toasted(String text) {
        toastText();
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(toast -> {
            View shown = toast.getView() == null ? null : toast.getView().findViewById(com.netease.libs.netoast.R.id.toast_text);
            return shown instanceof TextView && text.contentEquals(((TextView) shown).getText());
        });
    }

    /** Taps the button of the dialog that shows now. */
    public static void tapDialogButton(CharSequence text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View button = findText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no button " + text, button);
        button.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps what holds the view (a row's text stands inside the row that takes the tap): its nearest listening ancestor. */
    public static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * An earlier test's Application.onTerminate shut the process-wide background executor down (a device never calls
     * it): a test whose work runs on it starts a new one here, and ends it with stopBackgroundWork so that none of it
     * runs on into a later test.
     */
    public static void startBackgroundWork() {
        ReflectionHelpers.setStaticField(BackgroundExecutor.class, "instance", null);
    }

    public static void stopBackgroundWork() throws InterruptedException {
        BackgroundExecutor.getInstance().shutdown();
        BackgroundExecutor.getInstance().getExecutor().awaitTermination(10, TimeUnit.SECONDS);
    }

    /**
     * Runs the main looper, as the answers of other threads reach it, until done holds (up to 10 s of the looper's clock
     * and at least 30 s of real time, for a loaded machine: a poll returns at once while a message is due, such as a paused frame's barrier,
     * and other threads' work takes real time).
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        for (int i = 0; !done.getAsBoolean() && (i < 100 || System.currentTimeMillis() < end); i++) {
            ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).poll(100);
            ShadowLooper.idleMainLooper(i < 100 ? 100 : 0, TimeUnit.MILLISECONDS);
        }
        assertTrue("waited 30 s", done.getAsBoolean());
    }

    /** Lays the window out (frames are paused: a layout pass binds a list's rows) until it shows the text. */
    public static void awaitText(View window, String text) {
        await(() -> {
            window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, 1080, 1920);
            return findText(window, text) != null;
        });
    }

    /**
     * Compose's dispatcher (AndroidUiDispatcher.Main) lives for the whole JVM, but Robolectric drops the main looper's
     * messages and the Choreographer's frame callbacks after each test: a dispatch that an earlier Compose screen left
     * posted is lost while the dispatcher still counts it as posted, and posts no other (no frame, no recomposition).
     * A Compose screen's test calls this first: it posts again what the dispatcher counts as posted.
     */
    public static void repostComposeDispatch() {
        AndroidUiDispatcher main = (AndroidUiDispatcher) AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        Object dispatch = ReflectionHelpers.getField(main, "dispatchCallback");
        if (ReflectionHelpers.<Boolean>getField(main, "scheduledTrampolineDispatch")) {
            ReflectionHelpers.<Handler>getField(main, "handler").post((Runnable) dispatch);
        }
        if (ReflectionHelpers.<Boolean>getField(main, "scheduledFrameDispatch")) {
            main.getChoreographer().postFrameCallback((Choreographer.FrameCallback) dispatch);
        }
    }

    /** Lays the window out tall enough for every row of its lists to bind, then looks for the text. */
    public static boolean showsAllRows(Activity screen, String text) {
        return showsAllRows(screen.getWindow().getDecorView(), text);
    }

    /** The same over a window of its own (a dialog's). */
    public static boolean showsAllRows(View window, String text) {
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 40000);
        return findText(window, text) != null;
    }

    /**
     * Waits until the screen's first load has failed and its error view shows, and returns the error's text. A WZP
     * load that the test's server has no answer for (or with no server) comes back on the main looper as the error view.
     */
    public static String awaitErrorView(Activity activity) {
        await(() -> {
            YXErrorView error = AppStart.find(activity.getWindow().getDecorView(), YXErrorView.class);
            return error != null && error.isShown();
        });
        YXErrorView error = AppStart.find(activity.getWindow().getDecorView(), YXErrorView.class);
        return ((TextView) error.findViewById(R.id.tv_blank_view)).getText().toString();
    }
}
