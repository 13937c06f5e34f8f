// Part of the API server stand-in (see StubServer for how to add services): users' shops and their
// goods ("goods": id, uid, name, href, thumb, old_price, price, des, status, addtime; status 1 on
// sale, -1 taken off by the owner, -2 taken off by the platform), and the mini-program goods that
// can be looked up by id ("xcxGoods"). A shop is its owner's: name, text and picture are the user's.
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShopServices implements ServiceArea {

    @Override
    public void register(Dispatcher d) {
        d.add("Shop.GetShop", this::getShop);
        d.add("Shop.GetShop_info", this::getShopInfo);
        d.add("Shop.GetRecomment", this::getRecommend);
        d.add("Shop.GetGoodsList", this::getGoodsList);
        d.add("Shop.GetGoods", this::getGoods);
        d.add("Shop.SetGoods", this::setGoods);
        d.add("Shop.UpStatus", this::upStatus);
        d.add("Shop.DelGoods", this::delGoods);
    }

    /**
     * A shop's page: {shopinfo, nums, list}. Its owner (uid = touid) sees every goods, with its
     * status; others see the goods on sale. nums counts what the viewer sees.
     */
    private Object getShop(ApiRequest req, State state) {
        JSONObject owner = owner(req, state);
        boolean mine = owner.getString("id").equals(req.params.get("uid"));
        List<JSONObject> goods = goods(state, owner.getString("id"), mine ? null : "");
        JSONObject info = new JSONObject(true);
        info.put("shopinfo", shopInfo(owner));
        info.put("nums", goods.size());
        info.put("list", req.page(goods));
        return info;
    }

    /** The shop with nums, its goods on sale. */
    private Object getShopInfo(ApiRequest req, State state) {
        JSONObject owner = owner(req, state);
        JSONObject info = shopInfo(owner);
        info.put("nums", goods(state, owner.getString("id"), "").size());
        return info;
    }

    /** A page of a shop's goods on sale. */
    private Object getRecommend(ApiRequest req, State state) {
        return req.page(goods(state, owner(req, state).getString("id"), ""));
    }

    /** A page of the signed-in user's goods on sale whose name holds keywords (all if none). */
    private Object getGoodsList(ApiRequest req, State state) {
        return req.page(goods(state, req.user().getString("id"), req.param("keywords", "")));
    }

    /** A mini-program goods by its id (goodsid); unknown: code 1001. */
    private Object getGoods(ApiRequest req, State state) {
        JSONObject goods = state.find("xcxGoods", "id", req.param("goodsid", ""));
        if (goods == null) {
            throw ApiError.code(1001, "商品不存在");
        }
        return goods;
    }

    /**
     * Adds a goods to the signed-in user's shop, on sale. type 0: link, name, prices, text and
     * picture as sent (no link: code 1001; no name, price or picture: code 1002); type 1: the
     * mini-program goods goodsid (unknown: code 1001).
     */
    private Object setGoods(ApiRequest req, State state) {
        JSONObject me = req.user();
        JSONObject goods = new JSONObject(true);
        if (req.intParam("type", 0) == 1) {
            JSONObject xcx = (JSONObject) getGoods(req, state);
            goods.putAll(xcx);
        } else {
            for (String key : new String[]{"href", "name", "old_price", "price", "des", "thumb"}) {
                goods.put(key, req.param(key, ""));
            }
            if (goods.getString("href").trim().isEmpty()) {
                throw ApiError.code(1001, "请输入商品链接");
            }
            if (goods.getString("name").isEmpty() || goods.getString("price").isEmpty()
                    || goods.getString("thumb").isEmpty()) {
                throw ApiError.code(1002, "请完善商品信息");
            }
        }
        goods.put("id", String.valueOf(state.nextId("goods")));
        goods.put("uid", me.getString("id"));
        goods.put("status", 1);
        goods.put("addtime", System.currentTimeMillis() / 1000);
        state.table("goods").add(goods);
        return new Reply(0, "添加成功", new ArrayList<>());
    }

    /** The owner puts a goods on sale (status 1) or takes it off (-1); answers {status}. */
    private Object upStatus(ApiRequest req, State state) {
        JSONObject goods = ownGoods(req, state);
        int status = req.intParam("status", 0);
        if (status != 1 && status != -1) {
            throw ApiError.code(1002, "状态错误");
        }
        if (goods.getIntValue("status") == -2) {
            throw ApiError.code(1003, "商品已被平台下架");
        }
        goods.put("status", status);
        JSONObject info = new JSONObject(true);
        info.put("status", status);
        return new Reply(0, status == 1 ? "上架成功" : "下架成功", Collections.singletonList(info));
    }

    /** The owner deletes a goods. */
    private Object delGoods(ApiRequest req, State state) {
        state.table("goods").remove(ownGoods(req, state));
        return new Reply(0, "删除成功", new ArrayList<>());
    }

    // ---- helpers ----

    private static JSONObject owner(ApiRequest req, State state) {
        JSONObject owner = state.find("users", "id", req.param("touid", ""));
        if (owner == null) {
            throw ApiError.code(1001, "店铺不存在");
        }
        return owner;
    }

    private static JSONObject shopInfo(JSONObject owner) {
        JSONObject shop = new JSONObject(true);
        shop.put("uid", owner.getString("id"));
        shop.put("name", owner.getString("user_nicename"));
        shop.put("des", owner.getString("signature"));
        shop.put("thumb", owner.getString("avatar"));
        return shop;
    }

    /** The signed-in user's goods goodsid; another's or none: code 1001. */
    private static JSONObject ownGoods(ApiRequest req, State state) {
        JSONObject me = req.user();
        JSONObject goods = state.find("goods", "id", req.param("goodsid", ""));
        if (goods == null || !me.getString("id").equals(goods.getString("uid"))) {
            throw ApiError.code(1001, "商品不存在");
        }
        return goods;
    }

    /**
     * A user's goods, newest first: every one (keywords null), or those on sale whose name holds
     * keywords.
     */
    private static List<JSONObject> goods(State state, String uid, String keywords) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : state.where("goods", "uid", uid)) {
            if (keywords == null || g.getIntValue("status") == 1 && g.getString("name").contains(keywords)) {
                out.add(g);
            }
        }
        out.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
        return out;
    }
}
