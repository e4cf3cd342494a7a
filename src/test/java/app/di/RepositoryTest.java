/*
 * Exercises the app's data repositories over real HTTP, using a Retrofit built by the same
 * NetworkModule factory methods the app's dependency setup uses. Each repository answers with
 * LiveData, so the value helper observes it and runs the main looper until a result arrives. Most
 * tests talk to the test server started before the class and check its data or the state it keeps;
 * one points at a local port with nothing listening and one at a tiny local server that answers
 * every request with an empty JSON object, to check how failures become error results. The
 * retrofit helper swaps a system property while it builds and puts it back afterwards.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.data.profile.ProfileApi;
import app.data.ringtone.RingtoneApi;
import app.data.ringtone.RingtoneRepository;
import app.data.subscription.SubscriptionApi;
import app.data.subscription.SubscriptionRepository;
import app.model.response.ringcategory.RingCategory;
import app.model.response.song.Song;
import app.prefs.UiPrefs;
import app.prefs.UserPrefs;
import app.repository.AuthResource;
import app.repository.Resource;
import app.repository.bkash.BkashApi;
import app.repository.bkash.BkashRepository;
import app.repository.log.LogApi;
import app.repository.log.LogRepository;
import backend.StandInServer;
import biz.brimenix.ringtone.AppHost;
import retrofit2.Retrofit;

/** The repositories under the jobs, over the app's own network module: the server's data, and a failed call's error. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {
    /**
     * The same server object AppHost keeps; held here so tests can read its base URL, the OTPs it
     * issued and the logs it received.
     */
    static StandInServer server;

    @BeforeClass
    public static void server() {
        server = AppHost.startServer();
    }

    /** Retrofit as the DI builds it, for the given base URL. */
    static Retrofit retrofit(String baseUrl) {
        Application app = RuntimeEnvironment.getApplication();
        // The base URL comes from this property while the Retrofit is built, so it is set to the
        // wanted address just for the NetworkModule calls below.
        System.setProperty("ringtone.baseUrl", baseUrl);
        // The same prefs file the app uses, named after the package, so the language interceptor
        // sees the app's own UI settings.
        UiPrefs uiPrefs = new UiPrefs(app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE));
        Retrofit retrofit = NetworkModule.createRetrofit(NetworkModule.createRxAdapterFactory(),
                NetworkModule.createConverterFactory(NetworkModule.createGson()),
                NetworkModule.createOkHttpClient(NetworkModule.createCache(app),
                        NetworkModule.createOfflineInterceptor(app), NetworkModule.createNetworkInterceptor(),
                        NetworkModule.createLanguageInterceptor(uiPrefs), NetworkModule.createLoggingInterceptor()));
        // Put back even after a dead or blank URL, so later repository calls and the app in this
        // JVM still reach the test server; the Retrofit already built keeps the URL it was built
        // with.
        System.setProperty("ringtone.baseUrl", server.baseUrl());
        return retrofit;
    }

    /**
     * Returns the first non-null value the LiveData gives; observeForever needs no lifecycle
     * owner. A LiveData that only ever gives null makes idleUntil fail after its 20 s limit.
     */
    static <T> T value(LiveData<T> data) {
        AtomicReference<T> value = new AtomicReference<>();
        data.observeForever(value::set);
        AppHost.idleUntil(() -> value.get() != null);
        return value.get();
    }

    /**
     * Port 0 asks the system for a free port; closing the socket straight away leaves nothing
     * listening there, so every call to that address is refused.
     */
    static String deadUrl() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    @Test
    public void ringtoneRepositoryReturnsTheServersData() {
        RingtoneRepository repository = new RingtoneRepository(retrofit(server.baseUrl()).create(RingtoneApi.class));
        // data holds the list of a successful result; the server's data has six categories, the
        // first of them of design latest.
        List<RingCategory> categories = value(repository.getRingtoneCategories()).data;
        assertEquals(6, categories.size());
        assertEquals("latest", categories.get(0).design);
        // The first category's id is passed on; only that some songs come back is checked, not
        // which.
        List<Song> latest = value(repository.findSongsByArtist(categories.get(0).categoryId, 0, 1)).data;
        assertTrue(latest.size() > 0);
        List<Song> artist = value(repository.findSongs(101, 0, 1)).data;
        // Every song found for id 101 must share one artist name, the first song's.
        assertTrue(artist.stream().allMatch(song -> song.artistName.equals(artist.get(0).artistName)));
        List<Song> found = value(repository.searchSongs("bangla", 0, 1)).data;
        assertEquals("Amar Sonar Bangla", found.get(0).songName);
        // This number has no subscription on the server, so the answer is a successful false, not
        // an error.
        assertEquals(Boolean.FALSE, value(repository.checkSubscription("8801700000201")).data);
        assertEquals(2, value(repository.getSubTypes()).data.size()); // the Status 0 type is left out
    }

    @Test
    public void profileAndLoginRepositoriesFollowTheServersAnswers() {
        Retrofit retrofit = retrofit(server.baseUrl());
        app.repository.profile.ProfileRepository login = new app.repository.profile.ProfileRepository(
                retrofit.create(app.repository.profile.ProfileApi.class), "hash");
        // requestOtp must come first: only after it does the server hold an OTP for the number to
        // check against.
        assertEquals("Success", value(login.requestOtp("8801700000202")).data.result);
        // The wrong code is chosen so it can never match: if the server issued 0000 the test sends
        // 1111, otherwise 0000.
        assertEquals(Resource.ResourceStatus.ERROR, value(login.verifyOtp("8801700000202", "0000".equals(
                server.otpFor("8801700000202")) ? "1111" : "0000")).status);
        assertEquals("Success", value(login.verifyOtp("8801700000202", server.otpFor("8801700000202"))).data.result);
        // Id 0 with blank fields creates, or finds, the server's profile for the number; its
        // identifier is then loaded back below.
        Integer id = value(login.submitUserInfo("0", "", "8801700000202", "", null)).data.identifier;

        // The other ProfileRepository, from app.data.profile, loads a profile by id and reports an
        // AuthResource instead of a Resource.
        app.data.profile.ProfileRepository splash = new app.data.profile.ProfileRepository(retrofit.create(ProfileApi.class));
        AuthResource<?> restored = value(splash.loadProfile(String.valueOf(id)));
        assertEquals(AuthResource.AuthStatus.AUTHENTICATED, restored.status);
        // An id this test never created gives ERROR status rather than empty data.
        assertEquals(AuthResource.AuthStatus.ERROR, value(splash.loadProfile("99999")).status);
    }

    @Test
    public void paymentAndLogRepositoriesFollowTheServersAnswers() {
        Retrofit retrofit = retrofit(server.baseUrl());
        BkashRepository bkash = new BkashRepository(retrofit.create(BkashApi.class));
        // The payment request answers with a URL on the test server; the text after its last '='
        // is used as the payment id.
        String url = value(bkash.buyGenericSub("8801700000203", "daily")).data;
        assertTrue(url.startsWith(server.baseUrl()));
        // Checked straight after it was created, with no payment step in between, the payment
        // reports ERROR.
        assertEquals(Resource.ResourceStatus.ERROR, value(bkash.checkPayment(url.substring(url.lastIndexOf('=') + 1))).status);
        assertTrue(value(new SubscriptionRepository(retrofit.create(SubscriptionApi.class)).subscribe("8801700000203", "daily"))
                .data.startsWith(server.baseUrl()));

        Application app = RuntimeEnvironment.getApplication();
        // LogRepository also reads UserPrefs from the app's prefs file.
        LogRepository logs = new LogRepository(retrofit.create(LogApi.class),
                new UserPrefs(app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE)));
        assertEquals(Resource.ResourceStatus.SUCCESS, value(logs.sendLog("click", "repository_test")).status);
        // The server keeps every log it received; one of them must carry the text passed to
        // sendLog as its Comment.
        assertTrue(server.logs().stream().anyMatch(log -> "repository_test".equals(log.get("Comment"))));
        assertEquals("WiFi", value(logs.getWifiMsisdn()).data);
    }

    @Test
    public void aFailedCallBecomesTheRepositorysErrorResult() throws Exception {
        // Every repository below shares this Retrofit to a closed port, so each call fails while
        // connecting.
        Retrofit dead = retrofit(deadUrl());
        RingtoneRepository ringtones = new RingtoneRepository(dead.create(RingtoneApi.class));
        assertEquals(Resource.ResourceStatus.ERROR, value(ringtones.getRingtoneCategories()).status);
        assertEquals(Resource.ResourceStatus.ERROR, value(ringtones.findSongsByArtist(1, 0, 1)).status);
        assertEquals(Resource.ResourceStatus.ERROR, value(ringtones.checkSubscription("8801700000204")).status);
        assertEquals(AuthResource.AuthStatus.ERROR,
                value(new app.data.profile.ProfileRepository(dead.create(ProfileApi.class)).loadProfile("1")).status);
        Resource<?> otp = value(new app.repository.profile.ProfileRepository(
                dead.create(app.repository.profile.ProfileApi.class), "hash").requestOtp("8801700000204"));
        assertEquals(Resource.ResourceStatus.ERROR, otp.status);
        assertEquals(Resource.ResourceStatus.ERROR,
                value(new BkashRepository(dead.create(BkashApi.class)).buyGenericSub("8801700000204", "daily")).status);
        // For SubscriptionRepository the failure shows as null data rather than through its
        // status.
        assertNull(value(new SubscriptionRepository(dead.create(SubscriptionApi.class)).subscribe("8801700000204", "daily")).data);
    }

    @Test
    public void anOtpAnswerWithoutAResultIsAnError() throws Exception {
        // Port 0 lets the JDK's built-in HTTP server take any free local port; a backlog of 0
        // means the system default.
        com.sun.net.httpserver.HttpServer blank = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        blank.createContext("/", exchange -> {
            // A well-formed 200 reply that carries no result field at all.
            byte[] body = "{}".getBytes();
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        blank.start();
        try {
            Retrofit retrofit = retrofit("http://127.0.0.1:" + blank.getAddress().getPort() + "/");
            // The HTTP call itself succeeds, so ERROR here can only come from the repository
            // reading the empty answer.
            assertEquals(Resource.ResourceStatus.ERROR, value(new app.repository.profile.ProfileRepository(
                    retrofit.create(app.repository.profile.ProfileApi.class), "hash").requestOtp("8801700000205")).status);
        } finally {
            // Stopped in finally, so a failed assertion doesn't leave the port bound; a delay of 0
            // stops it at once.
            blank.stop(0);
        }
    }
}
