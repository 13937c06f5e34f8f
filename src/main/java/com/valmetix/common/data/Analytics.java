/*
 * Sends the user's uid and token to Live.getStickers and turns the answer's first info element
 * into the map returned.
 */
package com.valmetix.common.data;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.valmetix.common.UserManager;
import com.valmetix.network.HttpClient;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The beauty panel's server call: the stickers it offers.
 */
public class Analytics {

    /** Each sticker by its key: [its icon's address, its bundle's address]. */
    public static Observable<Map<String, String[]>> getStickerResources() {
        HttpParams params = new HttpParams();
        params.put("uid", UserManager.getInstance().getUid());
        params.put("token", UserManager.getInstance().getToken());
        return HttpClient.getInstance().postForArray("Live.getStickers", params).map(info -> {
            Map<String, String[]> stickers = new LinkedHashMap<>();
            // An empty info array gives an empty map. Otherwise info[0] is a JSON object whose
            // every key holds an array of strings. The LinkedHashMap keeps the keys in the order
            // they are read.
            JSONObject all = info.length == 0 ? new JSONObject() : JSON.parseObject(info[0]);
            for (String key : all.keySet()) {
                stickers.put(key, all.getJSONArray(key).toArray(new String[0]));
            }
            return stickers;
        });
    }
}
