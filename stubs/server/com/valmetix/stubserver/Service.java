// Part of the API server stand-in (see StubServer for how to add services).
package com.valmetix.stubserver;

/**
 * One service. Returns the info: a List (as is), one object (a one-item list), null (empty) or a
 * Reply; throws ApiError for a business error (code != 0) or a refused request (ret != 200).
 */
@FunctionalInterface
public interface Service {
    Object call(ApiRequest req, State state);
}
