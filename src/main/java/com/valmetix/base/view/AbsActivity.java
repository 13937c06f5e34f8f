package com.valmetix.base.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens: onCreate sets the layout from getLayoutId (0 sets none), then calls
 * initViews. context and mContext both hold this activity.
 */
public abstract class AbsActivity extends AppCompatActivity {

    public Context context;
    public Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = mContext = this;
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initViews();
    }

    protected abstract int getLayoutId();

    protected void initViews() {
    }
}
