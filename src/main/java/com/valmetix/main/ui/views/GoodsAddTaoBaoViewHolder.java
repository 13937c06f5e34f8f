/*
 * Form for adding a goods item from a link, with five text inputs and one picked image. A shared
 * text watcher and every image change call updateConfirmState, which enables confirm only when
 * link, name, current price and description are non-blank and an image file is held. Submitting
 * uploads the image, stores the returned URL as the thumb and posts the goods, and a code 0 reply
 * finishes the host activity.
 */
package com.valmetix.main.ui.views;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.lzy.okgo.model.Response;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.upload.ImageItem;
import com.valmetix.common.upload.ImageUploader;
import com.valmetix.common.upload.UploadCallback;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.cache.CameraCapture;
import com.valmetix.common.cache.DialogUtil;
import com.valmetix.common.cache.GalleryPicker;
import com.valmetix.common.model.GoodsBean;
import com.valmetix.live.ui.views.AbsCommonViewHolder;
import com.valmetix.main.R;
import com.valmetix.main.http.MainApi;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.network.model.ApiResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GoodsAddTaoBaoViewHolder extends AbsCommonViewHolder implements View.OnClickListener {

    private EditText linkInput;
    private EditText nameInput;
    private EditText priceOriginInput;
    private EditText priceNowInput;
    private EditText desInput;
    private ImageView imageView;
    private View confirmButton;
    private View deleteImageButton;
    /**
     * Image from camera or gallery; null until one is picked and again after clearImage, and
     * submit reads its path.
     */
    private File imageFile;
    private AbsActivity activity;
    /**
     * Created on the first submit and reused by later submits.
     */
    private ImageUploader uploader;

    public GoodsAddTaoBaoViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_goods_add_taobao;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_img_add) {
            chooseImage();

        } else if (i == R.id.btn_img_del) {
            clearImage();

        } else if (i == R.id.btn_confirm) {
            submit(v);

        }
    }

    @Override
    public void initView() {
        // The host context must be an AbsActivity; postGoods finishes it on code 0.
        activity = (AbsActivity) mContext;
        linkInput = (EditText) findViewById(R.id.link);
        nameInput = (EditText) findViewById(R.id.name);
        priceOriginInput = (EditText) findViewById(R.id.price_origin);
        priceNowInput = (EditText) findViewById(R.id.price_now);
        desInput = (EditText) findViewById(R.id.des);
        imageView = (ImageView) findViewById(R.id.img);
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        findViewById(R.id.btn_img_add).setOnClickListener(this);
        deleteImageButton = findViewById(R.id.btn_img_del);
        deleteImageButton.setOnClickListener(this);
        // One watcher serves all five inputs, recomputing the confirm state on every edit.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        linkInput.addTextChangedListener(textWatcher);
        nameInput.addTextChangedListener(textWatcher);
        priceOriginInput.addTextChangedListener(textWatcher);
        priceNowInput.addTextChangedListener(textWatcher);
        desInput.addTextChangedListener(textWatcher);
    }

    private void chooseImage() {
        // Choosing camera captures a file and any other item opens the gallery picker; null files
        // are dropped, and the subscription is disposed with the holder's lifecycle owner.
        DialogUtil.showStringArrayDialog(mContext, new Integer[]{R.string.camera, R.string.alumb},
                (DialogUtil.StringArrayDialogCallback) (text, tag) -> {
                    // the tag is the string resource of the chosen item
                    (tag == R.string.camera ? CameraCapture.create().captureFile((FragmentActivity) mContext)
                            : GalleryPicker.create().pickImageFile((FragmentActivity) mContext))
                            .filter(file -> file != null)
                            .as(AutoDisposeUtils.autoDisposeLifecycle(lifecycleOwner))
                            .subscribe(file -> {
                                // A new pick replaces any earlier file; errors from either source
                                // are toasted instead.
                                imageFile = file;
                                if (imageView != null) {
                                    ImageLoader.load(file, imageView);
                                }
                                if (deleteImageButton != null) {
                                    deleteImageButton.setVisibility(View.VISIBLE);
                                }
                                updateConfirmState();
                            }, throwable -> ToastUtil.showToast(throwable.getMessage()));
                });
    }

    private void updateConfirmState() {
        if (confirmButton != null) {
            String link = linkInput.getText().toString().trim();
            String name = nameInput.getText().toString().trim();
            String priceOrigin = priceOriginInput.getText().toString().trim();
            String priceNow = priceNowInput.getText().toString().trim();
            String des = desInput.getText().toString().trim();
            // Confirm needs these four fields non-blank after trimming plus an image; the original
            // price may stay empty.
            confirmButton.setEnabled(!TextUtils.isEmpty(link)
                    && !TextUtils.isEmpty(name)
                    && !TextUtils.isEmpty(priceNow)
                    && !TextUtils.isEmpty(des)
                    && imageFile != null);
        }
    }

    private void clearImage() {
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
        imageFile = null;
        if (deleteImageButton != null && deleteImageButton.getVisibility() == View.VISIBLE) {
            // INVISIBLE rather than GONE, so the button keeps its space in the layout.
            deleteImageButton.setVisibility(View.INVISIBLE);
        }
        updateConfirmState();
    }

    /**
     * The button stays disabled while the upload and post run. It is enabled again when the upload
     * fails or the post hits a network error or a nonzero code.
     */
    private void submit(View v) {
        // Confirm is only enabled with imageFile set, so its path can be read below; prices are
        // passed as the trimmed strings typed.
        String link = linkInput.getText().toString().trim();
        String name = nameInput.getText().toString().trim();
        String priceOrigin = priceOriginInput.getText().toString().trim();
        String priceNow = priceNowInput.getText().toString().trim();
        String des = desInput.getText().toString().trim();
        GoodsBean goodsBean = new GoodsBean();
        goodsBean.setLink(link);
        goodsBean.setName(name);
        goodsBean.setPriceOrigin(priceOrigin);
        goodsBean.setPriceNow(priceNow);
        goodsBean.setDes(des);
        goodsBean.setLocalPath(imageFile.getAbsolutePath());
        v.setEnabled(false);
        if (uploader == null) {
            uploader = new ImageUploader(mContext);
        }
        List<ImageItem> list = new ArrayList<>();
        list.add(new ImageItem(imageFile));
        uploader.upload(list, false, new UploadCallback() {
            @Override
            public void onUploadFinish(List<ImageItem> result, boolean success) {
                if (success) {
                    // Only the first uploaded item is used: its URL becomes the thumb before the
                    // goods are posted.
                    if (result != null && result.size() > 0) {
                        ImageItem imageItem = result.get(0);
                        String url = imageItem.getUrl();
                        goodsBean.setThumb(url);
                        postGoods(v, goodsBean);
                    }
                } else {
                    v.setEnabled(true);
                }
            }
        });
    }

    private void postGoods(View v, GoodsBean goodsBean) {
        // Posts the bean, now holding its thumb URL, with 0 as the first argument, where the
        // id-based form passes 1.
        MainApi.addGoods(0, goodsBean, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] apiData) {
                // The server message is toasted for every code; code 0 closes the host activity.
                ToastUtil.showToast(msg);
                if (code == 0) {
                    activity.finish();
                } else {
                    v.setEnabled(true);
                }
            }

            @Override
            public void onError(Response<ApiResponse> response) {
                // The base error handling runs first, then the button is re-enabled so the user
                // can retry.
                super.onError(response);
                v.setEnabled(true);
            }
        });
    }
}
