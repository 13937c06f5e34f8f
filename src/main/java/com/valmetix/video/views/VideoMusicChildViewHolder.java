/*
 * Base for the music list tabs: it holds a vertical CommonRefreshView, the shared MusicItemHolder
 * adapter and the MusicCallback passed through the constructor. Subclasses supply the layout and
 * the data helper that loads pages and creates the adapter; these methods forward to it and do
 * nothing until it exists.
 */
package com.valmetix.video.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.recycleview.CommonRefreshView;
import com.valmetix.video.R;
import com.valmetix.video.adapter.MusicItemHolder;
import com.valmetix.video.interfaces.MusicCallback;

public abstract class VideoMusicChildViewHolder extends AbsViewHolder {

    protected CommonRefreshView refreshView;
    protected MusicItemHolder adapter;
    protected MusicCallback listener;

    @Override
    protected void preInit(Object... args) {
        // The callback travels through the constructor's varargs; subclasses hand it to the
        // adapter they create.
        listener = (MusicCallback) args[0];
    }

    public VideoMusicChildViewHolder(Context context, ViewGroup parentView, MusicCallback listener) {
        super(context, parentView, listener);
    }

    /**
     * Does nothing before the first page has created the adapter.
     */
    public void updateItem(MusicItemHolder holder, int requestCode, int position) {
        if (adapter != null) {
            adapter.updateItem(holder, requestCode, position);
        }
    }

    @Override
    public void initView() {
        // Each subclass layout must contain a view with the refreshView id, or the cast and the
        // setLayoutManager call fail.
        refreshView = (CommonRefreshView) findViewById(R.id.refreshView);
        refreshView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    public void resetAdapter() {
        if (adapter != null) {
            adapter.reset();
        }
    }

    public void hide() {
        if (rootView != null && rootView.getVisibility() == View.VISIBLE) {
            rootView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Starts a fresh load through the data helper that the subclass has installed.
     */
    public void refreshData() {
        if (refreshView != null) {
            refreshView.initData();
        }
    }

    public void show() {
        if (rootView != null && rootView.getVisibility() != View.VISIBLE) {
            rootView.setVisibility(View.VISIBLE);
        }
    }
}
