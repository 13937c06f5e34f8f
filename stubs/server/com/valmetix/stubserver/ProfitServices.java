// Part of the API server stand-in (see StubServer for how to add services): an anchor's earnings
// (the users' "votes"), their cash-out accounts ("accounts": id, uid, type 1 Alipay / 2 WeChat /
// 3 bank card, account, name, account_bank) and cash-outs ("cashOuts"), at the rate and minimum of
// data.json's "cash" (rate: votes to one yuan; min: the least yuan a cash-out takes).
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

public final class ProfitServices implements ServiceArea {

    @Override
    public void register(Dispatcher d) {
        d.add("User.getProfit", this::getProfit);
        d.add("User.setCash", this::setCash);
        d.add("User.GetUserAccountList", this::getAccounts);
        d.add("User.SetUserAccount", this::setAccount);
        d.add("User.DelUserAccount", this::delAccount);
    }

    /** {votes, cash_rate, cash_min} of the signed-in user. */
    private Object getProfit(ApiRequest req, State state) {
        JSONObject me = req.user();
        JSONObject info = new JSONObject(true);
        info.put("votes", me.getLongValue("votes"));
        info.put("cash_rate", rate(state));
        info.put("cash_min", state.settings().getJSONObject("cash").getIntValue("min"));
        return info;
    }

    /**
     * Cashes out cashvote votes to the user's account accountid: another's or none, code 1001; more
     * votes than the user has, 1002; worth less than the minimum, 1003. The votes are taken and the
     * cash-out kept; answers {votes} left.
     */
    private Object setCash(ApiRequest req, State state) {
        JSONObject me = req.user();
        JSONObject account = state.find("accounts", "id", req.param("accountid", ""));
        if (account == null || !me.getString("id").equals(account.getString("uid"))) {
            throw ApiError.code(1001, "请选择提现账户");
        }
        long votes = req.intParam("cashvote", 0);
        if (votes <= 0 || votes > me.getLongValue("votes")) {
            throw ApiError.code(1002, "可提现数量不足");
        }
        int min = state.settings().getJSONObject("cash").getIntValue("min");
        if (votes < (long) min * rate(state)) {
            throw ApiError.code(1003, "单次提现不能低于" + min + "元");
        }
        me.put("votes", me.getLongValue("votes") - votes);
        JSONObject cashOut = new JSONObject(true);
        cashOut.put("id", String.valueOf(state.nextId("cashOuts")));
        cashOut.put("uid", me.getString("id"));
        cashOut.put("accountid", account.getString("id"));
        cashOut.put("votes", votes);
        cashOut.put("money", votes / (double) rate(state));
        state.table("cashOuts").add(cashOut);
        JSONObject left = new JSONObject(true);
        left.put("votes", me.getLongValue("votes"));
        return new Reply(0, "提现成功", Collections.singletonList(left));
    }

    /** The signed-in user's accounts, oldest first. */
    private Object getAccounts(ApiRequest req, State state) {
        return state.where("accounts", "uid", req.user().getString("id"));
    }

    /** Adds an account (type 1-3; an account is needed, code 1001); answers it. */
    private Object setAccount(ApiRequest req, State state) {
        JSONObject me = req.user();
        int type = req.intParam("type", 0);
        String number = req.param("account", "").trim();
        if (type < 1 || type > 3 || number.isEmpty()) {
            throw ApiError.code(1001, "请填写账户信息");
        }
        JSONObject account = new JSONObject(true);
        account.put("id", String.valueOf(state.nextId("accounts")));
        account.put("uid", me.getString("id"));
        account.put("type", type);
        account.put("account", number);
        account.put("name", req.param("name", ""));
        account.put("account_bank", req.param("account_bank", ""));
        state.table("accounts").add(account);
        return new Reply(0, "添加成功", Collections.singletonList(account));
    }

    /** Deletes one of the user's accounts (another's or none: code 1001). */
    private Object delAccount(ApiRequest req, State state) {
        JSONObject me = req.user();
        JSONObject account = state.find("accounts", "id", req.param("id", ""));
        if (account == null || !me.getString("id").equals(account.getString("uid"))) {
            throw ApiError.code(1001, "账户不存在");
        }
        state.table("accounts").remove(account);
        return new Reply(0, "删除成功", new ArrayList<>());
    }

    private static int rate(State state) {
        return Math.max(1, state.settings().getJSONObject("cash").getIntValue("rate"));
    }
}
