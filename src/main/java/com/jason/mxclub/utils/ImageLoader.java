/*
 * Static helpers that start a Glide request bound to the given context, load the URL and put the
 * result into the view. The second form first applies RoundedCornersTransformation to all four
 * corners.
 */
package com.jason.mxclub.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a picture from a URL into an ImageView with Glide.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        // Glide ties the request to the context's lifecycle where it has one, so the request is
        // dropped when that screen goes away.
        Glide.with(context).load(url).into(imageView);
    }

    /** With the corners rounded by radius pixels. */
    public static void load(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(context, radius,
                        RoundedCornersTransformation.CornerType.ALL)))
                .into(imageView);
    }
}
