// Part of the API server stand-in (see StubServer for how to add services).
package com.valmetix.stubserver;

import java.util.List;

/**
 * A service answer with its own data.code / data.msg (e.g. a success message), or with an info
 * that is one JSON object rather than a list (object(...)): the answers the app reads as one
 * JSON text (InfoTransformer, e.g. {"videos":[...]}).
 */
public final class Reply {
    final int code;
    final String msg;
    final Object info;

    public Reply(int code, String msg, List<?> info) {
        this.code = code;
        this.msg = msg;
        this.info = info;
    }

    private Reply(Object info) {
        this.code = 0;
        this.msg = "";
        this.info = info;
    }

    /** Success, with data.info being this object itself (not a one-item list). */
    public static Reply object(Object info) {
        return new Reply(info);
    }
}
