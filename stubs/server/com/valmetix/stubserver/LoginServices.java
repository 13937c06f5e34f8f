// Part of the API server stand-in (see StubServer for how to add services): login and account.
// A phone logs in with an SMS code the server makes per request ("smsCodes": {mobile, code,
// expires}, what the phone would receive; used once), a new number registering with the reward
// "regReward"; or with its password (users' "user_pass"). Each login issues a new token, which
// revokes the earlier one (code 700, ApiRequest.user()). Invite codes ("inviteCodes": {code, uid,
// usedby}) are used once, a user's own code (AgentServices.code) by any other user, and each user
// gives one; the recommend follow goes into the "follows" table.
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public final class LoginServices implements ServiceArea {

    /** How long an SMS code stays valid, in ms. */
    private static final long CODE_VALID = 5 * 60 * 1000L;
    private static final int RECOMMEND_COUNT = 9;

    private final Random random = new SecureRandom();

    @Override
    public void register(Dispatcher d) {
        d.add("Login.getCode", this::getCode);
        d.add("Login.userLogin", this::userLogin);
        d.add("Login.userLoginByPwd", this::userLoginByPwd);
        d.add("Home.getRecommend", this::getRecommend);
        d.add("Home.attentRecommend", this::attentRecommend);
        d.add("User.setDistribut", this::setDistribut);
    }

    /** A new 6-digit code for the phone, replacing its earlier one. */
    private Object getCode(ApiRequest req, State state) {
        String mobile = req.param("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw ApiError.code(1001, "请输入正确的手机号");
        }
        state.table("smsCodes").removeIf(c -> mobile.equals(c.getString("mobile")));
        JSONObject sms = new JSONObject(true);
        sms.put("mobile", mobile);
        sms.put("code", String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000)));
        sms.put("expires", StartServices.now(state) + CODE_VALID);
        state.table("smsCodes").add(sms);
        return null;
    }

    /** The phone's user, or a new one, when the code is the one sent to that phone and still valid. */
    private Object userLogin(ApiRequest req, State state) {
        String mobile = req.param("user_login");
        JSONObject sms = state.find("smsCodes", "mobile", mobile);
        if (sms == null || !req.param("code").equals(sms.getString("code"))
                || sms.getLongValue("expires") < StartServices.now(state)) {
            throw ApiError.code(1002, "验证码错误");
        }
        state.table("smsCodes").remove(sms);
        JSONObject user = state.find("users", "mobile", mobile);
        boolean isreg = user == null;
        if (isreg) {
            JSONObject reward = state.settings().getJSONObject("regReward");
            user = new JSONObject(true);
            user.put("id", String.valueOf(state.nextId("users")));
            user.put("user_nicename", "手机用户" + mobile.substring(7));
            user.put("avatar", "");
            user.put("avatar_thumb", "");
            user.put("sex", 0);
            user.put("signature", "");
            user.put("mobile", mobile);
            user.put("coin", reward == null ? 0 : reward.getIntValue("num"));
            user.put("votes", 0);
            user.put("level", 1);
            user.put("level_anchor", 1);
            state.table("users").add(user);
        }
        return loginInfo(state, user, isreg);
    }

    private Object userLoginByPwd(ApiRequest req, State state) {
        JSONObject user = state.find("users", "mobile", req.param("user_login"));
        if (user == null || !req.param("user_pass").equals(user.getString("user_pass"))) {
            throw ApiError.code(1001, "账号或密码错误");
        }
        return loginInfo(state, user, false);
    }

    /** id, a new token, isreg, isagent (no invite code used yet) and, for a new user, the reward. */
    private static JSONObject loginInfo(State state, JSONObject user, boolean isreg) {
        user.put("token", "token-" + user.getString("id") + "-" + UUID.randomUUID().toString().substring(0, 8));
        JSONObject info = StartServices.publicUser(user);
        info.put("token", user.getString("token"));
        info.put("isreg", isreg ? 1 : 0);
        info.put("isagent", user.containsKey("inviter") ? 0 : 1);
        info.put("reg_reward_info", isreg ? state.settings().getJSONObject("regReward") : "");
        return info;
    }

    /** Users the signed-in user doesn't follow yet, most fans first, with their fan count. */
    private Object getRecommend(ApiRequest req, State state) {
        String uid = req.user().getString("id");
        Set<String> followed = StartServices.followed(state, uid);
        List<JSONObject> users = new ArrayList<>();
        for (JSONObject u : state.table("users")) {
            if (!u.getString("id").equals(uid) && !followed.contains(u.getString("id"))) {
                users.add(u);
            }
        }
        users.sort((a, b) -> Integer.compare(fans(state, b), fans(state, a)));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : users.subList(0, Math.min(RECOMMEND_COUNT, users.size()))) {
            JSONObject r = StartServices.publicUser(u);
            r.put("fans", "粉丝 " + fans(state, u));
            out.add(r);
        }
        return out;
    }

    private static int fans(State state, JSONObject user) {
        return state.where("follows", "touid", user.getString("id")).size();
    }

    /** Follows each user of touid ("3,7") not followed yet. */
    private Object attentRecommend(ApiRequest req, State state) {
        String uid = req.user().getString("id");
        Set<String> followed = StartServices.followed(state, uid);
        for (String touid : req.param("touid").split(",")) {
            if (!touid.equals(uid) && followed.add(touid) && state.find("users", "id", touid) != null) {
                JSONObject follow = new JSONObject(true);
                follow.put("uid", uid);
                follow.put("touid", touid);
                state.table("follows").add(follow);
            }
        }
        return null;
    }

    /**
     * Binds the signed-in user, once, to the owner of an unused invite code of data.json or of
     * another user's own code (AgentServices.code); info[0].msg.
     */
    private Object setDistribut(ApiRequest req, State state) {
        JSONObject me = req.user();
        String code = req.param("code");
        JSONObject invite = state.find("inviteCodes", "code", code);
        String inviter = invite == null ? null : invite.getString("uid");
        for (JSONObject user : state.table("users")) {
            if (code.equalsIgnoreCase(AgentServices.code(user)) && user != me) {
                inviter = user.getString("id");
            }
        }
        if (inviter == null) {
            throw ApiError.code(1001, "邀请码错误");
        }
        if (me.containsKey("inviter")) {
            throw ApiError.code(1003, "已填写过邀请码");
        }
        String usedBy = invite == null ? null : invite.getString("usedby");
        if (usedBy != null && !usedBy.isEmpty()) {
            throw ApiError.code(1002, "邀请码已被使用");
        }
        if (invite != null) {
            invite.put("usedby", me.getString("id"));
        }
        me.put("inviter", inviter);
        JSONObject info = new JSONObject(true);
        info.put("msg", "邀请码填写成功");
        return info;
    }
}
