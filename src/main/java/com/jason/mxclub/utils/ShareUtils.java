/*
 * Builds an ACTION_SEND plain-text intent aimed at the WECHAT package and opens it through a
 * chooser titled with the page title.
 */
package com.jason.mxclub.utils;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares a page as text (title, description and link) to the app of the chosen platform.
 */
public class ShareUtils {

    /** WEIXIN (chats) and WEIXIN_CIRCLE (Moments) are both WeChat. */
    private static final String WECHAT = "com.tencent.mm";

    public static void share(Activity activity, String url, String title, String desc, String img,
                             int icon, SHARE_MEDIA media) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // With a package set, only that app's share targets are offered, and the chooser finds no
        // target if the app is not installed.
        intent.setPackage(WECHAT);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The description, a newline and then the link make up one text body.
        intent.putExtra(Intent.EXTRA_TEXT, desc + "\n" + url);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
