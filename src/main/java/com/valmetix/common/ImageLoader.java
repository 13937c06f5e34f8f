package com.valmetix.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Loads images (URL strings, files, resource ids) into views with Glide.
 */
public class ImageLoader {

    /**
     * The grey shown while an avatar loads or when it has none.
     */
    private static final int AVATAR_PLACEHOLDER_COLOR = Color.parseColor("#E5E5E5");

    public static void load(Object model, ImageView view) {
        Glide.with(view).load(model).into(view);
    }

    public static void load(String url, ImageView view, RequestOptions options) {
        Glide.with(view).load(url).apply(options).into(view);
    }

    public static void loadWithPlaceholder(String url, ImageView view, @DrawableRes int placeholder) {
        load(url, view, new RequestOptions().placeholder(placeholder).error(placeholder));
    }

    /**
     * The same as loadWithPlaceholder.
     */
    public static void loadWithOptions(String url, ImageView view, @DrawableRes int placeholder) {
        loadWithPlaceholder(url, view, placeholder);
    }

    public static void loadWithAvatarPlaceholder(String url, ImageView view) {
        Drawable placeholder = new ColorDrawable(AVATAR_PLACEHOLDER_COLOR);
        load(url, view, new RequestOptions().placeholder(placeholder).error(placeholder));
    }

    /**
     * An avatar, cropped to a circle.
     */
    public static void loadAvatar(String url, ImageView view) {
        Drawable placeholder = new ColorDrawable(AVATAR_PLACEHOLDER_COLOR);
        load(url, view, RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder));
    }

    /**
     * Blurred, as the background behind a cover or an avatar.
     */
    public static void loadBlurred(String url, ImageView view) {
        load(url, view, RequestOptions.bitmapTransform(new BlurTransformation(25, 3)));
    }

    /**
     * Stops a load into the view and frees what it held.
     */
    public static void clear(Activity activity, ImageView view) {
        if (!activity.isDestroyed()) {
            Glide.with(activity).clear(view);
        }
    }

    /**
     * Loads the image as a Drawable and hands it to the listener: onResourceReady once loaded,
     * onCleared when it failed or was dropped.
     */
    public static void loadDrawable(Context context, String url, final ImageLoadListener listener) {
        Glide.with(context).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                listener.onResourceReady(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                listener.onCleared();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                listener.onCleared();
            }
        });
    }

    public interface ImageLoadListener {
        void onResourceReady(Drawable resource);

        void onCleared();
    }
}
