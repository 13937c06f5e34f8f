package com.valmetix.im.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.valmetix.common.UserManager;
import com.valmetix.im.model.Conversation;
import com.valmetix.im.model.SystemMessage;
import com.valmetix.network.HttpClient;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the conversation list asks the server: the platform's system messages and the profiles
 * of the peers the message store knows. Answers arrive on the main thread.
 */
public class ConversationRepository {

    private ConversationRepository() {
    }

    /**
     * A page of system messages, newest first.
     */
    public static Observable<List<SystemMessage>> getSystemMessages(int page) {
        HttpParams params = session();
        params.put("p", page);
        return HttpClient.getInstance().postForArray("Message.getList", params)
                .map(info -> parse(info, SystemMessage.class));
    }

    /**
     * The profiles (and the follow state) of the given peers, comma-joined ("7,3,5"), in that
     * order.
     */
    public static Observable<List<Conversation>> getConversationsByUids(String uids) {
        HttpParams params = session();
        params.put("uids", uids);
        return HttpClient.getInstance().postForArray("User.getMultiInfo", params)
                .map(info -> parse(info, Conversation.class));
    }

    /**
     * The profile of one peer, to open a chat with them (a list of one, empty for an unknown
     * user).
     */
    public static Observable<List<Conversation>> loadConversation(String uid) {
        return getConversationsByUids(uid);
    }

    private static HttpParams session() {
        HttpParams params = new HttpParams();
        UserManager user = UserManager.getInstance();
        if (!TextUtils.isEmpty(user.getUid())) {
            params.put("uid", user.getUid());
            params.put("token", user.getToken());
        }
        return params;
    }

    private static <T> List<T> parse(String[] info, Class<T> type) {
        if (info == null || info.length == 0) {
            return new ArrayList<>();
        }
        List<T> list = JSON.parseArray(Arrays.toString(info), type);
        return list == null ? new ArrayList<>() : list;
    }
}
