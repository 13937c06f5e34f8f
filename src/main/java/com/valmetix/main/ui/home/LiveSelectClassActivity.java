/*
 * Shows the live categories from the cached config in a four-column grid, and tapping one opens
 * LiveClassActivity with that category's id and name. If UserManager has no config, no adapter is
 * set and the grid stays empty.
 */
package com.valmetix.main.ui.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.common.model.AdInfoResponse;
import com.valmetix.common.model.CategoryItem;
import com.valmetix.common.recycleview.adapter.BaseRecyclerAdapter;
import com.valmetix.common.recycleview.delegate.CommonViewHolder;
import com.valmetix.main.R;
import com.valmetix.main.ui.LiveClassActivity;

import java.util.ArrayList;
import java.util.List;

public class LiveSelectClassActivity extends AbsActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_class;
    }

    @Override
    protected void initViews() {
        RecyclerView rvClass = (RecyclerView) findViewById(R.id.rvClass);
        rvClass.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        rvClass.setLayoutManager(layoutManager);
        AdInfoResponse adInfo = UserManager.getInstance().getConfig();
        if (adInfo != null) {
            // Copies the categories into a new list, so the adapter holds its own list rather than
            // the config's list.
            List<CategoryItem> list = new ArrayList<>(adInfo.getLiveClass());
            BaseRecyclerAdapter<CategoryItem> adapter = new BaseRecyclerAdapter<CategoryItem>(this, R.layout.item_main_home_live_class, list) {
                @Override
                protected void convert(CommonViewHolder holder, final CategoryItem item, int position) {
                    // Each bind loads the category thumbnail and name into the reused row view.
                    ImageLoader.load((Object) item.getThumb(), (ImageView) holder.getView(R.id.ivImg));
                    holder.setText(R.id.tvName, item.getName());
                    // The item is final per bind, so each row's click opens the category bound to
                    // that row at that moment.
                    holder.getConvertView().setOnClickListener(v -> LiveClassActivity.startByClassName(context, item.getId(), item.getName()));
                }
            };
            rvClass.setAdapter(adapter);
        }
    }
}
