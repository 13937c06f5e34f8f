/*
 * Binds sticker items to round icons in a RecyclerView, keeps one highlighted position and reports
 * the picked item to a FUControlListener. Each bind asks a StickerDownloader whether the item's
 * key is downloaded, which decides whether a download badge shows. Each bind also wires two click
 * handlers: the icon selects an item, and the badge downloads the item's file and then selects it.
 * Both paths set the item's path from the downloader's file for its key, move selectedPosition,
 * rebind every row through notifyDataSetChanged so the old highlight clears, and only then notify
 * the listener. The downloader is released when the adapter leaves its RecyclerView.
 */
package com.faceunity.beauty.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.faceunity.FUControlListener;
import com.faceunity.beauty.R;
import com.faceunity.beauty.utils.SafeClickListener;
import com.faceunity.beauty.utils.StickerDownloader;
import com.faceunity.entity.StickerItem;
import com.valmetix.common.ImageLoader;
import com.valmetix.network.download.DownloadClient;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {
    private List<StickerItem> items;
    /**
     * Starts at 0, so the first item is highlighted before any click; it is the only selection
     * state and is compared with each bound position at the end of onBindViewHolder.
     */
    private int selectedPosition = 0;
    private FUControlListener listener;
    private Context context;
    private MediaPlayer player;
    private Handler handler;
    private StickerDownloader downloader;

    public EffectAdapter(Context context, List<StickerItem> items) {
        this.context = context;
        this.items = items;
        this.downloader =new StickerDownloader();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (downloader != null){
            downloader.release();
        }
    }

    @NonNull
    @Override
    public EffectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EffectViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_effect_recycler, parent, false));
    }

    public void setListener(FUControlListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(EffectViewHolder holder, @SuppressLint("RecyclerView") int position) {
        StickerItem item = items.get(position);
        ImageLoader.load(item.getIconUrl(), holder.icon);
        // The badge shows only when the key is not yet downloaded and the download type is
        // non-zero; an item with download type 0 never shows it, whatever the downloader reports.
        holder.downloadView.setVisibility(!downloader.isDownloaded(item.getKey()) && item.getDownloadType() != 0 ? View.VISIBLE : View.GONE);

        // Listeners are replaced on every bind, so the captured position is the one from this
        // row's latest bind.
        holder.icon.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Clicking the highlighted item again does nothing, so the listener is not fired
                // twice for the same selection.
                if (selectedPosition == position) return;
                selectedPosition = position;

                // The path is set on the list's own item before the listener runs, so the listener
                // receives an item that already points at the local file.
                String path = downloader.getFile(item.getKey()).getAbsolutePath();
                item.setPath(path);

                notifyDataSetChanged();

                if (listener != null) {
                    listener.onEffectSelected(item);
                }
            }
        });

        holder.downloadView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Badge and spinner swap at once; the spinner is hidden again on both success and
                // error.
                v.setVisibility(View.GONE);
                holder.loadingView.setVisibility(View.VISIBLE);
                downloader.download(item.getKey(), new DownloadClient.DownloadCallback() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(File file) {
                        holder.loadingView.setVisibility(View.GONE);
                        // Select the downloaded item directly: set the path, move the highlight
                        // and notify the listener.
                        selectedPosition = position;
                        item.setPath(downloader.getFile(item.getKey()).getAbsolutePath());
                        notifyDataSetChanged();
                        if (listener != null) {
                            listener.onEffectSelected(item);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The holder may have been recycled for another row during the download,
                        // so the badge comes back only if the holder still shows this position;
                        // the spinner is hidden either way.
                        if (holder.getAdapterPosition() == position) {
                            v.setVisibility(View.VISIBLE);
                        }
                        holder.loadingView.setVisibility(View.GONE);
                    }
                });

            }
        });


        if (selectedPosition == position) {
            holder.icon.setBackgroundResource(R.drawable.effect_select);
        } else {
            holder.icon.setBackgroundResource(0);
        }
    }

    /**
     * Looks up the three child views once per inflated row, so binds reuse them.
     */
    static class EffectViewHolder extends RecyclerView.ViewHolder {
        CircleImageView icon;
        View downloadView;
        ProgressBar loadingView;

        EffectViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.effect_recycler_img);
            downloadView = itemView.findViewById(R.id.effect_recycler_down);
            loadingView = itemView.findViewById(R.id.effect_recycler_loading);
        }
    }


    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying() && listener != null) {
                listener.onMusicPositionChanged(player.getCurrentPosition());
            }

            handler.postDelayed(progressRunnable, 50);
        }
    };

}
