/*
 * Static builders of socket messages for a live room, with no state kept between calls. Each
 * method first checks the ChatClient and, in most methods, the logged-in UserBean from
 * UserManager, returning silently if either is null. It then chains ParamsBuilder.param calls,
 * where "_method_" names the server method and "action"/"msgtype" carry numeric codes, and passes
 * the builder to the client. The sender fields (uid, uname, level, liangname, vip_type) are read
 * from the current UserBean at call time, so the user must be logged in before these are called.
 */
package com.valmetix.live.socket;

import com.valmetix.common.UserManager;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.model.GiftBean;
import com.valmetix.common.model.UserBean;
import com.valmetix.live.R;
import com.valmetix.live.bean.ScreenGiftMessage;

import org.json.JSONArray;
import org.json.JSONException;

public class LiveMessageSender {
    /**
     * Sends the entering user as a SendMsg chat (action 0, msgtype 2) with the user's profile and
     * role flags; isAnchor goes over the wire as 1 or 0, and chatText is the shown text.
     */
    public static void sendEnterRoomMsg(ChatClient client, String chatText, boolean isAnchor, int userType, int guardType, int innerTester, int superUser, String guardThumb) {
        if (client == null) {
            return;
        }
        UserBean userBean = UserManager.getInstance().getUserBean();
        if (userBean == null) {
            return;
        }
        ParamsBuilder params = new ParamsBuilder()
                .param("_method_", "SendMsg")
                .param("action", 0)
                .param("msgtype", 2)
                .param("usertype", userType)
                .param("isAnchor", isAnchor ? 1 : 0)
                .param("level", userBean.getLevel())
                .param("uname", userBean.getUserNiceName())
                .param("uid", userBean.getId())
                .param("liangname", userBean.getGoodName())
                .param("guard_type", guardType)
                .param("ct", chatText)
                .param("isinner_tester", innerTester)
                .param("issuper", superUser)
                .param("guard_thumb", guardThumb);
        // vip_type is added only when the user has a VIP object, so for other users the key is
        // absent rather than null. sendLightMsg, sendGift and sendGiftEndNotice do the same.
        if (userBean.getVip() != null) {
            params.param("vip_type", userBean.getVip().getType());
        }
        client.send(params);
    }

    /**
     * uid and toName identify the muted user; the sender is the current user.
     */
    public static void sendShutUp(ChatClient client, String uid, String toName, int hour) {
        if (client == null) {
            return;
        }
        UserBean userBean = UserManager.getInstance().getUserBean();
        if (userBean == null) {
            return;
        }
        // Only hour values 1, 7 and 30 map to a suffix text. Any other value leaves text empty, so
        // for hour 3 and toName "X", ct is just "X". The hour itself is never sent; only the text
        // is.
        String text = "";
        if (hour == 1) {
            text = ResourceUtils.getString(R.string.live_shut_1);
        }else if (hour == 7) {
            text = ResourceUtils.getString(R.string.live_shut_7);
        } else if (hour == 30) {
            text = ResourceUtils.getString(R.string.live_shut_30);
        }
        ParamsBuilder params = new ParamsBuilder()
                .param("_method_", "ShutUpUser")
                .param("action", 1)
                .param("msgtype", 4)
                .param("level", userBean.getLevel())
                .param("uname", userBean.getUserNiceName())
                .param("uid", userBean.getId())
                .param("touid", uid)
                .param("toname", toName)
                .param("ct", toName + text);
        client.send(params);
    }

    /**
     * 私密直播
     */
    public static void sendPrivacySetting(ChatClient client, String privacyStatus) {
        if (client == null) {
            return;
        }
        // There is no user check here. Any exception while building or sending is printed and
        // swallowed, so the caller never learns that the send failed.
        try {
            ParamsBuilder params = new ParamsBuilder()
                    .param("_method_", "PrivacySetting")
                    .param("privacy_status", privacyStatus);
            client.send(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 管理员发出的系统消息
     */
    public static void sendSystemNotice(ChatClient client, String content) {
        if (client == null) {
            return;
        }
        UserBean userBean = UserManager.getInstance().getUserBean();
        if (userBean == null) {
            return;
        }
        // Uses the same SystemNot method as sendAnchorNotice. Only the action differs: 13 here and
        // 20 there.
        ParamsBuilder params = new ParamsBuilder()
                .param("_method_", "SystemNot")
                .param("action", 13)
                .param("msgtype", 4)
                .param("level", userBean.getLevel())
                .param("uname", userBean.getUserNiceName())
                .param("uid", userBean.getId())
                .param("ct", content);
        client.send(params);
    }

    /**
     * 活动公告接口
     */

    public static void sendActivityNotice(ChatClient client,String roomNum){
        if(client==null){
            return;
        }
    // Only the anchor's room number and a fixed type "2" are sent. Even so, the method still
    // returns early when no user is logged in.
    UserBean userBean = UserManager.getInstance().getUserBean();
    if(userBean==null){
        return;
    }
        ParamsBuilder params = new ParamsBuilder()
                .param("_method_", "Sendactivity")
                .param("anchorid", roomNum)
                .param("type","2");
        client.send(params);

    }


    /**
     * 主播发出的系统消息
     */
    public static void sendAnchorNotice(ChatClient client, String content) {
        if (client == null) {
            return;
        }
        UserBean userBean = UserManager.getInstance().getUserBean();
        if (userBean == null) {
            return;
        }
        ParamsBuilder params = new ParamsBuilder()
                .param("_method_", "SystemNot")
                .param("action", 20)
                .param("msgtype", 4)
                .param("level", userBean.getLevel())
                .param("uname", userBean.getUserNiceName())
                .param("uid", userBean.getId())
                .param("ct", content);
        client.send(params);
    }


    /**
     * 点亮
     */
    public static void sendLightMsg(ChatClient client, int lightGradeNum, int guardType,String guardThumb) {
        if (client == null) {
            return;
        }
        UserBean userBean = UserManager.getInstance().getUserBean();
        if (userBean == null) {
            return;
        }
        // Uses the same SendMsg envelope as sendEnterRoomMsg (action 0, msgtype 2). It adds heart
        // = lightGradeNum, and the fixed lighted text becomes ct.
        ParamsBuilder params = new ParamsBuilder()
                .param("_method_", "SendMsg")
                .param("action", 0)
                .param("msgtype", 2)
                .param("level", userBean.getLevel())
                .param("uname", userBean.getUserNiceName())
                .param("uid", userBean.getId())
                .param("liangname", userBean.getGoodName())
                .param("heart", lightGradeNum)
                .param("guard_type", guardType)
                .param("guard_thumb", guardThumb)
                .param("ct", ResourceUtils.getString(R.string.live_lighted) );
        if (userBean.getVip() != null) {
            params.param("vip_type", userBean.getVip().getType());
        }
        client.send(params);
    }

    /**
     * 礼物
     */
    public static void sendGift(ChatClient client, int evenSend, String content, String anchorId, int innerTester, int superBool, int action, int giftTotalNum, int guardType) {
        if (client == null) {
            return;
        }
        UserBean userBean = UserManager.getInstance().getUserBean();
        if (userBean == null) {
            return;
        }
        // msgtype 1 marks a gift. The wire "action" is fixed at 0, while the action argument is
        // sent as "type". evenSend goes as evensend, anchorId as roomnum and giftTotalNum as
        // giftNum.
        ParamsBuilder params = new ParamsBuilder()
                .param("_method_", "SendGift")
                .param("action", 0)
                .param("msgtype", 1)
                .param("level", userBean.getLevel())
                .param("uname", userBean.getUserNiceName())
                .param("uid", userBean.getId())
                .param("uhead", userBean.getAvatar())
                .param("evensend", evenSend)
                .param("liangname", userBean.getGoodName())
                .param("ct", content)
                .param("roomnum", anchorId)
                .param("isinner_tester", innerTester)
                .param("issuper", superBool)
                .param("type", action)
                .param("guard_type", guardType)
                .param("giftNum", giftTotalNum);
        if (userBean.getVip() != null) {
            params.param("vip_type", userBean.getVip().getType());
        }
        client.send(params);
    }

    public static void sendGiftEndNotice(ChatClient client, String uid, String toUserName, GiftBean giftBean, int giftNum, int guardType) {
        if (client == null) {
            return;
        }
        UserBean userBean = UserManager.getInstance().getUserBean();
        if (userBean == null) {
            return;
        }
        // The icon, name and combo fields all come from giftBean, so it must be non-null. touid
        // and toname name the receiver, and senduid and sendname the current user.
        ParamsBuilder params = new ParamsBuilder()
                .param("_method_", "GiftEndNotice")
                .param("senduid", userBean.getId())
                .param("msgtype",0)
                .param("touid",uid)
                .param("giftimg", giftBean.getIcon())
                .param("sendname",userBean.getUserNiceName())
                .param("toname",toUserName)
                .param("giftnums",giftNum)
                .param("giftname", giftBean.getName())
                .param("comboscreen_appimg", giftBean.getComboscreenAppimg())
                .param("comboshow_num", giftBean.getComboshowNum())
                .param("comboscreen_num", giftBean.getComboscreenNum())
                .param("guard_type", guardType);
        if (userBean.getVip() != null) {
            params.param("vip_type", userBean.getVip().getType());
        }
        client.send(params);
    }

    /**
     * 踢人
     */
    public static void sendKickUser(ChatClient client, String uid, String toUserName) {
        if (client == null) {
            return;
        }
        UserBean userBean = UserManager.getInstance().getUserBean();
        if (userBean == null) {
            return;
        }
        // ct is the kicked user's name followed directly by the kicked text, with no separator.
        ParamsBuilder params = new ParamsBuilder()
                .param("_method_", "KickUser")
                .param("action", 2)
                .param("msgtype", 4)
                .param("level", userBean.getLevel())
                .param("uname", userBean.getUserNiceName())
                .param("uid", userBean.getId())
                .param("touid", uid)
                .param("toname", toUserName)
                .param("ct", toUserName + ResourceUtils.getString(R.string.live_kicked));
        client.send(params);
    }

    /**
     * 设置管理员
     */
    public static void sendSetAdmin(ChatClient client, int action, String uid, String toUserName) {
        if (client == null) {
            return;
        }
        UserBean userBean = UserManager.getInstance().getUserBean();
        if (userBean == null) {
            return;
        }
        // An action of 1 picks the set-admin text, and any other value picks the cancel text. The
        // action is still sent unchanged, and ct is toUserName, a space, then that text.
        String text = ResourceUtils.getString(action == 1 ? R.string.live_set_admin : R.string.live_set_admin_cancel);
        ParamsBuilder params = new ParamsBuilder()
                .param("_method_", "setAdmin")
                .param("action", action)
                .param("msgtype", 1)
                .param("uname", userBean.getUserNiceName())
                .param("uid", userBean.getId())
                .param("touid", uid)
                .param("toname", toUserName)
                .param("ct", toUserName + " " + text);
        client.send(params);
    }

    public static void sendRequestFans(ChatClient socketClient) {
        if (socketClient == null) {
            return;
        }
        // No user check is made. action and msgtype are sent as empty strings, not numbers.
        ParamsBuilder params = new ParamsBuilder()
                .param("_method_", "requestFans")
                .param("action", "")
                .param("msgtype", "");
        socketClient.send(params);
    }


    public static void sendStopLive(ChatClient socketClient) {
        if (socketClient == null) {
            return;
        }
        // No sender identity is included; the message carries only the fixed action 19 and an
        // empty ct.
        ParamsBuilder params = new ParamsBuilder()
                .param("_method_", "stopLive")
                .param("action", 19)
                .param("msgtype", 1)
                .param("ct", "");
        socketClient.send(params);
    }

    public static void sendStartEndLive(ChatClient socketClient, String mAnchorId, boolean isStartLive) {
        if (socketClient == null) {
            return;
        }
        UserBean userBean = UserManager.getInstance().getUserBean();
        if (userBean == null) {
            return;
        }
        // action is 15 when starting and 18 when ending. ct holds the same fixed text in both
        // cases, the to-user and timestamp fields are empty strings, and roomnum is mAnchorId.
        ParamsBuilder params = new ParamsBuilder()
                .param("_method_", "StartEndLive")
                .param("action", isStartLive ? 15 : 18)
                .param("ct", "直播关闭")
                .param("msgtype", 1)
                .param("timestamp", "")
                .param("tougood", "")
                .param("touid", "")
                .param("touname", "")
                .param("ugood", "")
                .param("uid", userBean.getId())
                .param("uname", userBean.getUserNiceName())
                .param("equipment", "app")
                .param("roomnum", mAnchorId);

        ParamsBuilder params2 = new ParamsBuilder()
                .param("_method_", "SendMsg")
                .param("action", 18)
                .param("ct", "直播关闭")
                .param("msgtype", 1)
                .param("timestamp", "")
                .param("tougood", "")
                .param("touid", "")
                .param("touname", "")
                .param("ugood", "")
                .param("uid", userBean.getId())
                .param("uname", userBean.getUserNiceName())
                .param("equipment", "app")
                .param("roomnum", mAnchorId);
        socketClient.send(params);
    }

    public static void sendVotes(ChatClient socketClient, int votes) {
        // Same as sendUpdateVotes with isFirst = 0.
        sendUpdateVotes(socketClient, votes, 0);
    }

    public static void sendUpdateVotes(ChatClient socketClient, int votes, int isFirst) {
        if (socketClient == null) {
            return;
        }
        // There is no UserBean check here; the uid is read with UserManager.getUid() instead of
        // from the user object.
        ParamsBuilder params = new ParamsBuilder()
                .param("_method_", "updateVotes")
                .param("action", 1)
                .param("msgtype", 26)
                .param("votes", votes)
                .param("uid", UserManager.getInstance().getUid())
                .param("isfirst", isFirst)
                .param("ct", "");
        socketClient.send(params);
    }

    public static void sendBuyGuard(ChatClient client, String votes, int guardNum, int position, String guardName) {
        if (client == null) {
            return;
        }
        UserBean userBean = UserManager.getInstance().getUserBean();
        if (userBean == null) {
            return;
        }
        // position is sent as guard_type and guardName as guard_time. votes is passed through as a
        // string under votestotal.
        ParamsBuilder params = new ParamsBuilder()
                .param("_method_", "BuyGuard")
                .param("action",0)
                .param("msgtype", 0)
                .param("uid", userBean.getId())
                .param("uname", userBean.getUserNiceName())
                .param("uhead", userBean.getAvatar())
                .param("votestotal", votes)
                .param("guard_nums", guardNum)
                .param("guard_type", position)
                .param("guard_time", guardName);
        client.send(params);
    }

    public static void sendRedPacket(ChatClient client, int innerTester, int issuper) {
        if (client == null) {
            return;
        }
        UserBean userBean = UserManager.getInstance().getUserBean();
        if (userBean == null) {
            return;
        }
        // The shown text is a fixed string resource; only the tester and super flags vary between
        // calls.
        ParamsBuilder params = new ParamsBuilder()
                .param("_method_", "SendRed")
                .param("action", 0)
                .param("msgtype", 0)
                .param("uid", userBean.getId())
                .param("uname", userBean.getUserNiceName())
                .param("ct", ResourceUtils.getString(R.string.red_pack_22))
                .param("isinner_tester", innerTester)
                .param("issuper", issuper);
        client.send(params);
    }

    public static void sendStarActivity(ChatClient socketClient, String roomNum, String uid, int time) {
        if (socketClient == null) {
            return;
        }
        UserBean userBean = UserManager.getInstance().getUserBean();
        if (userBean == null) {
            return;
        }
        // activitytype "1" carries the room, the anchor uid and the seconds. sendActivitySwitch
        // calls the same server method with activitytype "2" and only the switch value.
        ParamsBuilder params = new ParamsBuilder()
                .param("_method_", "Staractivity")
                .param("star_liveid", roomNum)
                .param("liveuid", uid)
                .param("starseconds", time)
                .param("activitytype", "1");
        socketClient.send(params);
    }

    public static void sendActivitySwitch(ChatClient socketClient, String on) {
        if (socketClient == null) {
            return;
        }
        UserBean userBean = UserManager.getInstance().getUserBean();
        if (userBean == null) {
            return;
        }
        ParamsBuilder params = new ParamsBuilder()
                .param("_method_", "Staractivity")
                .param("activitytype", "2")
                .param("activitySwitch", on);
        socketClient.send(params);
    }

    public static void sendOpenBox(ChatClient socketClient, String activeID, String fansName, String userId, String userImg, String userName, String userLevel) {
        if (socketClient == null) {
            return;
        }
        UserBean userBean = UserManager.getInstance().getUserBean();
        if (userBean == null) {
            return;
        }
        // fansName must be JSON array text, which is parsed and sent as "gift". If parsing fails,
        // the JSONException is printed and nothing is sent. activeID is sent as liveuid.
        try {
            JSONArray jsonArray = new JSONArray(fansName);
            ParamsBuilder params = new ParamsBuilder()
                    .param("_method_", "OpenBox")
                    .param("liveuid", activeID)
                    .param("userId", userId)
                    .param("userImg", userImg)
                    .param("userName", userName)
                    .param("userLevel", userLevel)
                    .param("gift", jsonArray);
            socketClient.send(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 连麦: a step of a link between a viewer and the anchor (an action of
     * LiveCallback.LinkMicCallback) for toUid, with the content the action needs.
     */
    public static void sendLinkMic(ChatClient client, int action, String toUid, String content) {
        if (client == null) {
            return;
        }
        UserBean userBean = UserManager.getInstance().getUserBean();
        if (userBean == null) {
            return;
        }
        // The sender is always the current user. The action is not checked against the
        // LinkMicCallback constants, so any int is sent as given.
        ParamsBuilder params = new ParamsBuilder()
                .param("_method_", "LinkMic")
                .param("action", action)
                .param("uid", userBean.getId())
                .param("uname", userBean.getUserNiceName())
                .param("touid", toUid)
                .param("ct", content);
        client.send(params);
    }

    public static void sendGiftSystem(ChatClient socketClient, ScreenGiftMessage screenGiftMessage)  {
        if (socketClient == null) {
            return;
        }
        UserBean userBean = UserManager.getInstance().getUserBean();
        if (userBean == null) {
            return;
        }
        try{
            // Every field comes from screenGiftMessage, and the receiver uid is used as both touid
            // and roomnum. This is the only method that sends with sendAsync. Any exception is
            // printed and swallowed.
            ParamsBuilder params = new ParamsBuilder()
                    .param("_method_", "Giftsystem")
                    .param("senduid", screenGiftMessage.getSendUid())
                    .param("touid", screenGiftMessage.getReceiveUid())
                    .param("giftimg", screenGiftMessage.getGiftImg())
                    .param("sendname", screenGiftMessage.getSendUserName())
                    .param("toname", screenGiftMessage.getReceiveUserName())
                    .param("roomnum", screenGiftMessage.getReceiveUid())
                    .param("giftnums", screenGiftMessage.getGiftNum())
                    .param("msgtype", "0")
                    .param("giftbg", screenGiftMessage.getGiftBackground())
                    .param("allscreen_time", screenGiftMessage.getAllscreenTime())
                    .param("giftname", screenGiftMessage.getGiftName());
            socketClient.sendAsync(params);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
