/*
 * Builds all face pages up front in the constructor. The face list is padded to a multiple of 20
 * and cut into pages of 20 faces followed by a delete key. Each page becomes a 7-column
 * RecyclerView grid backed by a FaceAdapter. The pager then only adds and removes these prebuilt
 * views by position.
 */
package com.valmetix.common.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmetix.common.R;
import com.valmetix.common.cache.FaceUtils;
import com.valmetix.common.callback.OnFaceClickListener;

import java.util.ArrayList;
import java.util.List;

public class FacePagerAdapter extends PagerAdapter {

    private List<View> pages;

    public FacePagerAdapter(Context context, OnFaceClickListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        pages = new ArrayList<>();
        int code;
        List<String> faces = FaceUtils.getFaceList();
        int size = faces.size();
        int pageCount = size / 20;
        int last = size % 20;
        // Pad the list with empty entries so every page holds 20 faces
        if (last > 0) {
            pageCount++;
            // Example: 45 faces gives pageCount 2 and last 5, so pageCount becomes 3 and 60 - 45 =
            // 15 empty codes are appended; with an exact multiple such as 40, no padding and no
            // extra page are added.
            last = pageCount * 20 - size;
            for (int i = 0; i < last; i++) {
                faces.add("");
            }
        }
        int index = 0;
        List<String> item;
        for (int i = 0; i < pageCount; i++) {
            RecyclerView pageView = (RecyclerView) inflater.inflate(R.layout.view_chat_face_page, null, false);
            pageView.setHasFixedSize(true);
            // 21 cells per page in 7 columns fill three rows.
            pageView.setLayoutManager(new GridLayoutManager(context, 7, GridLayoutManager.VERTICAL, false));

            code = index + 20;
            item = new ArrayList<>();
            for (int j = index; j < code; j++) {
                item.add(faces.get(j));
            }
            // Each page ends with the delete key
            item.add("<");
            index = code;
            pageView.setAdapter(new FaceAdapter(item, inflater, listener));
            pages.add(pageView);
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@Nullable View view, @Nullable Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@Nullable ViewGroup container, int position, @Nullable Object object) {
        // Removes the prebuilt view for this position; the view stays in pages and instantiateItem
        // adds it again later.
        container.removeView(pages.get(position));
    }

    @Override
    public Object instantiateItem(@Nullable ViewGroup container, int position) {
        View view = pages.get(position);
        container.addView(view);
        return view;
    }
}
