/*
 * Splits a gift list into pages of eight and builds one grid RecyclerView per page up front, each
 * with its own GiftSelectAdapter2 fed that page's slice. The pager asks for these stored views by
 * index, so getCount, instantiateItem and destroyItem all read the same pageViews list and never
 * rebuild a page. Every page adapter shares one select listener: a selection records the gift's
 * page and is forwarded to the PageItemListener, and a cancel clears the selection on the page
 * last recorded.
 */
package com.valmetix.live.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmetix.common.UserManager;
import com.valmetix.common.model.GiftBean;

import java.util.ArrayList;
import java.util.List;

public class PagedGridAdapter<T extends GiftBean> extends PagerAdapter  {
    private PageItemListener pageListener;
    /**
     * 选中礼物所在的页
     */
    private int selectedPage = -1;
    /**
     * One RecyclerView per page, indexed by page number; filled only in the constructor and kept
     * so pages removed by destroyItem can be added again.
     */
    private List<RecyclerView> pageViews;

    /**
     * Writes each gift's page number into the gift itself. Example: 19 gifts give ceil(19/8)=3
     * pages holding indices 0-7, 8-15 and 16-18; an empty list gives no pages.
     */
    public PagedGridAdapter(Context context, List<T> datas, boolean isScreenVertical) {
        pageViews = new ArrayList<>();
        // 个数
        int allItemCount = datas.size();
        // 每页的个数
        int maxCount = 8;
        // 页数
        double pageNum = Math.ceil((double) allItemCount / maxCount);
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        int indexS;
        int indexE = 0;
        String userId = UserManager.getInstance().getUserId();

        GiftSelectAdapter2.OnGiftSelectListener listener = new GiftSelectAdapter2.OnGiftSelectListener() {
            @Override
            public void onGiftSelected(GiftBean gift) {
                // Reads the page stamped by the constructor, so onCancel can later find the
                // RecyclerView that holds the selection.
                selectedPage = gift.getPage();
                if (pageListener != null) {
                    pageListener.onItemSelected(gift);
                }
            }

            @Override
            public void onCancel() {
                if (selectedPage >= 0 && selectedPage < pageViews.size()) {
                    RecyclerView pageView = pageViews.get(selectedPage);
                    GiftSelectAdapter2 adapter = (GiftSelectAdapter2) pageView.getAdapter();
                    if (adapter != null) {
                        adapter.clearSelection();
                    }
                }
            }
        };

        // 循环构建RecyclerView
        for (int page = 0; page < pageNum; page++) {
            // 创建RecyclerView
            RecyclerView recyclerView = new RecyclerView(context);
            // 布局
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            recyclerView.setLayoutParams(params);
            // Portrait uses 4 columns, so a full page of 8 fills two rows; otherwise all 8 share
            // one row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, isScreenVertical ? 4 : maxCount, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setHasFixedSize(true);

            // indexE carries over from the previous page, so slices are contiguous; clamping to
            // allItemCount lets the last page hold fewer than 8.
            indexS = indexE;
            indexE = indexS + maxCount;
            if (indexE > allItemCount) {
                indexE = allItemCount;
            }
            List<GiftBean> itemList = new ArrayList<>();
            for (int i = indexS; i < indexE; i++) {
                GiftBean itemContent = datas.get(i);
                itemContent.setPage(page);
                itemList.add(itemContent);
            }
            // 适配器
            GiftSelectAdapter2 adapter = new GiftSelectAdapter2(context, layoutInflater, itemList, userId);
            adapter.setListener(listener);
            // 添加适配器
            recyclerView.setAdapter(adapter);
            // 添加到集合中
            pageViews.add(recyclerView);
        }
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the view; it stays in pageViews for reuse.
        container.removeView(pageViews.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pageViews.get(position);
        container.addView(view);
        return view;
    }

    public void setPageListener(PageItemListener listener) {
        pageListener = listener;
    }

    public interface PageItemListener {
        void onItemSelected(GiftBean gift);
    }
}
