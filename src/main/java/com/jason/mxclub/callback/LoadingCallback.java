package com.jason.mxclub.callback;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.b.a.c.e;
import com.b.a.j.b;
import com.jason.mxclub.utils.LoadingDialog;

/**
 * Each callback owns one LoadingDialog for its activity, shown by one override and dismissed by
 * the other.
 */
public abstract class LoadingCallback extends e {

	LoadingDialog loadingDialog;

	public LoadingCallback(Activity activity) {
		loadingDialog =new LoadingDialog(activity);
	}

	@Override
	public void a(b request) {
		super.a(request);
		// The dialog is shown only after the superclass version has run.
		loadingDialog.show();
	}

	@Override
	public void a(@Nullable String message, @Nullable Exception exception) {
		super.a(message, exception);
		loadingDialog.dismiss();
	}
}
