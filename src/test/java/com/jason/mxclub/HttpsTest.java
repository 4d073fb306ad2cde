/*
 * Checks that a request to an https host reaches the in-process ApiServer through the proxy that
 * StandIn.backend sets up, and that sendNumber answers with a true status.
 */
package com.jason.mxclub;

import static com.jason.mxclub.StandIn.backend;
import static com.jason.mxclub.StandIn.waitFor;
import static org.junit.Assert.assertTrue;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Response;

/** The https hosts reach the stand-in through the proxy's CONNECT and its certificate. */
@RunWith(RobolectricTestRunner.class)
public class HttpsTest {

    @Test
    public void anHttpsHostReachesTheStandIn() throws Exception {
        // Starts the server and points the JVM proxies at it before OkGo makes its first request.
        backend();
        AtomicReference<String> reply = new AtomicReference<>();
        OkGo.post("https://api.service.example/index.php?m=ajax&c=Interface&a=sendNumber")
                .params("mobile_phone", "13500000000")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        reply.set(s);
                    }
                });
        // The callback is posted to the main looper, which waitFor idles; without that idling the
        // reply never arrives.
        waitFor(() -> reply.get() != null);
        // The reply body serves as the failure message, so a false status shows what came back.
        assertTrue(reply.get(), new JSONObject(reply.get()).optBoolean("status"));
    }
}
