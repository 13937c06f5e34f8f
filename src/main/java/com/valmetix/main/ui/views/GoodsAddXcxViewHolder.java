/*
 * Form for adding a goods item by id: the user enters an id, fetches its details from the server,
 * then confirms to post them. fetchGoodsInfo disables its button for the request and re-enables it
 * in onFinish. A code 0 reply is parsed and passed to showGoodsInfo, which fills the name, price,
 * description and image views, stores the bean and enables confirm. submit does nothing until a
 * bean has been stored, then posts it and closes the host activity on code 0.
 */
package com.valmetix.main.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.cache.JsonUtils;
import com.valmetix.common.model.GoodsBean;
import com.valmetix.live.ui.views.AbsCommonViewHolder;
import com.valmetix.main.R;
import com.valmetix.main.http.MainApi;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.network.model.ApiResponse;

import java.util.Arrays;
import java.util.List;

public class GoodsAddXcxViewHolder extends AbsCommonViewHolder implements View.OnClickListener {

    private TextView idText;
    private TextView linkText;
    private TextView nameText;
    private TextView priceOriginText;
    private TextView priceNowText;
    private TextView desText;
    private ImageView imageView;
    private View confirmButton;
    /**
     * Set by showGoodsInfo from the last successful fetch; submit posts this bean and ignores
     * clicks while it is null.
     */
    private GoodsBean goodsInfo;

    public GoodsAddXcxViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_goods_add_xcx;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_goods_info) {
            fetchGoodsInfo(v);

        } else if (i == R.id.btn_confirm) {
            submit(v);

        }
    }

    @Override
    public void initView() {
        idText = (TextView) findViewById(R.id.id_val);
        linkText = (TextView) findViewById(R.id.link);
        nameText = (TextView) findViewById(R.id.name);
        priceOriginText = (TextView) findViewById(R.id.price_origin);
        priceNowText = (TextView) findViewById(R.id.price_now);
        desText = (TextView) findViewById(R.id.des);
        imageView = (ImageView) findViewById(R.id.img);
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        findViewById(R.id.btn_goods_info).setOnClickListener(this);
    }

    private void fetchGoodsInfo(View v) {
        // The id is not trimmed, so a lone space counts as entered.
        String goodsId = idText.getText().toString();
        if (TextUtils.isEmpty(goodsId)) {
            ToastUtil.showToast(mContext.getString(R.string.goods_tip_36));
            return;
        }
        // The fetch button stays disabled for the request and is re-enabled in onFinish below.
        v.setEnabled(false);
        MainApi.getGoodsInfo(goodsId, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] apiData) {
                ToastUtil.showToast(msg);
                if (code == 0) {
                    if (apiData.length > 0) {
                        // Arrays.toString joins the data strings into array text, so strings A and
                        // B become "[A, B]", which is parsed as a GoodsBean list; only the first
                        // entry is shown.
                        List<GoodsBean> goodsList = JsonUtils.parseList(Arrays.toString(apiData), GoodsBean.class);
                        GoodsBean goodsBean = goodsList.get(0);
                        showGoodsInfo(goodsBean);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                v.setEnabled(true);
            }

        });
    }

    private void submit(View v) {
        if (goodsInfo != null) {
            v.setEnabled(false);
            postGoods(v, goodsInfo);
        }
    }

    private void showGoodsInfo(GoodsBean goodsBean) {
        if (goodsBean == null) {
            return;
        }
        // Confirm is enabled only once a bean arrives; a later fetch replaces the stored bean and
        // the shown fields.
        confirmButton.setEnabled(true);
        goodsInfo = goodsBean;
        nameText.setText(goodsBean.getName());
        priceOriginText.setText(goodsBean.getHaveUnitmOriginPrice());
        priceNowText.setText(goodsBean.getHaveUnitPrice());
        desText.setText(goodsBean.getDes());
        ImageLoader.load((Object) goodsBean.getThumb(), imageView);
    }

    /**
     * Posts the fetched bean with 1 as the first argument, where the link form passes 0.
     */
    private void postGoods(View v, GoodsBean goodsBean) {
        MainApi.addGoods(1, goodsBean, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] apiData) {
                ToastUtil.showToast(msg);
                // The message is toasted for every code; closing the host needs mContext to be an
                // Activity.
                if (code == 0) {
                    ((android.app.Activity) mContext).finish();
                } else {
                    v.setEnabled(true);
                }
            }

            @Override
            public void onError(Response<ApiResponse> response) {
                super.onError(response);
                // The button is enabled again on a network error or a nonzero code. On code 0 the holder
                // closes.
                v.setEnabled(true);
            }
        });
    }
}
