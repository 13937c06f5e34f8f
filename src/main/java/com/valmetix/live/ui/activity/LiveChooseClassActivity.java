/*
 * Shows a vertical list of live categories taken from the user config and returns the one the user
 * taps as the activity result. The category whose id matches the incoming "classID" extra is shown
 * as checked. The adapter reports a tap as a Bundle holding "classID", "className" and
 * "subClassName", and onItemClick copies these into the result intent before finishing.
 */
package com.valmetix.live.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.UserManager;
import com.valmetix.common.model.AdInfoResponse;
import com.valmetix.common.model.CategoryItem;
import com.valmetix.common.callback.FileCallback2;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.live.R;
import com.valmetix.live.adapter.ReadyClassAdapter;

import java.util.List;

public class LiveChooseClassActivity extends AbsActivity implements OnItemClickListener<Bundle> {
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_choose_class;
    }

    @Override
    protected void initViews() {
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        layoutManager.setStackFromEnd(false);
        recyclerView.setLayoutManager(layoutManager);

        // Defaults to 0 when the extra is absent, so no item is checked unless some category has
        // id 0.
        int classId = getIntent().getIntExtra("classID", 0);
        UserManager.getInstance().getConfig(new FileCallback2<AdInfoResponse>() {
            @Override
            public void callback(AdInfoResponse response) {
                if (response == null) {
                    return;
                }
                List<CategoryItem> liveClass = response.getLiveClass();
                if (liveClass == null) {
                    return;
                }
                // Each item's flag is set both ways, so any checked state already on these objects
                // is overwritten; with classID 3, only the item with id 3 ends up checked.
                int size = liveClass.size();
                for (int i = 0; i < size; i++) {
                    CategoryItem item = liveClass.get(i);
                    if (item.getId() == classId) {
                        item.setChecked(true);
                    } else {
                        item.setChecked(false);
                    }
                }
                // The adapter is built only once the config arrives; if the response or its
                // category list is null, the list stays empty.
                ReadyClassAdapter adapter = new ReadyClassAdapter(context, liveClass);
                adapter.setListener(LiveChooseClassActivity.this);
                recyclerView.setAdapter(adapter);
                recyclerView.scrollToPosition(0);
            }
        });
    }

    @Override
    public void onItemClick(Bundle item, int position) {
        Intent intent = new Intent();
        // A key missing from the Bundle gives 0 for the id and null for the names, by the usual
        // Bundle defaults.
        intent.putExtra("classID", item.getInt("classID"));
        intent.putExtra("className", item.getString("className"));
        intent.putExtra("subClassName", item.getString("subClassName"));
        setResult(RESULT_OK, intent);
        finish();
    }
}
