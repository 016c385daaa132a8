package shop.randian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import backend.ShopServer;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;

/** Test helper: the replacement backend in-process, the api.base setting, and waiting on the app's requests. */
public final class Backend {
    private static ShopServer server;

    private Backend() {}

    /** Starts the backend once per test JVM (call from @BeforeClass, before App.onCreate reads api.base). */
    public static ShopServer start() {
        if (server == null) {
            server = ShopServer.start(0);
            System.setProperty("api.base", server.baseUrl());
        }
        return server;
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

    /** The activity the app asked to start last, created and resumed as Android would. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
