/*
 * ContentProvider used only as a startup hook: Android creates registered providers before calling
 * Application.onCreate, so MobSDK is initialised early with the provider's context. Every data
 * method is a stub returning 0 or null.
 */
package com.valmetix.social;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.mob.MobSDK;

public class SocialInitProvider extends ContentProvider{

    @Override
    public boolean onCreate() {
        // getContext is available here because Android calls onCreate after attaching the provider
        // to its context.
        MobSDK.init(getContext());
        return false;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }



    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

}
