/*
 * Shows a loading dialog while an OkGo string request runs. The dialog is created against the
 * given Activity, opened in onBefore and closed in onAfter.
 */
package com.jason.mxclub.callback;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.jason.mxclub.utils.LoadingDialog;

public abstract class LoadingCallback extends StringCallback {

	LoadingDialog loadingDialog;

	public LoadingCallback(Activity activity) {
		loadingDialog =new LoadingDialog(activity);
	}

	@Override
	public void onBefore(BaseRequest request) {
		super.onBefore(request);
		loadingDialog.show();
	}

	@Override
	public void onAfter(@Nullable String message, @Nullable Exception exception) {
		super.onAfter(message, exception);
		// onAfter runs after both success and failure, so the dialog is closed whatever the
		// outcome.
		loadingDialog.dismiss();
	}
}
