/*
 * Test helpers in three groups. The API server starts lazily once per JVM, the JVM's http and
 * https proxy properties point at its port, and call, login and setPayPassword drive the server
 * directly for a test's setup. The screen helpers build activities with Robolectric, click and
 * type, and find views by text or by type. Every wait goes through waitFor, which keeps idling the
 * main looper so that replies posted there by OkHttp's threads get delivered.
 */
package com.jason.mxclub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jason.mxclub.utils.SpUtils;
import com.lzy.okgo.OkGo;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.net.ServerSocket;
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

    /**
     * Shared by every test in the JVM, so data that one test creates stays visible to later tests.
     */
    private static ApiServer server;

    /**
     * synchronized so that two callers cannot start two servers.
     */
    public static synchronized Backend backend() {
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port.
                server = ApiServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // The proxies are set only when the server first starts; offline changes them
            // afterwards.
            proxyTo(server.port());
        }
        return server.backend();
    }

    /** Points the JVM's http and https proxies, and so the app, at the stand-in on this port. */
    public static void proxyTo(int port) {
        for (String scheme : new String[]{"http", "https"}) {
            // The JVM's default proxy selector reads these properties, and OkHttp uses that
            // selector unless told otherwise. This is how app requests to any host end up at the
            // server.
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(port));
        }
    }

    /** Cuts the app off from the stand-in (its proxy port then refuses), or reconnects it. */
    public static void offline(boolean off) throws Exception {
        backend();
        int port = server.port();
        if (off) {
            // Binding a socket and then closing it yields a port that nothing listens on, so
            // connections through it are refused.
            try (ServerSocket closed = new ServerSocket(0)) {
                port = closed.getLocalPort();
            }
        }
        proxyTo(port);
        // Without this, pooled connections to the old proxy would be reused and would skip the
        // change.
        OkGo.getOkHttpClient().connectionPool().evictAll();
    }

    /** Whether the app's last request for the action came over https. */
    public static boolean overTls(String action) {
        backend();
        return server.overTls(action);
    }

    /** Calls an action as the app would, for a test's own setup. */
    public static JSONObject call(String action, String... keysAndValues) throws Exception {
        Map<String, String> params = new HashMap<>();
        // Arguments pair up as key then value, so ("code", "1", "token", "t") gives {code=1,
        // token=t}. An odd count throws on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new JSONObject(backend().handle(action, params, new HashMap<>()));
    }

    /** Logs a number in (making its account if new) and stores the token as the app does. */
    public static String login(String phone) throws Exception {
        // A code is requested first so that the server has one for this number to return from
        // code(phone).
        call("sendNumber", "mobile_phone", phone);
        String token = call("login", "mobile_phone", phone, "code", backend().code(phone))
                .getJSONObject("data").getString("token");
        SpUtils.put(RuntimeEnvironment.getApplication(), "token", token);
        SpUtils.put(RuntimeEnvironment.getApplication(), "mobile_phone", phone);
        return token;
    }

    public static void setPayPassword(String phone, String token, String password) throws Exception {
        // A fresh code is requested for the paypass action, which takes one along with the
        // password.
        call("sendNumber", "mobile_phone", phone);
        call("paypass", "token", token, "mobile_phone", phone, "code", backend().code(phone), "password", password);
    }

    /** Grants what the screen asked for, if it asked, as a user tapping allow does. */
    public static void allow(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            // Granting in the shadow application makes later permission checks pass as well, not
            // just this callback.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        }
    }

    public static void idle() {
        // Runs every task queued on the main looper, including any tasks those tasks post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling before each check lets callbacks posted from background threads run.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails the test once ten seconds have passed without the condition holding.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // Gives the network threads time to work between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void click(View view) {
        // performClick returns true only when a click listener ran, so clicking a view without one
        // fails the test. Idling afterwards runs any work the click posted.
        assertTrue(view.performClick());
        idle();
    }

    public static void type(View view, String text) {
        ((TextView) view).setText(text);
    }

    /** The first view under root, in layout order, that shows the text; null if none. */
    public static TextView find(View root, String text) {
        // contentEquals compares characters, so styled text matches too. The search goes
        // depth-first in child order.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the list to a row and gives the view in it that shows the text. */
    public static TextView rowText(RecyclerView list, int position, String text) {
        waitFor(() -> {
            // The scroll happens inside the loop so it is repeated once the adapter has rows; only
            // rows that are laid out have views to search.
            list.scrollToPosition(position);
            return find(list, text) != null;
        });
        return find(list, text);
    }

    /** The list row that holds the view. */
    public static View rowOf(View inRow) {
        View row = inRow;
        // The view must sit inside a RecyclerView; otherwise this climb leaves the view tree and
        // fails.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    public static void clickRow(View inRow) {
        click(rowOf(inRow));
    }

    /** The first view under root, in layout order, of that type; null if none. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        // The ViewGroup check in the loop condition ends the search at leaf views.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Waits until the screen shows the text, and gives its view. */
    public static TextView waitForText(Activity activity, String text) {
        waitFor(() -> find(activity, text) != null);
        return find(activity, text);
    }

    public static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            // Extras are string key-value pairs, given in the same paired form as call's
            // arguments.
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup runs create, start and resume, so the screen is live when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** What the screen starts next, waited for (a reply may start it). */
    public static Intent nextStarted(Activity from) {
        // peek leaves the intent queued. The get that follows removes it, so the next call sees
        // the start after it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The activity that the screen starts next, opened as the app would. */
    public static Activity follow(Activity from) {
        Intent intent = nextStarted(from);
        try {
            // The intent must name its component, as an explicit intent does. The activity is
            // built with that intent, so getIntent returns what the screen sent.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
