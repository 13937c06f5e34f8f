// Part of the API server stand-in (see StubServer for how to add services): the files and web pages
// that data.json names as paths of this server. Pictures (*.png) are plain placeholders, one solid
// colour per path; videos (*.mp4) are clips in the recorder stand-in's form (one byte per ms, as
// long as the player stand-in plays a clip); the update package (*.apk) is a zip naming its
// version; the about page, a room's share page, an activity page (a slide's slide_url: the rooms
// on air of its class), a user's contribution page (the givers of their gifts, most first), a
// portal page ("portalPages" by id, e.g. the login agreement), the lucky gifts' rules (the gifts
// tagged lucky, mark 3) and the luck pan's rules (its price and prizes) are HTML. Anything else: 404.
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.tencent.rtmp.TXLivePlayer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class PageServices {

    private PageServices() {
    }

    static void serve(HttpExchange exchange, State state) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = new LinkedHashMap<>();
            StubServer.parseForm(exchange.getRequestURI().getRawQuery(), params);
            String type = "text/html;charset=utf-8";
            byte[] body;
            synchronized (state) {
                if (path.endsWith(".png")) {
                    type = "image/png";
                    body = picture(path);
                } else if (path.endsWith(".mp4")) {
                    type = "video/mp4";
                    body = new byte[TXLivePlayer.CLIP_MS];
                } else if (path.endsWith(".apk")) {
                    type = "application/vnd.android.package-archive";
                    body = updatePackage(state);
                } else {
                    String html = page(state, path, params);
                    body = html == null ? null : html.getBytes(StandardCharsets.UTF_8);
                }
            }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * A 96x96 picture of one colour, its hue picked from the path's hash (multiplied through, so
     * that paths alike get hues far apart), dark enough for white text over it; grey for a thing
     * not had ("_off").
     */
    private static byte[] picture(String path) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        float saturation = path.contains("_off") ? 0f : 0.5f;
        int rgb = Color.HSBtoRGB(((path.hashCode() * 0x9E3779B9) >>> 16) / 65536f, saturation, 0.45f);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] updatePackage(State state) throws IOException {
        JSONObject config = state.settings().getJSONObject("config");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write((config.getString("apk_ver") + "\n" + config.getString("apk_des")).getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    private static String page(State state, String path, Map<String, String> params) {
        JSONObject config = state.settings().getJSONObject("config");
        JSONObject owner = state.find("users", "id", params.get("uid"));
        JSONObject live = state.find("lives", "uid", params.get("roomnum"));
        JSONObject slide = state.find("slides", "slide_url", path);
        JSONObject portal = state.find("portalPages", "id", params.get("id"));
        StringBuilder html = new StringBuilder();
        String title;
        if (AgentServices.PAGE.equals(path) && "page".equals(params.get("m")) && "about".equals(params.get("a"))) {
            title = "关于我们";
            html.append("<p>版本 ").append(config.getString("apk_ver")).append("</p>");
        } else if (AgentServices.PAGE.equals(path) && "Contribute".equals(params.get("m")) && owner != null) {
            title = owner.getString("user_nicename") + "的贡献榜";
            html.append("<ol>");
            for (Map.Entry<String, Long> giver : GiftServices.givers(state, params.get("uid"), "all").entrySet()) {
                html.append("<li>").append(state.find("users", "id", giver.getKey()).getString("user_nicename"))
                        .append(" ").append(giver.getValue()).append(config.getString("name_coin")).append("</li>");
            }
            html.append("</ol>");
        } else if (AgentServices.PAGE.equals(path) && "Page".equals(params.get("m")) && portal != null) {
            title = portal.getString("title");
            html.append("<p>").append(portal.getString("content")).append("</p>");
        } else if (AgentServices.PAGE.equals(path) && "Luckgift".equals(params.get("m"))) {
            title = "幸运礼物规则";
            StringBuilder lucky = new StringBuilder();
            for (JSONObject gift : state.table("gifts")) {
                if (gift.getIntValue("mark") == 3) {
                    lucky.append("<li>").append(gift.getString("giftname")).append(" ").append(gift.getString("needcoin"))
                            .append(config.getString("name_coin")).append("</li>");
                }
            }
            html.append(lucky.length() == 0 ? "<p>暂无幸运礼物</p>" : "<ul>" + lucky + "</ul>");
        } else if (AgentServices.PAGE.equals(path) && "Luckpan".equals(params.get("m"))) {
            JSONObject pan = state.settings().getJSONObject("luckPan");
            title = "幸运转盘规则";
            html.append("<p>每转一次 ").append(pan.getString("coin")).append(config.getString("name_coin"))
                    .append("，奖品放入背包：</p><ul>");
            for (Object prize : pan.getJSONArray("prizes")) {
                html.append("<li>").append(state.find("gifts", "id", ((JSONObject) prize).getString("giftid")).getString("giftname"))
                        .append(" x").append(((JSONObject) prize).getString("nums")).append("</li>");
            }
            html.append("</ul>");
        } else if ("/share".equals(path) && live != null) {
            title = config.getString("share_title");
            html.append("<p>").append(state.find("users", "id", live.getString("uid")).getString("user_nicename"))
                    .append("：").append(live.getString("title")).append(live.getIntValue("islive") == 1 ? "" : "（已结束）")
                    .append("</p>");
        } else if (slide != null) {
            String classId = slide.getString("liveclassid");
            title = "0".equals(classId) ? "直播" : state.find("liveClasses", "id", classId).getString("name");
            html.append("<ul>");
            for (JSONObject onAir : HomeServices.roomsOnAir(state, "0".equals(classId) ? null : classId)) {
                html.append("<li>").append(onAir.getString("title")).append("</li>");
            }
            html.append("</ul>");
        } else {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + html + "</body></html>";
    }
}
