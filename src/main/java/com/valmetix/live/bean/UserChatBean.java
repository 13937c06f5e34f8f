/*
 * Pairs a GuardInfo with a ChatMessage so both travel as one Serializable object.
 */
package com.valmetix.live.bean;

import java.io.Serializable;

/**
 * 用户和聊天实体的组合
 */

public class UserChatBean implements Serializable {

    /**
     * Despite its name, mUserBean holds a GuardInfo; Java serialization of this bean succeeds only
     * if both held types are Serializable.
     */
    private GuardInfo mUserBean;
    private ChatMessage mLiveChatBean;

    public UserChatBean(GuardInfo object, ChatMessage liveChatBean){
        this.mUserBean = object;
        this.mLiveChatBean = liveChatBean;
    }

    public ChatMessage getLiveChatBean() {
        return mLiveChatBean;
    }

    public GuardInfo getUserBean() {
        return mUserBean;
    }

    public void setLiveChatBean(ChatMessage liveChatBean) {
        mLiveChatBean = liveChatBean;
    }

    public void setUserBean(GuardInfo userBean) {
        mUserBean = userBean;
    }
}
