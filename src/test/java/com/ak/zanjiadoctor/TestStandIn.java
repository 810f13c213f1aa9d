package com.ak.zanjiadoctor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ak.standin.StandInServer;
import com.ak.zanjiahealth.config.AppConfig;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;

import java.net.URI;
import java.util.Properties;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/**
 * The stand-in server for tests, on the address the app reads (AppConfig.SERVER: the system
 * property zanjia.server, default http://127.0.0.1:18080). Robolectric loads app classes anew in
 * each sandbox, so the running server is reached through the (JVM-wide) system properties, as JDK
 * functions that every sandbox can call.
 */
public final class TestStandIn {
    private static final String KEY = "zanjia.standin.lastSmsCode";
    private static final String STOP_KEY = "zanjia.standin.stop";

    private TestStandIn() {
    }

    /**
     * Starts the server anew from its seed, so each test begins with the same data; the one a test
     * before it started (in whatever sandbox) is stopped first. The default bus outlives the
     * screens earlier tests left in this sandbox, which would hear this test's events and post
     * their answers; each test starts a new one.
     */
    @SuppressWarnings("unchecked")
    public static synchronized StandInServer fresh() throws Exception {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        Properties p = System.getProperties();
        synchronized (p) {
            Runnable stop = (Runnable) p.get(STOP_KEY);
            if (stop != null) {
                stop.run();
            }
            final StandInServer server = StandInServer.start(URI.create(AppConfig.SERVER).getPort());
            server.store().markSessions();
            p.put(KEY, (Function<String, String>) server::lastSmsCode);
            p.put(STOP_KEY, (Runnable) server::stop);
            return server;
        }
    }

    /** The last SMS code the server sent to the phone. */
    @SuppressWarnings("unchecked")
    public static String lastSmsCode(String phone) {
        return ((Function<String, String>) System.getProperties().get(KEY)).apply(phone);
    }

    /**
     * Runs the main looper until the condition holds (requests answer on io threads), at most 10 s;
     * a condition that throws (its views not there yet) does not hold.
     */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.getAsBoolean()) {
                    return true;
                }
            } catch (RuntimeException notYet) {
                // not yet
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** await, failing the test when the condition does not come to hold. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        assertTrue("timed out", await(condition));
    }
}
