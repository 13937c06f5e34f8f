// Part of the API server stand-in (see StubServer for how to add services).
package com.valmetix.stubserver;

import java.util.List;

/** A service answer with its own data.code / data.msg (e.g. a success message). */
public final class Reply {
    final int code;
    final String msg;
    final List<?> info;

    public Reply(int code, String msg, List<?> info) {
        this.code = code;
        this.msg = msg;
        this.info = info;
    }
}
