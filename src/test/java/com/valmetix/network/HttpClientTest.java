/*
 * Calls HttpClient's array methods against StubServer and reads the results through RxJava
 * TestObservers. The transformers deliver on the main Looper, so run() spins Robolectric's main
 * looper with short sleeps until the observable completes or fails, for at most ten seconds. await
 * and awaitError then demand a single value or an ApiException. Each test changes the server's
 * state before calling, and server.calls() counts the requests that reached it.
 */
package com.valmetix.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.valmetix.network.exception.ApiException;
import com.valmetix.stubserver.StubServer;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** HttpClient (OkGo stand-in, okhttp) against the local stand-in server, read through the code's transformers. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    /**
     * The shared StubServer, reset in setUp so each test starts from its default rooms and
     * settings.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.shared();
        server.reset();
    }

    @Test
    public void pagedRoomListComesBackParsed() {
        // the server computes the order from its state: move a room to the top
        server.state().find("lives", "uid", "1003").put("nums", 999);
        // With a page size of 4, page 1 holds the first four rooms in the server's order, after
        // nums 999 has put 1003 on top, and page 2 holds what is left, here only 1005.
        server.state().settings().put("pageSize", 4);

        // postForArray yields each array item as a JSON string; field() pulls one field out of
        // each item so the order can be compared.
        String[] page1 = await(HttpClient.getInstance().postForArray("Home.getHot", params("p", "1")));
        assertArrayEquals(new String[]{"1003", "1001", "1002", "1004"}, field(page1, "uid"));
        JSONObject first = JSON.parseObject(page1[0]);
        assertEquals("New routine", first.getString("title"));
        assertEquals("Chloe", first.getString("user_nicename"));

        // Page 2 goes through getForArray, so both verbs reach the same service; two calls in
        // total means no extra request was sent.
        String[] page2 = await(HttpClient.getInstance().getForArray("Home.getHot", params("p", "2")));
        assertArrayEquals(new String[]{"1005"}, field(page2, "uid"));
        assertEquals(2, server.calls().size());
    }

    @Test
    public void failuresComeBackAsApiException() {
        // data.code != 0: ArrayTransformer
        ApiException noClass = awaitError(HttpClient.getInstance().postForArray("Home.getClassLive", params("liveclassid", "99")));
        // The ApiException carries the server's code and message as they were sent.
        assertEquals(1001, noClass.getCode());
        assertEquals("直播分类不存在", noClass.getMessage());
        // ret != 200: ResponseTransformer
        ApiException noService = awaitError(HttpClient.getInstance().postForArray("Home.noSuchService", null));
        // The unknown service yields code 404 and a message that names the service.
        assertEquals(404, noService.getCode());
        assertTrue(noService.getMessage().contains("Home.noSuchService"));
    }

    /**
     * Builds HttpParams holding a single key and value.
     */
    private static HttpParams params(String key, String value) {
        HttpParams params = new HttpParams();
        params.put(key, value);
        return params;
    }

    /**
     * Parses each item string and takes the named field as a string, or null when the item has no
     * such field.
     */
    private static String[] field(String[] items, String name) {
        String[] values = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            values[i] = JSON.parseObject(items[i]).getString(name);
        }
        return values;
    }

    /** Runs the main Looper (where the transformers deliver) until the observable ends. */
    private static <T> TestObserver<T> run(Observable<T> observable) {
        // test() subscribes at once; the loop then idles the main looper until a completion or an
        // error arrives, or until 10 s of wall-clock time have passed.
        TestObserver<T> observer = observable.test();
        long end = System.currentTimeMillis() + 10_000;
        while (observer.completions() == 0 && observer.errorCount() == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of ending the wait silently.
                throw new AssertionError(e);
            }
        }
        // On timeout the observer is returned unfinished, and the callers' assertions then fail.
        return observer;
    }

    private static <T> T await(Observable<T> observable) {
        TestObserver<T> observer = run(observable);
        // Requires no error, completion and exactly one emitted value, which is the parsed result.
        observer.assertNoErrors().assertComplete().assertValueCount(1);
        return observer.values().get(0);
    }

    private static ApiException awaitError(Observable<?> observable) {
        TestObserver<?> observer = run(observable);
        // The first error must be an ApiException, so the cast below holds.
        observer.assertError(ApiException.class);
        return (ApiException) observer.errors().get(0);
    }
}
