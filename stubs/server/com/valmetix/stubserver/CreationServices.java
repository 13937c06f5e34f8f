// Part of the API server stand-in (see StubServer for how to add services): short-video creation.
// Music for videos: categories ("musicClasses"), music ("music": classid, hot rank), each user's
// favourites ("musicCollects": {uid, musicid}); a music's file is a WAV of its length, written when
// the music is listed and served like an upload (<base>/upload/music_<id>.wav). Publishing stores
// the video in "videos", which the discovery feed reads. The goods picker lists the user's "goods".
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public final class CreationServices implements ServiceArea {

    private static final int SAMPLE_RATE = 8000;

    @Override
    public void register(Dispatcher d) {
        d.add("Music.getClassList", (req, state) -> state.table("musicClasses"));
        d.add("Music.getHotList", this::getHotList);
        d.add("Music.getListByClass", (req, state) -> music(req, state, m -> m.getString("classid").equals(req.param("classid"))));
        d.add("Music.searchMusic", this::searchMusic);
        d.add("Music.getCollectList", this::getCollectList);
        d.add("Music.setCollect", this::setCollect);
        d.add("Video.setVideo", this::setVideo);
    }

    /** A page of the music, the most used first. */
    private Object getHotList(ApiRequest req, State state) {
        List<JSONObject> all = new ArrayList<>(state.table("music"));
        all.sort((a, b) -> Integer.compare(b.getIntValue("uses"), a.getIntValue("uses")));
        return rows(req, state, all);
    }

    /** A page of the music whose title or author holds key (any case). */
    private Object searchMusic(ApiRequest req, State state) {
        String key = req.param("key").toLowerCase(Locale.ROOT);
        return music(req, state, m -> (m.getString("title") + " " + m.getString("author")).toLowerCase(Locale.ROOT).contains(key));
    }

    /** A page of the signed-in user's favourites, the latest kept first. */
    private Object getCollectList(ApiRequest req, State state) {
        List<JSONObject> collects = state.where("musicCollects", "uid", req.user().getString("id"));
        List<JSONObject> all = new ArrayList<>();
        for (int i = collects.size() - 1; i >= 0; i--) {
            all.add(state.find("music", "id", collects.get(i).getString("musicid")));
        }
        return rows(req, state, all);
    }

    /** Keeps musicid among the signed-in user's favourites, or takes it out: {iscollect}. */
    private Object setCollect(ApiRequest req, State state) {
        String uid = req.user().getString("id");
        String musicId = req.param("musicid");
        if (state.find("music", "id", musicId) == null) {
            throw ApiError.code(1001, "音乐不存在");
        }
        JSONObject answer = new JSONObject();
        List<JSONObject> collects = state.table("musicCollects");
        boolean removed = collects.removeIf(c -> uid.equals(c.getString("uid")) && musicId.equals(c.getString("musicid")));
        if (!removed) {
            JSONObject row = new JSONObject(true);
            row.put("uid", uid);
            row.put("musicid", musicId);
            collects.add(row);
        }
        answer.put("iscollect", removed ? 0 : 1);
        return answer;
    }

    /**
     * Publishes the signed-in user's video (href: the uploaded file, thumb: its cover; title,
     * music_id and goodsid may be empty) as the newest: {id}. A music used counts for the hot list.
     */
    private Object setVideo(ApiRequest req, State state) {
        JSONObject me = req.user();
        JSONObject video = new JSONObject(true);
        video.put("id", String.valueOf(state.nextId("videos")));
        video.put("uid", me.getString("id"));
        video.put("title", req.param("title", ""));
        video.put("thumb", req.param("thumb"));
        video.put("href", req.param("href"));
        video.put("music_id", req.param("music_id", ""));
        video.put("goodsid", req.param("goodsid", ""));
        for (String count : new String[]{"likes", "views", "comments", "shares"}) {
            video.put(count, 0);
        }
        video.put("addtime", state.now() / 1000);
        state.table("videos").add(video);
        JSONObject music = state.find("music", "id", video.getString("music_id"));
        if (music != null) {
            music.put("uses", music.getIntValue("uses") + 1);
        }
        JSONObject answer = new JSONObject();
        answer.put("id", video.getString("id"));
        return answer;
    }

    private static Object music(ApiRequest req, State state, Predicate<JSONObject> filter) {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject m : state.table("music")) {
            if (filter.test(m)) {
                all.add(m);
            }
        }
        return rows(req, state, all);
    }

    /** Page p of the music as the app reads it: its file's address, and the viewer's favourite. */
    private static List<JSONObject> rows(ApiRequest req, State state, List<JSONObject> all) {
        String uid = req.params.get("uid");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : req.page(all)) {
            String name = "music_" + m.getString("id") + ".wav";
            state.files().computeIfAbsent(name, n -> wav(m.getLongValue("duration")));
            JSONObject row = new JSONObject(true);
            row.putAll(m);
            row.put("file_url", req.baseUrl + UploadServices.PATH + "/" + name);
            boolean kept = false;
            for (JSONObject c : state.where("musicCollects", "uid", uid)) {
                kept |= m.getString("id").equals(c.getString("musicid"));
            }
            row.put("iscollect", kept ? 1 : 0);
            out.add(row);
        }
        return out;
    }

    /** A mono 8-bit WAV of silence, millis long. */
    private static byte[] wav(long millis) {
        int samples = (int) (millis * SAMPLE_RATE / 1000);
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE)
                .putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) {
            b.put((byte) 128);
        }
        return b.array();
    }
}
