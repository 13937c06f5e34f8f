/*
 * Shows recommended users in a three-column grid loaded from getRecommend. The enter button
 * follows the checked users, and only then goes on to MainActivity. The title bar's right button
 * and back both go straight to MainActivity. goToMain forwards this activity's own intent extras,
 * which the login flow builds with MainActivity.buildArguments, so MainActivity receives
 * showInvite, firstLogin and rewardInfo unchanged.
 */
package com.valmetix.main.ui;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.valmetix.base.util.ActivityNavigator;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.main.R;
import com.valmetix.main.adapter.RecommendUserAdapter;
import com.valmetix.main.http.MainApi;
import com.valmetix.main.model.RecommendUser;
import com.valmetix.network.callback.BaseCallback;

import java.util.Arrays;
import java.util.List;

public class RecommendActivity extends AbsActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private RecommendUserAdapter adapter;

    private void submitRecommend() {
        // The adapter is null until the list loads; with nothing to submit, navigation happens at
        // once, as it does with no checked ids.
        if (adapter == null) {
            goToMain();
            return;
        }
        String ids = adapter.getCheckedIds();
        if (TextUtils.isEmpty(ids)) {
            goToMain();
            return;
        }
        MainApi.recommendFollow(ids, new BaseCallback(){
            @Override
            public void handleBusinessError(int i, String s, String[] strings) {
                // Only code 0 navigates. Any other code leaves the user on this screen.
                if(i==0){
                    goToMain();
                }
            }
        });
    }

    private void goToMain() {
        // Passes the received extras through unchanged, then closes this screen.
        ActivityNavigator.startActivity(this,MainActivity.class,getIntent().getExtras());
        finish();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.btn_enter).setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        MainApi.getRecommend(new BaseCallback() {
            @Override
            public void handleBusinessError(int i, String s, String[] strings) {
                if(i==0) {
                    // Arrays.toString joins the elements into one JSON array text. For example,
                    // elements {"a":1} and {"b":2} become "[{"a":1}, {"b":2}]", which parseArray
                    // then reads.
                    List<RecommendUser> list = JSON.parseArray(Arrays.toString(strings), RecommendUser.class);
                    // The adapter is created only on the first successful load.
                    if (adapter == null) {
                        adapter = new RecommendUserAdapter(context, list);
                        recyclerView.setAdapter(adapter);
                    }
                }
            }


        });

        ((SimpleTitleBar)findViewById(R.id.titleBar)).setOnRightClickListener(view ->{
            // Skips following and goes straight to MainActivity, as back does.
            goToMain();
        });

    }

    @Override
    public void onBackPressed() {
        goToMain();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_enter) {
            submitRecommend();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the two tagged requests before super.onDestroy.
        MainApi.cancelRequest("getRecommend");
        MainApi.cancelRequest("recommendFollow");
        super.onDestroy();
    }
}
