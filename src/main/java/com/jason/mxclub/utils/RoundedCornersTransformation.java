/*
 * A Glide transformation that rounds the chosen corners of a bitmap. transform takes a same-size
 * ARGB_8888 bitmap from Glide's pool, or creates one, and wraps the source in a clamped
 * BitmapShader on an antialiased paint. drawCorners then paints shapes with that paint, copying
 * source pixels only inside them. For the single-corner and two-corner cases, rectangles cover
 * everything except the corner squares of side radius, and pie wedges of a circle with diameter
 * 2*radius fill those corners. The outer part of each square is never drawn and stays transparent.
 * The result keeps the source size whatever outWidth and outHeight ask for.
 */
package com.jason.mxclub.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

/**
 * @desc 圆角大小
 */
public class RoundedCornersTransformation implements Transformation<Bitmap> {

    /**
     * Picks which corners are rounded. ALL uses one drawRoundRect call; every other value is built
     * from rectangles and quarter wedges.
     */
    public enum CornerType {
        ALL,
        LEFT_TOP,
        LEFT_BOTTOM,
        RIGHT_TOP,
        RIGHT_BOTTOM,
        LEFT,
        RIGHT,
        BOTTOM,
        TOP
    }

    private BitmapPool bitmapPool;
    private int radius;
    /**
     * The side of the square that bounds each corner arc: radius 10 gives a 20x20 box.
     */
    private int diameter;
    private CornerType cornerType = CornerType.ALL;

    public RoundedCornersTransformation(Context context, int radius, CornerType cornerType) {
        // The pool is fetched once here and used both to obtain output bitmaps and to back the
        // returned resource.
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.cornerType = cornerType;
        this.radius = radius;
        this.diameter = this.radius * 2;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth,
            int outHeight) {
        Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();
        // ARGB_8888 keeps an alpha channel, which the transparent cut-off corners need.
        Bitmap bitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The output matches the source size, so the shader places each source pixel at the same
        // coordinates. CLAMP only matters outside the source, which nothing here draws.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP,
                BitmapShader.TileMode.CLAMP));
        drawCorners(canvas, paint, width, height);
        // The source resource is not released here; only the new bitmap is wrapped.
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    private void drawCorners(Canvas canvas, Paint paint, float width, float height) {
        // There is no default branch; each of the nine CornerType values has its own case.
        switch (cornerType) {
            case LEFT_TOP:
                drawLeftTopCorner(canvas, paint, width, height);
                break;
            case LEFT_BOTTOM:
                drawLeftBottomCorner(canvas, paint, width, height);
                break;
            case RIGHT_TOP:
                drawRightTopCorner(canvas, paint, width, height);
                break;
            case RIGHT_BOTTOM:
                drawRightBottomCorner(canvas, paint, width, height);
                break;
            case LEFT:
                drawLeftCorners(canvas, paint, width, height);
                break;
            case RIGHT:
                drawRightCorners(canvas, paint, width, height);
                break;
            case BOTTOM:
                drawBottomCorners(canvas, paint, width, height);
                break;
            case TOP:
                drawTopCorners(canvas, paint, width, height);
                break;
            case ALL:
                canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
                break;
        }
    }

    private void drawLeftTopCorner(Canvas canvas, Paint paint, float width, float height) {
        // With radius 10 on a 100x80 image, this covers x 10–100 at full height, and the next line
        // covers x 0–10 for y 10–80. That leaves only the 10x10 top-left square for the arc.
        canvas.drawRect(new RectF(  radius, 0,width, height), paint);
        canvas.drawRect(new RectF(0, radius, radius, height), paint);
        // Angles are in degrees, clockwise from the positive x axis, so start 180 with sweep 90 is
        // the top-left quarter. useCenter true fills a pie wedge instead of a thin arc.
        canvas.drawArc(new RectF(0, 0, diameter, diameter),
                180, 90, true, paint);
    }

    private void drawLeftBottomCorner(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRect(new RectF(0, 0, width, height - radius), paint);
        canvas.drawRect(new RectF(radius, height - radius, width, height), paint);
        // The sweep from 90 to 180 is the bottom-left quarter, in a box that ends at the bottom
        // edge.
        canvas.drawArc(new RectF(0, height - diameter, diameter, height),
                90, 90, true, paint);
    }

    private void drawRightTopCorner(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRect(new RectF(0, 0, width - radius, height), paint);
        canvas.drawRect(new RectF(width - radius, radius, width, height), paint);
        // The sweep from 270 to 360 is the top-right quarter.
        canvas.drawArc(new RectF(width - diameter, 0, width, diameter),
                270, 90, true, paint);
    }

    private void drawRightBottomCorner(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRect(new RectF(0, 0, width, height - radius), paint);
        canvas.drawRect(new RectF(0, height - radius, width - radius, height), paint);
        // The sweep from 0 to 90 is the bottom-right quarter.
        canvas.drawArc(new RectF(width - diameter, height - diameter, width, height),
                0, 90, true, paint);
    }

    private void drawLeftCorners(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRect(new RectF(radius, 0, width, height), paint);
        // This strip stops radius short of both ends so it leaves both left corner squares
        // uncovered.
        canvas.drawRect(new RectF(0, radius, radius, height - radius), paint);
        canvas.drawArc(new RectF(0, 0, diameter, diameter),
                180, 90, true, paint);
        canvas.drawArc(new RectF(0, height - diameter, diameter, height),
                90, 90, true, paint);
    }

    private void drawRightCorners(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRect(new RectF(0, 0, width - radius, height), paint);
        // Spans radius to height - radius, leaving both right corner squares free for the two
        // wedges.
        canvas.drawRect(new RectF(width - radius, radius, width, height - radius), paint);
        canvas.drawArc(new RectF(width - diameter, 0, width, diameter),
                270, 90, true, paint);
        canvas.drawArc(new RectF(width - diameter, height - diameter, width, height),
                0, 90, true, paint);
    }

    private void drawTopCorners(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRect(new RectF(0, radius, width, height), paint);
        // Fills the top band between the two corner squares; the first rectangle already covers
        // everything below y = radius.
        canvas.drawRect(new RectF(radius, 0, width - radius, radius), paint);
        canvas.drawArc(new RectF(0, 0, diameter, diameter),
                180, 90, true, paint);
        canvas.drawArc(new RectF(width - diameter, 0, width, diameter),
                270, 90, true, paint);
    }

    private void drawBottomCorners(Canvas canvas, Paint paint, float width,
            float height) {
        canvas.drawRect(new RectF(0, 0, width, height - radius), paint);
        // Fills the bottom band between the two corner squares; the first rectangle covers
        // everything above height - radius.
        canvas.drawRect(new RectF(radius, height - radius, width - radius, height), paint);
        canvas.drawArc(new RectF(0, height - diameter, diameter, height),
                90, 90, true, paint);
        canvas.drawArc(new RectF(width - diameter, height - diameter, width, height),
                0, 90, true, paint);
    }

}
