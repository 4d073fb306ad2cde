package com.jason.mxclub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jason.mxclub.utils.SpUtils;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.ApiServer;
import standin.Backend;

/**
 * Test helpers: the API stand-in started once in-process, the JVM's proxies pointed at it, and
 * the waits that let OkHttp's replies reach the main thread.
 */
public final class StandIn {

    private static ApiServer server;

    public static synchronized Backend backend() {
        if (server == null) {
            try {
                server = ApiServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            for (String scheme : new String[]{"http", "https"}) {
                System.setProperty(scheme + ".proxyHost", "127.0.0.1");
                System.setProperty(scheme + ".proxyPort", String.valueOf(server.port()));
            }
        }
        return server.backend();
    }

    /** Calls an action as the app would, for a test's own setup. */
    public static JSONObject call(String action, String... keysAndValues) throws Exception {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new JSONObject(backend().handle(action, params, new HashMap<>()));
    }

    /** Logs a number in (making its account if new) and stores the token as the app does. */
    public static String login(String phone) throws Exception {
        call("sendNumber", "mobile_phone", phone);
        String token = call("login", "mobile_phone", phone, "code", backend().code(phone))
                .getJSONObject("data").getString("token");
        SpUtils.put(RuntimeEnvironment.getApplication(), "token", token);
        SpUtils.put(RuntimeEnvironment.getApplication(), "mobile_phone", phone);
        return token;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    public static void type(View view, String text) {
        ((TextView) view).setText(text);
    }
}
