/*
 * Stand-in for OkGo 2.x (com.lzy.okgo), which no registry serves: only the members the app calls,
 * built on the real OkHttp. post/get make a request; its params go into the query (GET), a form
 * body, or a multipart body when a File is among them; the callback runs on the main thread.
 * Requests to one host run one at a time, so their callbacks come in the order they were made.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {

    private static OkHttpClient client;

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
            // OkHttp's default is five requests per host; here only one runs at a time.
            client.dispatcher().setMaxRequestsPerHost(1);
        }
        return client;
    }
}
