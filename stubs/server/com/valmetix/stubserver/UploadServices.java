// Part of the API server stand-in (see StubServer for how to add services): file uploads. A file
// sent as a multipart part is kept in memory (State.files) and served at <base>/upload/<name>.
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSONObject;

public final class UploadServices implements ServiceArea {

    /** The path uploaded files are served under. */
    static final String PATH = "/upload";

    @Override
    public void register(Dispatcher d) {
        d.add("Upload.image", this::image);
    }

    /** One image, part "file", from a signed-in user: stored; answers {url, name}. */
    private Object image(ApiRequest req, State state) {
        JSONObject user = req.user();
        return store(req, state, user.getString("id"), "file");
    }

    /**
     * Stores the file of part `part` (missing or empty: code 1001) under a new name
     * (<id>_<file name>), records it in the "uploads" table, and answers {url, name}.
     */
    static JSONObject store(ApiRequest req, State state, String uid, String part) {
        ApiRequest.Part file = req.files.get(part);
        if (file == null || file.bytes.length == 0) {
            throw ApiError.code(1001, "请选择文件");
        }
        long id = state.nextId("uploads");
        String name = id + "_" + file.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        state.files().put(name, file.bytes);
        String url = req.baseUrl + PATH + "/" + name;
        JSONObject row = new JSONObject(true);
        row.put("id", id);
        row.put("uid", uid);
        row.put("name", name);
        row.put("size", file.bytes.length);
        row.put("url", url);
        state.table("uploads").add(row);
        JSONObject out = new JSONObject(true);
        out.put("url", url);
        out.put("name", name);
        return out;
    }
}
