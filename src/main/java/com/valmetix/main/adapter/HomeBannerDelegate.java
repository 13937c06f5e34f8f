/*
 * Renders the home banner carousel as the header row. It claims the item at position 0 when that
 * item is a List, treats the elements as Banner2 entries, and loads each image with 5 dp rounded
 * corners. Taps are reported to the listener.
 */
package com.valmetix.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.valmetix.base.util.DpUtil;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.common.recycleview.delegate.CommonViewHolder;
import com.valmetix.common.recycleview.delegate.ItemViewDelegate;
import com.valmetix.main.R;
import com.valmetix.main.model.Banner2;
import com.youth.banner.Banner;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeBannerDelegate<T> implements ItemViewDelegate<T> {

    private OnItemClickListener<Banner2> listener;

    public HomeBannerDelegate(OnItemClickListener<Banner2> listener) {
        this.listener = listener;
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_main_home_live_head;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        // A list at a later position is left for other delegates; RankItemDelegate takes lists
        // above position 0.
        return item instanceof List && position == 0;
    }

    @Override
    public void convert(CommonViewHolder holder, T item, final int position) {
        final List<Banner2> list = (List<Banner2>) item;
        Banner banner = holder.getView(R.id.banner);
        banner.setImageLoader(new com.youth.banner.loader.ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                Banner2 banner = (Banner2) o;
                RoundedCornersTransformation transformation = new RoundedCornersTransformation(DpUtil.dp2px(5.0F), 0);
                ImageLoader.load(banner.getImageUrl(), imageView, RequestOptions.bitmapTransform(transformation));
            }
        });
        // The tapped index p is bounds-checked against the list, but the listener receives the
        // banner row's adapter position, not p.
        banner.setOnBannerListener(p -> {
            if (list != null && p >= 0 && p < list.size()) {
                Banner2 banner2 = list.get(p);
                if (banner2 != null) {
                    if (listener != null) {
                        listener.onItemClick(banner2, position);
                    }
                }
            }
        });
        // The Banner2 objects themselves are handed to the banner; displayImage casts them back to
        // read the image URL.
        banner.setImages(list);
        banner.start();
    }
}
