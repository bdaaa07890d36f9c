/*
 * Stand-in for the app's backend server and for its SMS gateway: a small HTTP server on 127.0.0.1
 * that keeps its data in memory (Store). Under base = http://127.0.0.1:<port>/ it answers
 *   api/<Endpoint>?...                        the Retrofit, Volley and multipart upload calls
 *   SiteImages/<name>, FarmerImages/<name>     the uploaded pictures
 *   API/V1/<key>/SMS/<phone>/<code>/<template> the SMS gateway: delivers the code to the phone's inbox
 *   inbox/<phone>                              the messages delivered to a phone, as a JSON list
 * Tests: BackendServer s = BackendServer.start(0); s.url(); s.reset(); the Store accessors; s.failing; s.stop().
 * Run: java stubs.server.BackendServer [port] (default 8085).
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class BackendServer extends Store {

    static final String SEED = "stubs/server/data/farmers.json";

    private final HttpServer http;
    /** Tests: while set, requests whose path starts with it are answered 500 and stored nowhere. */
    public volatile String failing;

    private BackendServer(int port) throws IOException {
        super(new File(SEED));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on the port (0: a free one), seeded from stubs/server/data/farmers.json. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** The base address, "http://127.0.0.1:<port>/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8085);
        System.out.println("Backend stand-in at " + s.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String[] p = path.split("/");
            if (failing != null && path.startsWith(failing)) {
                send(ex, 500, "failing");
            } else if (path.startsWith("/api/UploadImageFiles")) {
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                int files = type.contains("boundary=") ? multipart(body, type.substring(type.indexOf("boundary=") + 9)) : 0;
                send(ex, files > 0 ? 200 : 400, files > 0 ? "true" : "no file");
            } else if (path.startsWith("/api/")) {
                // Some of the app's requests carry a stray non-JSON body; only an object is read.
                String text = new String(body, StandardCharsets.UTF_8).trim();
                JsonObject json = text.startsWith("{") ? GSON.fromJson(text, JsonObject.class) : null;
                String endpoint = path.substring(5);
                if (json == null && (endpoint.startsWith("Insert") || endpoint.equals("UpdateFarmerDetails"))) {
                    send(ex, 400, "no body");
                    return;
                }
                Object answer = call(endpoint, q, json);
                if (answer == null) send(ex, 404, "not found");
                else send(ex, 200, answer);
            } else if ((path.startsWith("/SiteImages/") || path.startsWith("/FarmerImages/")) && p.length == 3 && file(p[2]) != null) {
                ex.getResponseHeaders().set("Content-Type", "image/jpeg");
                byte[] image = file(p[2]);
                ex.sendResponseHeaders(200, image.length);
                ex.getResponseBody().write(image);
            } else if (path.startsWith("/API/V1/") && p.length == 8 && p[4].equals("SMS")) {
                JsonObject r = new JsonObject();
                boolean valid = p[5].matches("\\d{10,12}");
                r.addProperty("Status", valid ? "Success" : "Error");
                r.addProperty("Details", valid ? sendSms(p[5], p[6], p[7]) : "Invalid Phone Number");
                send(ex, 200, r);
            } else if (path.startsWith("/inbox/") && p.length == 3) {
                send(ex, 200, GSON.toJsonTree(inbox(p[2])));
            } else {
                send(ex, 404, "not found");
            }
        } catch (RuntimeException e) {
            send(ex, 400, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    /** Stores every file part of a multipart/form-data body; answers how many there were. */
    private int multipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary.split(";")[0].trim().replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int count = 0;
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, headerEnd, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int name = headers.indexOf("filename=\"");
            if (name >= 0) {
                String fileName = headers.substring(name + 10, headers.indexOf('"', name + 10));
                upload(fileName.substring(fileName.lastIndexOf('/') + 1),
                        Arrays.copyOfRange(body, headersEnd + 4, next - 2));
                count++;
            }
            at = next;
        }
        return count;
    }

    private static int indexOf(byte[] in, byte[] what, int from) {
        outer:
        for (int i = from; i <= in.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (in[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** JSON for a JsonElement, plain text for a String (the app's Call<String> endpoints). */
    private static void send(HttpExchange ex, int status, Object answer) throws IOException {
        boolean json = answer instanceof JsonElement;
        byte[] bytes = (json ? GSON.toJson((JsonElement) answer) : answer.toString()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (json ? "application/json" : "text/plain") + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
    }
}
