/*
 * Holds four animation layers on one root view: gift, entry, steed and site-wide notice. Nothing
 * can be shown until setupViews has built the holders. After that, each show method hands its
 * message to the matching holder and does nothing while that holder is null.
 */
package com.valmetix.live.ui.views;

import android.content.Context;
import android.view.ViewGroup;

import com.valmetix.live.bean.BannerGiftMessage;
import com.valmetix.live.bean.RoomNoticeBean;
import com.valmetix.live.bean.ScreenGiftMessage;
import com.valmetix.live.bean.SteedBanner;
import com.valmetix.live.bean.UserChatBean;

public class LiveAnimController {


    private Context context;

    /**
     * All four holders stay null until setupViews, and the show methods check for that.
     */
    private XQGiftAnimViewHolder giftAnimHolder;
    private XQEnterAnimViewHolder enterAnimHolder;

    private XQSteedAnimViewHolder steedAnimHolder;
    private XQAllRoomGiftNoticeViewHolder noticeHolder;

    public LiveAnimController(Context context) {
        this.context = context;
    }

    /**
     * Calling this again rebuilds all four holders on rootGroup. The old holders are removed from
     * their parent first.
     */
    public void setupViews(ViewGroup rootGroup) {
        //礼物动画
        if (giftAnimHolder != null) {
            giftAnimHolder.removeFromParent();
        }
        if (enterAnimHolder != null) {
            enterAnimHolder.removeFromParent();
        }
        // The new holders are built on rootGroup only after the old ones are removed, so a second
        // call does not leave duplicates attached.
        giftAnimHolder = new XQGiftAnimViewHolder(context, rootGroup);
        giftAnimHolder.attachToParent();
        enterAnimHolder = new XQEnterAnimViewHolder(context, rootGroup);
        enterAnimHolder.attachToParent();

        //坐骑动画
        if (steedAnimHolder != null) {
            steedAnimHolder.removeFromParent();
        }
        if (noticeHolder != null) {
            noticeHolder.removeFromParent();
        }
        steedAnimHolder = new XQSteedAnimViewHolder(context, rootGroup);
        steedAnimHolder.attachToParent();
        //全站礼物
        noticeHolder = new XQAllRoomGiftNoticeViewHolder(context, rootGroup);
        noticeHolder.attachToParent();
    }

    /**
     * Only the holder is checked here, and the message is passed on as given.
     */
    public void showGiftAnim(RoomNoticeBean message) {
        if (giftAnimHolder != null) {
            giftAnimHolder.showLuckGift(message);
        }
    }

    public void showGiftComboAnim(BannerGiftMessage message) {
        if (message != null && giftAnimHolder != null) {
            giftAnimHolder.showGift(message);
        }
    }

    public void showEnterAnim(UserChatBean bean) {
        //进入动画
        if (bean != null && enterAnimHolder != null) {
            // Entry messages go through the holder's enqueue rather than a direct show.
            enterAnimHolder.enqueue(bean);
        }
    }

    public void showSteedAnim(SteedBanner bean) {
        //坐骑
        if (bean != null && steedAnimHolder != null) {
            steedAnimHolder.showSteed(bean);
        }
    }

    public void showNoticeAnim(ScreenGiftMessage message) {
        //全站
        if (message != null && noticeHolder != null) {
            noticeHolder.showGiftNotice(message);
        }
    }

}
