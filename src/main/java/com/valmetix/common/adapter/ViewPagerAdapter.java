/*
 * Pager adapter over a fixed list of views supplied by the caller: instantiateItem adds the view
 * at the given position to the container and returns it as the page key, isViewFromObject matches
 * that key by identity, and destroyItem removes the view again.
 */
package com.valmetix.common.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<? extends View> views;

    public ViewPagerAdapter(List<? extends View> views) {
        this.views = views;
    }


    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }
}
