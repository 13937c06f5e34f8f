/*
 * Builds share content for a live room and hands it to the social module's sharer or the
 * clipboard. The chained setters only store values; shareTo and copyLink read them later and do
 * nothing until a non-empty code has been set. reset releases the sharer and clears every stored
 * value, so setCode must be called again before the next share.
 */
package com.valmetix.live.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.valmetix.base.util.ToastUtil;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.config.AppUrls;
import com.valmetix.live.R;
import com.valmetix.social.share.ShareBean;

public class ShareHelper {

    private Context context;
    private String imgUrl;
    private String description;
    private String title;
    private String code;
    /**
     * The social-module class has the same simple name as this one, so it is written fully
     * qualified; it is created once in the constructor and kept across resets.
     */
    private com.valmetix.social.share.ShareHelper shareManager;

    public ShareHelper(Context context) {
        this.context = context;
        shareManager = new com.valmetix.social.share.ShareHelper();
    }

    public ShareHelper setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public ShareHelper setDescription(String description) {
        this.description = description;
        return this;
    }

    public ShareHelper setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareHelper setCode(String code) {
        this.code = code;
        return this;
    }

    public void shareTo(String type) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        ShareBean bean = new ShareBean();
        // The resource string is used as a format pattern, with the stored title as the first
        // argument and the app name as the second.
        bean.setTitle(String.format(ResourceUtils.getString(R.string.home_page_share_1), title, ResourceUtils.getString(R.string.app_name)));
        bean.setDes(String.format(ResourceUtils.getString(R.string.home_page_share_2), description));
        bean.setImgUrl(imgUrl);
        // The code is appended directly to the base URL: a code of "123" gives SHARE_URL followed
        // by "123". copyLink builds the same link.
        bean.setWebUrl(AppUrls.SHARE_URL + code);
        shareManager.share(type, bean, null);
    }

    public void copyLink() {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("text", AppUrls.SHARE_URL + code);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        ToastUtil.showToastRes(R.string.copy_success);
    }

    /**
     * After reset, shareTo and copyLink return at once until setCode is called again; the sharer
     * object is released but not replaced.
     */
    public void reset() {
        if (shareManager != null) {
            shareManager.release();
        }
        code = null;
        title = null;
        imgUrl = null;
        description = null;
    }
}
