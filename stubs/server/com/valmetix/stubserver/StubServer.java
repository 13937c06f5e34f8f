// Stand-in for the app's API server (PhalApi style: <base>/api/public/?service=Class.action), which
// can't be had here. Plain Java on 127.0.0.1 (the JDK's com.sun.net.httpserver), state in memory
// seeded from data.json beside this class. Test class path only.
//
// HOW TO ADD SERVICES
//   1. One class per area (e.g. UserServices), implementing ServiceArea:
//          public final class UserServices implements ServiceArea {
//              @Override
//              public void register(Dispatcher d) {
//                  d.add("User.getBaseInfo", this::getBaseInfo);   // one line per service
//              }
//              private Object getBaseInfo(ApiRequest req, State state) {
//                  JSONObject me = req.user();                     // uid+token, else code 700
//                  return me;                                      // one item -> info:[item]
//              }
//          }
//      A service gets the request (req.param/intParam/page/user) and the State, works on the state
//      (state.table("users") etc. are live, mutable lists) and returns the info: a List (info as is),
//      one object (info:[object]), null (info:[]) or a Reply (code/msg/info of its own). For a
//      business error throw ApiError.code(code, msg) (data.code != 0); for a refused request
//      ApiError.ret(ret, msg) (ret != 200).
//   2. Add one line, `new UserServices(),`, to AREAS below.
//   3. Seed data it needs: add rows/tables to data.json (keep it small).
// Services run one at a time (the dispatcher holds the state's lock), so they need no locking.
//
// STARTING IT
//   StubServer.shared(): one server per JVM class loader on a free port; it also sets the system
//   property valmetix.api.base (read by ApiConfig.getBaseUrl) to its base URL, so the app talks to it.
//   Call reset() for fresh state. StubServer.start() gives a separate server; main() runs one standalone.
package com.valmetix.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** The system property ApiConfig reads for the API base URL. */
    public static final String BASE_URL_PROPERTY = "valmetix.api.base";

    /** Every area of services; a new area adds one line here. */
    static final List<ServiceArea> AREAS = Arrays.asList(
            new HomeServices(),
            new AnchorServices(),
            new LinkMicServices(),
            new ConfigServices(),
            new StartServices(),
            new FansServices(),
            new UploadServices(),
            new LoginServices(),
            new ShopServices(),
            new ProfitServices(),
            new AgentServices(),
            new FollowServices(),
            new RankingServices(),
            new CreationServices(),
            new ChatServices(),
            new VideoServices(),
            new MeServices(),
            new UserHomeServices(),
            new LiveRoomServices(),
            new ChargeServices(),
            new GiftServices(),
            new GuardServices(),
            new RedPackServices(),
            new RoomAdminServices(),
            new RoomActivityServices()
    );

    private static StubServer shared;

    private final HttpServer http;
    private final ExecutorService executor;
    private final State state;
    private final Dispatcher dispatcher;
    private final ChatServer chat;

    private StubServer(int port) throws IOException {
        state = new State();
        dispatcher = new Dispatcher(state);
        chat = new ChatServer(state);
        for (ServiceArea area : AREAS) {
            area.register(dispatcher);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/public", this::handle);
        http.createContext(UploadServices.PATH, this::serveUpload);
        http.createContext(AgentServices.PAGE, exchange -> ChargeServices.serve(exchange, state));
        http.createContext("/", exchange -> PageServices.serve(exchange, state));
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        chat.baseUrl = baseUrl();
    }

    /** A new server on a free port, with fresh state. */
    public static StubServer start() throws IOException {
        return new StubServer(0);
    }

    /** The one shared server, started on first use; points the app at it (valmetix.api.base). */
    public static synchronized StubServer shared() {
        if (shared == null) {
            try {
                shared = start();
            } catch (IOException e) {
                throw new IllegalStateException("stub server can't start", e);
            }
        }
        System.setProperty(BASE_URL_PROPERTY, shared.baseUrl());
        return shared;
    }

    /** e.g. http://127.0.0.1:38211 (ApiConfig's form: HttpClient adds /api/public/?service=). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public State state() {
        return state;
    }

    /** Service names called so far, in order (e.g. to check that the app asked for something). */
    public List<String> calls() {
        return dispatcher.calls();
    }

    /** Back to the seed data; forgets the calls. */
    public void reset() {
        dispatcher.reset();
        chat.reset();
    }

    public void stop() {
        http.stop(0);
        chat.stop();
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, ApiRequest.Part> files = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String method = exchange.getRequestMethod();
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if ("POST".equalsIgnoreCase(method) && contentType != null
                    && contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            } else if ("POST".equalsIgnoreCase(method) && contentType != null
                    && contentType.startsWith("multipart/form-data")) {
                parseMultipart(contentType, readAll(exchange.getRequestBody()), params, files);
            }
            String service = params.remove("service");
            ApiRequest request = new ApiRequest(service, method, params, state);
            request.files.putAll(files);
            request.baseUrl = baseUrl();
            request.chat = chat;
            byte[] body = dispatcher.dispatch(request).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(key, value);
        }
    }

    /** An uploaded file, GET <base>/upload/<name>: its bytes, or 404. */
    private void serveUpload(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring(UploadServices.PATH.length() + 1);
            byte[] bytes;
            synchronized (state) {
                bytes = state.files().get(name);
            }
            if (bytes == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    /** multipart/form-data: text parts go to params, parts with a file name to files. */
    private static void parseMultipart(String contentType, byte[] body, Map<String, String> params,
                                       Map<String, ApiRequest.Part> files) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) {
            return;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + m.group(1);
        int at = text.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (text.startsWith("--", start)) {
                break;
            }
            int next = text.indexOf("\r\n" + delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = text.indexOf("\r\n\r\n", start);
            String headers = text.substring(start, headersEnd);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (fileName.find()) {
                    String decoded = new String(fileName.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    files.put(name.group(1), new ApiRequest.Part(decoded, content));
                } else {
                    params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next + 2;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs a server standalone: {@code [port]} (default: a free one); prints its base URL. */
    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }
}
