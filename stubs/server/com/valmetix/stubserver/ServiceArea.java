// Part of the API server stand-in (see StubServer for how to add services).
package com.valmetix.stubserver;

/** One area's services (e.g. HomeServices); listed once in StubServer.AREAS. */
public interface ServiceArea {
    /** Adds each service: {@code d.add("Class.action", this::method);} */
    void register(Dispatcher d);
}
