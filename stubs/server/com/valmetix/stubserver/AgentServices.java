// Part of the API server stand-in (see StubServer for how to add services): inviting friends. Each
// user has an invite code (made from the user's id); Agent.getCode answers it with the address of
// its QR code, and the invite page the me tab opens is served as HTML at PAGE.
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

public final class AgentServices implements ServiceArea {

    /** The web pages' path (PhalApi's app pages: ?g=Appapi&m=<page>&a=<action>). */
    static final String PAGE = "/index.php";

    @Override
    public void register(Dispatcher d) {
        d.add("Agent.getCode", this::getCode);
    }

    /** The signed-in user's {code, qr}: the invite code and the address of its QR code picture. */
    private Object getCode(ApiRequest req, State state) {
        JSONObject me = req.user();
        JSONObject info = new JSONObject(true);
        info.put("code", code(me));
        info.put("qr", req.baseUrl + PAGE + "?g=Appapi&m=Agent&a=qr&uid=" + me.getString("id"));
        return info;
    }

    /** A user's invite code: six letters and digits, one per user id. */
    static String code(JSONObject user) {
        return Long.toString(user.getLongValue("id") * 7919 + 60_466_176L, 36).toUpperCase(Locale.ROOT);
    }

    /**
     * GET PAGE?g=Appapi&m=Agent&a=index&uid=&token=: the signed-in user's invite page (a wrong token:
     * 403), with the code and a copy:// link that the app copies; a=qr&uid=: the QR code of a
     * user's invite code (PNG); a=share&code=: the page a shared user home links to (code: the
     * user's id), with the sharer's name and invite code. No such user or action: 404. Pages other
     * than m=Agent: PageServices.
     */
    static void serve(HttpExchange exchange, State state) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        StubServer.parseForm(exchange.getRequestURI().getRawQuery(), params);
        if (!"Agent".equals(params.get("m"))) {
            PageServices.serve(exchange, state);
            return;
        }
        try {
            JSONObject user;
            JSONObject sharer;
            synchronized (state) {
                user = state.find("users", "id", params.get("uid"));
                sharer = state.find("users", "id", params.get("code"));
            }
            String action = params.get("a");
            int status = 200;
            String type = "text/html;charset=utf-8";
            byte[] body;
            if ("qr".equals(action) && user != null) {
                type = "image/png";
                body = qr(code(user));
            } else if ("index".equals(action) && user != null && user.getString("token").equals(params.get("token"))) {
                String code = code(user);
                body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>邀请好友</title></head><body>"
                        + "<p>" + user.getString("user_nicename") + "，邀请好友一起来玩</p>"
                        + "<p>我的邀请码：<b id=\"code\">" + code + "</b></p>"
                        + "<p><a href=\"copy://" + code + "\">复制邀请码</a></p>"
                        + "</body></html>").getBytes(StandardCharsets.UTF_8);
            } else if ("share".equals(action) && sharer != null) {
                body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + sharer.getString("user_nicename")
                        + "的主页</title></head><body><h1>" + sharer.getString("user_nicename") + "的主页</h1>"
                        + "<p>ID：" + sharer.getString("id") + "</p><p>邀请码：" + code(sharer) + "</p>"
                        + "</body></html>").getBytes(StandardCharsets.UTF_8);
            } else {
                status = "index".equals(action) ? 403 : 404;
                body = (status == 404 ? "Not found" : "登录状态失效，请重新登录").getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private static byte[] qr(String text) throws IOException {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }
}
