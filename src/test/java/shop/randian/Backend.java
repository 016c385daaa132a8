package shop.randian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import backend.ShopServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import shop.randian.utils.SPStaticUtils;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: the replacement backend in-process, the api.base setting, and waiting on the app's requests. */
public final class Backend {
    private static ShopServer server;

    private Backend() {}

    /** Starts the backend once per test JVM (call from @BeforeClass, before App.onCreate reads api.base). */
    public static ShopServer start() {
        if (server == null) {
            // exitProcess (MainActivity) and Bugly's crash handler must not end the test JVM
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(java.security.Permission perm) {}

                @Override
                public void checkExit(int status) {
                    for (StackTraceElement e : new Throwable().getStackTrace()) {
                        if (e.getClassName().startsWith("org.apache.maven.surefire")) return;   // the test JVM's own end
                    }
                    throw new SecurityException("exit " + status);
                }
            });
            try {
                server = ShopServer.start(0);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            System.setProperty("api.base", server.baseUrl());
        }
        return server;
    }

    /**
     * Call from @Before: the settings (utilcode keeps its SharedPreferences in a static) and the global click
     * debouncing (a static flag that only the app's clock clears) would otherwise leak from the last test.
     */
    public static void reset() {
        com.blankj.utilcode.util.SPStaticUtils.clear();
        try {
            java.lang.reflect.Field enabled = Class.forName("com.blankj.utilcode.util.ClickUtils$OnDebouncingClickListener")
                    .getDeclaredField("mEnabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A new backend with a fresh seed on the same port (call from @Before where a test changes the shop). */
    public static ShopServer fresh() {
        int port = start().port();
        server.stop();
        try {
            server = ShopServer.start(port);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /**
     * Logs in as a seeded account through the backend, and stores what the app's login stores, past the guide
     * and the privacy dialog: the app then starts logged in.
     */
    public static JsonObject login(String mobile, String password) {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(start().baseUrl() + "/api/account/login")
                .post(new FormBody.Builder().add("type", "password").add("mobile", mobile).add("password", password).build())
                .build()).execute()) {
            JsonObject data = new JsonParser().parse(r.body().string()).getAsJsonObject().getAsJsonObject("data");
            SPStaticUtils.put("staff_id", data.get("staff_id").getAsInt());
            SPStaticUtils.put("staff_auth_token", data.get("staff_auth_token").getAsString());
            SPStaticUtils.put("staff_isfounder", data.get("staff_isfounder").getAsInt());
            SPStaticUtils.put("firstStart", false);
            SPStaticUtils.put("agreePrivacy", true);
            return data;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The seeded founder (README). */
    public static JsonObject loginFounder() {
        return login("13800000000", "123456");
    }

    /** Idles the main looper (the app's clock moves too) until the condition holds, for at most 10 s of real time. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("condition not met in 10 s");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until every request the app has sent has landed (OkGo's calls run on OkHttp's dispatcher). */
    public static void quiet() {
        okhttp3.Dispatcher d = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> d.runningCallsCount() == 0 && d.queuedCallsCount() == 0);
    }

    /** The activity the app asked to start last, created and resumed as Android would. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
