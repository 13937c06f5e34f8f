package com.valmetix.social.bean;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.valmetix.social.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One place to share to, as the share sheets show it: its type ("wx" WeChat, "wchat" WeChat
 * moments, "qq", "qzone", "facebook", "twitter", "link"), its name and icons (icon1 normal or
 * checked, icon2 unchecked), and whether it is picked.
 */
public class ShareItem {

    private String type;
    @StringRes
    private int name;
    @DrawableRes
    private int icon1;
    @DrawableRes
    private int icon2;
    private boolean checked;

    public ShareItem() {
    }

    /**
     * The share sheet of a live room: one item per type the config lists (share_type), in its
     * order; unknown types are left out.
     */
    public static List<ShareItem> getLiveShareTypeList(String[] types) {
        return list(types, false);
    }

    /**
     * The choice of where to share a live that is starting (share_type): as getLiveShareTypeList,
     * with icon2 the icon of a type not picked.
     */
    public static List<ShareItem> getLiveReadyShareTypeList(String[] types) {
        return list(types, true);
    }

    /**
     * The share types of a video (video_share_type), as getLiveShareTypeList; icon2 is the icon of
     * a type not picked (the publish page's choice).
     */
    public static List<ShareItem> getVideoShareTypeList(String[] types) {
        return list(types, true);
    }

    private static List<ShareItem> list(String[] types, boolean unpickedIcons) {
        List<ShareItem> list = new ArrayList<>();
        if (types == null) {
            return list;
        }
        for (String type : types) {
            ShareItem item = new ShareItem();
            item.type = type;
            switch (type == null ? "" : type) {
                case "wx":
                    item.name = R.string.share_type_wx;
                    item.icon1 = R.drawable.icon_share_wx_1;
                    item.icon2 = R.drawable.icon_share_wx_2;
                    break;
                case "wchat":
                    item.name = R.string.share_type_wxpyq;
                    item.icon1 = R.drawable.icon_share_pyq_1;
                    item.icon2 = R.drawable.icon_share_pyq_2;
                    break;
                case "qq":
                    item.name = R.string.share_type_qq;
                    item.icon1 = R.drawable.icon_share_qq_1;
                    item.icon2 = R.drawable.icon_share_qq_2;
                    break;
                case "qzone":
                    item.name = R.string.share_type_qzone;
                    item.icon1 = R.drawable.icon_share_qzone_1;
                    item.icon2 = R.drawable.icon_share_qzone_2;
                    break;
                case "facebook":
                    item.name = R.string.share_type_facebook;
                    item.icon1 = R.drawable.icon_share_fb_1;
                    item.icon2 = R.drawable.icon_share_fb_2;
                    break;
                case "twitter":
                    item.name = R.string.share_type_twitter;
                    item.icon1 = R.drawable.icon_share_tt_1;
                    item.icon2 = R.drawable.icon_share_tt_2;
                    break;
                default:
                    continue;
            }
            if (!unpickedIcons) {
                item.icon2 = item.icon1;
            }
            list.add(item);
        }
        return list;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @StringRes
    public int getName() {
        return name;
    }

    public void setName(@StringRes int name) {
        this.name = name;
    }

    @DrawableRes
    public int getIcon1() {
        return icon1;
    }

    public void setIcon1(@DrawableRes int icon1) {
        this.icon1 = icon1;
    }

    @DrawableRes
    public int getIcon2() {
        return icon2;
    }

    public void setIcon2(@DrawableRes int icon2) {
        this.icon2 = icon2;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
