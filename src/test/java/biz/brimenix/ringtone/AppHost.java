package biz.brimenix.ringtone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.StandInServer;
import biz.brimenix.ringtone.ui.activity.main.MainActivity;
import biz.brimenix.ringtone.ui.activity.splash.SplashActivity;

/**
 * The host's part, shared by the tests and the start command: the stand-in server, the app's base URL setting pointed
 * at it, media info for streams as a device would have it, and starting the app as Android does (launcher intent to
 * SplashActivity, then the intents it starts). It creates none of the app's classes itself.
 */
public final class AppHost {
    public static StandInServer server;

    private AppHost() {
    }

    /** Starts the stand-in server once and points the app at it; call before the Application is created (@BeforeClass). */
    public static StandInServer startServer() {
        if (server == null) {
            server = StandInServer.start();
        }
        System.setProperty("ringtone.baseUrl", server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds (background calls post their results to it). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The background work the app starts from now on (AsyncTask) waits until runAll, as slow work would. */
    public static java.util.List<Runnable> holdBackgroundWork() {
        java.util.List<Runnable> held = new java.util.concurrent.CopyOnWriteArrayList<>();
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(held::add);
        return held;
    }

    public static void runAll(java.util.List<Runnable> held) {
        for (Runnable work : held) work.run();
        held.clear();
    }

    /** Follows the next activity the app starts from {@code from}, as Android would. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        idleUntil(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(type.getName());
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /**
     * A saved login, as the app keeps one: creates (or finds) the server's profile for the number through UpdateProfile
     * and saves its id as USER_ID in the app's prefs (file named after the package); call before launch(). Returns the id.
     */
    public static int saveLogin(String msisdn) {
        String id = profile(msisdn);
        prefs().edit().putString("USER_ID", id).commit();
        return Integer.parseInt(id);
    }

    /**
     * A browser in the app's WebView (under Robolectric it loads nothing itself): it is at url (the page the app loaded,
     * or a link followed from it) and reports the page's events to the app's WebViewClient.
     */
    public static void showPage(android.webkit.WebView web, String url) {
        if (!url.equals(web.getUrl())) {
            shadowOf(web).pushEntryToHistory(url);
        }
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, url, null);
        client.onPageFinished(web, url);
    }

    /** The address of the link labelled text on the page at url, read from the page as a browser reads it. */
    public static String link(String url, String text) {
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build())
                .execute()) {
            java.util.regex.Matcher link = java.util.regex.Pattern.compile("<a href=\"([^\"]*)\">" + text + "</a>")
                    .matcher(response.body().string());
            if (!link.find()) {
                throw new AssertionError("no link " + text + " on " + url);
            }
            return link.group(1).replace("&amp;", "&");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The address the app's WebView was told to load, once it has one. */
    public static String loadedUrl(android.webkit.WebView web) {
        idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The content of the latest dialog, once it shows and shows the text. */
    public static android.view.View dialogShowing(String text) {
        idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The first TextView under view showing exactly the text, or null. */
    public static android.view.View withText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The launcher intent through SplashActivity to MainActivity. */
    public static MainActivity launch() {
        // the host signs the app (AppSignatureHelper reads the certificate)
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature("0123456789abcdef")};
        // Each test is a new app process. Android creates the manifest's content providers when the process starts;
        // Robolectric does not (its issue #8461): lifecycle-process's one ties ProcessLifecycleOwner to the activities
        // (ON_START registers BaseApplication's connectivity receiver, ON_START/ON_STOP log app_open/app_close). That
        // owner is static in this JVM and keeps counting the activities earlier tests left started (robolectric issue
        // 5080), so it starts afresh here, as in a new process.
        try {
            for (String name : new String[]{"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
                java.lang.reflect.Field field = androidx.lifecycle.ProcessLifecycleOwner.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(androidx.lifecycle.ProcessLifecycleOwner.get(), field.getType() == int.class ? (Object) 0 : (Object) true);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class,
                RuntimeEnvironment.getApplication().getPackageName() + ".lifecycle-process");
        // frames follow the looper's clock, as on a device (the splash's dots animate without end)
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        return follow(splash, MainActivity.class);
    }

    /** The app's preferences (one file named after the package, as app/prefs reads them). */
    public static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getPackageName(), android.content.Context.MODE_PRIVATE);
    }

    /** A profile for the number on the stand-in server, made through its UpdateProfile endpoint as a sign-up makes it; returns its id. */
    public static String profile(String msisdn) {
        okhttp3.RequestBody form = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("Id", "0").addFormDataPart("Name", "").addFormDataPart("MSISDN", msisdn)
                .addFormDataPart("Email", "").build();
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(server.baseUrl() + "serviceapi/api/ringtone/UpdateProfile").post(form).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            java.util.Map<?, ?> reply = new com.google.gson.Gson().fromJson(response.body().string(), java.util.Map.class);
            return String.valueOf(((Number) reply.get("id")).intValue());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
