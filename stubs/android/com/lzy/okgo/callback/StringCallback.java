/*
 * Stand-in for OkGo 2.x's StringCallback (see com.lzy.okgo.OkGo): every method runs on the main
 * thread; onAfter follows onSuccess, or comes alone with the exception when the call fails.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    public void onBefore(BaseRequest request) {
    }

    public abstract void onSuccess(String s, Call call, Response response);

    /**
     * Failures arrive here alone; OkGo calls onError first.
     */
    public void onAfter(String s, Exception e) {
    }
}
