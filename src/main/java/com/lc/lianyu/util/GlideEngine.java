package com.lc.lianyu.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lc.lianyu.BaseApplication;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.R;
import com.luck.picture.lib.engine.ImageEngine;

import java.io.File;

/**
 * Image loading through Glide, for the screens and as PictureSelector's image engine. A server
 * name such as "/uploads/a.jpg" is loaded from Constant.PIC_WEB, or the host the lianyu.pic setting names.
 */
public class GlideEngine implements ImageEngine {

    private static final GlideEngine INSTANCE = new GlideEngine();

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    /** Full address of a server name; web addresses and local files stay as they are. */
    static String fullUrl(String url) {
        if (url == null || url.isEmpty() || url.startsWith("http") || url.startsWith("content:") || new File(url).exists()) {
            return url;
        }
        return System.getProperty(BaseApplication.PIC_PROPERTY, Constant.PIC_WEB) + (url.startsWith("/") ? "" : "/") + url;
    }

    /** kind 1: avatar (round, default logo), 2: photo, 3: large picture. */
    public void loadImage(Context context, String url, ImageView imageView, int kind) {
        RequestOptions options = kind == 1 ? RequestOptions.circleCropTransform().placeholder(R.mipmap.app_logo).error(R.mipmap.app_logo)
                : kind == 2 ? RequestOptions.centerCropTransform() : RequestOptions.fitCenterTransform();
        Glide.with(context).load(fullUrl(url)).apply(options).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(fullUrl(url)).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        Glide.with(context).load(fullUrl(url)).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
