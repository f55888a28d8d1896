package com.pelrarel.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrarel.www.activity.MainActivity;
import com.pelrarel.www.splash.SplashActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the backend stand-in: a fresh server with the shipped data for every
 * test, on one port for the whole run (the app reads its base URL once, from the server.url setting).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /** The first user of stubs/server/data.json. */
    protected static final String PHONE = "13800000001", PASSWORD = "abc123";
    protected StubServer server;
    /** Every page the app created in this test. */
    private final List<Activity> pages = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        if (System.getProperty("server.url") == null) {
            try (ServerSocket free = new ServerSocket(0)) {
                System.setProperty("server.url", "http://127.0.0.1:" + free.getLocalPort() + "/");
            }
        }
        String data = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new PageTracker(pages));
        server = new StubServer(data).start(Integer.parseInt(System.getProperty("server.url").replaceAll("\\D+$", "").replaceAll(".*:", "")));
    }

    /** Restarts the backend stand-in on its port with the shipped data changed for one test. */
    protected void serveWith(Consumer<JsonObject> change) throws IOException {
        int port = server.port();
        server.stop();
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(data);
        server = new StubServer(data.toString()).start(port);
    }

    /** Takes the server off the line, as a lost connection does: the app's requests fail until {@link #online()}. */
    protected void offline() {
        offlinePort = server.port();
        server.stop();
    }

    protected void online() throws IOException {
        server.start(offlinePort);
    }

    private int offlinePort;

    /** An error that the app leaves to the thread's handler crashes it, as on a device. */
    @Before
    public void crashOnUnhandledErrors() {
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            throw new AssertionError("the app crashed", e);
        });
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Leaving the app destroys its pages. */
    @After
    public void closePages() {
        destroy(true);
    }

    /**
     * Destroys the pages the app finished (all pages, when leaving), as the system does; Robolectric keeps them, and
     * their broadcast receivers would outlive them.
     */
    private void destroy(boolean all) {
        for (Activity page : pages) {
            if ((all || page.isFinishing()) && !page.isDestroyed()) {
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(page);
            }
        }
    }

    /** Keeps the list of the pages the app creates. */
    private static class PageTracker implements Application.ActivityLifecycleCallbacks {
        private final List<Activity> pages;

        PageTracker(List<Activity> pages) {
            this.pages = pages;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            pages.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /** Starts the app as its launcher does: SplashActivity, which opens MainActivity. */
    protected MainActivity launchApp() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return (MainActivity) next();
    }

    /** Starts the app and agrees to the first-use dialog. */
    protected MainActivity startApp() {
        MainActivity main = launchApp();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        idle();
        // agreeing asks for the permissions; that request is no page of the app
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** Logs in as a user does: the mine tab's login button, LoginActivity, phone and password; returns the new MainActivity. */
    protected MainActivity loginAs(String phone, String password) {
        MainActivity main = startApp();
        click(main, R.id.btn_goto_login);
        return loginAs(next(), phone, password);
    }

    /** Logs in on the login screen shown; returns the new MainActivity. */
    protected MainActivity loginAs(Activity login, String phone, String password) {
        type(login, R.id.et_account, phone);
        type(login, R.id.et_pwd_or_verification_code, password);
        click(login, R.id.btn_login);
        return (MainActivity) nextWhenStarted();
    }

    /** Logs in as the first user of the shipped data. */
    protected MainActivity login() {
        return loginAs(PHONE, PASSWORD);
    }

    /** Waits for the app's answer to start an activity, then builds and shows it. */
    protected Activity nextWhenStarted() {
        waitUntil("an activity to start", () -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return started != null && started.getComponent() != null;
        });
        return next();
    }

    /** Builds and shows the activity the app asked to start last. */
    protected Activity next() {
        idle();
        destroy(false);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main thread's pending work. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's requests reach the server and their answers come back until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    /** Types a word in the page's search field and searches. */
    protected static void search(Activity page, String word) {
        EditText field = page.findViewById(R.id.et_search);
        field.setText(word);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The view of the main screen's tab (its fragment) of the type. */
    protected static View tab(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type);
    }

    /** The row at the position, laid out as the list shows it. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of a list that shows the text. */
    protected static View row(RecyclerView list, String shown) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (texts(row(list, i)).contains(shown)) return row(list, i);
        }
        throw new AssertionError("no row shows " + shown + " in " + texts(list));
    }

    /** The texts of the dialog shown last (none without one). */
    protected static List<String> dialogTexts() {
        return ShadowDialog.getLatestDialog() == null ? List.of() : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    protected static void assertToast(String expected) {
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    protected static void waitForToast(String expected) {
        waitUntil("the toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The activity the app asked to start last (null if none). */
    protected static Intent startedIntent() {
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The number the dialer was opened with. */
    protected static String dialed() {
        Intent intent = startedIntent();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        return intent.getDataString();
    }

    /** Asks the stub server directly (GET without a form), as another device or the back office would. */
    protected static JsonObject call(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("server.url") + path).openConnection();
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Live threads of scheduled pools with the JDK's default thread names, as the app's polls and hourly fetch run on. */
    protected static long poolThreads() {
        return Thread.getAllStackTraces().entrySet().stream().filter(e -> e.getKey().getName().matches("pool-\\d+-thread-\\d+")
                && Arrays.toString(e.getValue()).contains("ScheduledThreadPoolExecutor")).count();
    }

    /** A user as the server now keeps it. */
    protected static JsonObject user(int uid) {
        return call("mobile/members/findEmembersInfo", "uid=" + uid).getAsJsonObject("data").getAsJsonObject("eMembers");
    }

    /** The texts a user sees in a view tree, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
