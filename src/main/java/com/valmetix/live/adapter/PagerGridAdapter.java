/*
 * Builds every page up front in the constructor: the list is cut into chunks of 10 (normal) or 9
 * items, and each chunk gets its own RecyclerView grid with a GiftMarkAdapter. The ViewPager only
 * attaches and detaches these prebuilt views. Each gift is stamped with its page index, so the
 * shared checked listener records the page of the last checked gift, and onCancel uses that index
 * to clear the selection on that page only. The outer listener receives each checked gift.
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

/* Splits the items into pages, each shown as a grid */
public class PagerGridAdapter<T extends GiftBean> extends PagerAdapter {

    private List<RecyclerView> pages;
    /**
     * -1 means no gift has been checked yet, and onCancel then does nothing.
     */
    private int selectedPage = -1;
    private OnPageItemSelectedListener listener;

    public PagerGridAdapter(final Context context, List<T> list, boolean isNormal) {
        pages = new ArrayList<>();
        int total = list.size();
        int pageSize = isNormal ? 10 : 9;
        // Example: 23 gifts in normal mode give ceil(2.3) = 3 pages holding 10, 10 and 3 items; an
        // empty list gives 0 pages.
        int pageCount = (int) Math.ceil((double) total / pageSize);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The user id is read once here and given to every page's adapter.
        String uid = UserManager.getInstance().getUserId();
        GiftMarkAdapter.OnGiftCheckedListener subListener = new GiftMarkAdapter.OnGiftCheckedListener() {
            @Override
            public void onGiftChecked(GiftBean giftBean) {
                selectedPage = giftBean.getPage();
                if (listener != null) {
                    listener.onItemSelected(giftBean);
                }
            }

            @Override
            public void onCancel() {
                // Guards against a page index outside the built pages, including the initial -1.
                if (selectedPage < 0 || selectedPage >= pages.size()) {
                    return;
                }
                RecyclerView recyclerView = pages.get(selectedPage);
                GiftMarkAdapter adapter = (GiftMarkAdapter) recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.clearSelection();
                }
            }
        };
        // start carries over between pages, and end is clamped to total so the last page may be
        // short.
        for (int position = 0, start = 0, end; position < pageCount; position++) {
            RecyclerView recyclerView = new RecyclerView(context);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            recyclerView.setLayoutParams(params);
            // Normal mode has 5 columns, so a page of 10 fills two rows; otherwise 9 columns with
            // 9 items fill one row.
            recyclerView.setLayoutManager(new GridLayoutManager(context, isNormal ? 5 : 9, GridLayoutManager.VERTICAL, false));
            recyclerView.setHasFixedSize(true);
            end = start + pageSize;
            if (end > total) {
                end = total;
            }
            List<GiftBean> subList = new ArrayList<>();
            for (int j = start; j < end; j++) {
                GiftBean giftBean = list.get(j);
                // This writes the page index into the caller's own GiftBean objects; onGiftChecked
                // reads it back.
                giftBean.setPage(position);
                subList.add(giftBean);
            }
            start = end;
            GiftMarkAdapter adapter = new GiftMarkAdapter(context, inflater, subList, uid);
            adapter.setListener(subListener);
            recyclerView.setAdapter(adapter);
            pages.add(recyclerView);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key, so identity is the match.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // The page is only detached; it stays in pages so instantiateItem can add the same view
        // again.
        container.removeView(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pages.get(position);
        container.addView(view);
        return view;
    }

    public void setListener(OnPageItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnPageItemSelectedListener {
        void onItemSelected(GiftBean giftBean);
    }
}
