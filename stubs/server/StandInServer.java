// Stand-in for the app's own servers (portal.example, media.example, appserver.example, ...), which
// can't be had here: one small in-process HTTP server on port 80 of this machine, and the same over TLS on
// port 443 with the certificate that build/resources.sh makes. stubs/hosts points the app's host names at
// this machine. Users, videos and the rest live in memory, seeded from
// stubs/server/seed.json; every answer is computed from the request and that store.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {

    private static StandInServer running;

    /** The store: each table is a JSON array of records, as seed.json lays them out. */
    public final JSONObject store;
    private final HttpServer http;
    private final HttpsServer https;
    /** The endpoints that were asked for over TLS. */
    public final Set<String> askedOverTls = ConcurrentHashMap.newKeySet();

    private StandInServer(JSONObject store) throws IOException, GeneralSecurityException {
        this.store = store;
        // Listens where stubs/hosts sends the app's host names.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("portal.example"), 80), 0);
        http.createContext("/", this::serve);
        http.start();
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("portal.example"), 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", this::serve);
        https.start();
    }

    /** TLS with the stand-in's certificate, which the tests' JVM trusts (surefire's argLine). */
    private static SSLContext tls() throws IOException, GeneralSecurityException {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("target/standin.p12")) {
            keys.load(in, "standin".toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, "standin".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }

    /**
     * Starts the server once for this process and returns it. Robolectric loads this class once in each of
     * its sandboxes (one for each graphics mode): the sandbox that starts it last gets the port, with a new
     * store from the seed.
     */
    public static synchronized StandInServer start() {
        Object listening = System.getProperties().get(StandInServer.class.getName());
        if (running == null || running.http != listening) {
            try {
                if (listening != null) {
                    ((HttpServer) listening).stop(0);
                    ((HttpServer) System.getProperties().get(StandInServer.class.getName() + ".tls")).stop(0);
                }
                String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
                running = new StandInServer(new JSONObject(seed));
                System.getProperties().put(StandInServer.class.getName(), running.http);
                System.getProperties().put(StandInServer.class.getName() + ".tls", running.https);
            } catch (IOException | JSONException | GeneralSecurityException e) {
                throw new IllegalStateException("stand-in server could not start", e);
            }
        }
        return running;
    }

    public synchronized JSONArray table(String name) {
        return store.optJSONArray(name);
    }

    /** The record of a table whose field has the value, or null. */
    public synchronized JSONObject find(String table, String field, String value) {
        JSONArray rows = table(table);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (value != null && value.equals(row.optString(field, null))) {
                return row;
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        byte[] request = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        params.putAll(type != null && type.startsWith("multipart/") ? Uploads.parts(request, type) : parse(new String(request, StandardCharsets.UTF_8)));
        String path = exchange.getRequestURI().getPath();
        if (exchange instanceof HttpsExchange) {
            askedOverTls.add(path.substring(path.lastIndexOf('/') + 1));
        }
        if (path.contains("/files/")) {
            sendFile(exchange, Paths.get("stubs/server/files", path.substring(path.lastIndexOf('/') + 1)));
            return;
        }
        int status = 200;
        String body;
        try {
            synchronized (this) {
                body = answer(path.substring(path.lastIndexOf('/') + 1), params);
            }
            if (body == null) {
                status = 404;
                body = "not found: " + path;
            }
        } catch (JSONException e) {
            status = 500;
            body = e.toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A file of the store, such as a thumbnail. */
    private static void sendFile(HttpExchange exchange, java.nio.file.Path file) throws IOException {
        byte[] bytes = Files.exists(file) ? Files.readAllBytes(file) : new byte[0];
        exchange.sendResponseHeaders(bytes.length > 0 ? 200 : 404, bytes.length > 0 ? bytes.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The reply to one endpoint, named by the last part of its path; null where there is none. */
    private String answer(String endpoint, Map<String, String> params) throws JSONException {
        switch (endpoint) {
            case "adduser.php":
                return addUser(params);
            case "getcategories.php":
                return categories();
            case "api.php":
                return Api.answer(this, params);
            default:
                String reply = Accounts.answer(this, endpoint, params);
                reply = reply != null ? reply : Info.answer(this, endpoint, params);
                reply = reply != null ? reply : Ads.answer(this, endpoint, params);
                reply = reply != null ? reply : Profiles.answer(this, endpoint, params);
                reply = reply != null ? reply : Uploads.answer(this, endpoint, params);
                return reply != null ? reply : Videos.answer(this, endpoint, params);
        }
    }

    /** Records the Google user by email, or updates the name and picture of one already known. */
    private String addUser(Map<String, String> params) throws JSONException {
        String email = params.get("email1");
        JSONObject user = find("users", "email", email);
        String reply = "updated";
        if (user == null) {
            user = new JSONObject().put("id", String.valueOf(table("users").length() + 1)).put("email", email).put("phone", "");
            table("users").put(user);
            reply = "inserted";
        }
        user.put("name", params.get("name1")).put("pic", params.get("pic1"));
        return reply;
    }

    /** The category list: id, name, picture and kind of each category of the store. */
    private String categories() throws JSONException {
        JSONArray list = new JSONArray();
        JSONArray rows = table("categories");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            list.put(new JSONObject().put("cid", row.getString("id")).put("category_name", row.getString("name"))
                    .put("category_image", "http://portal.example/account/" + row.getString("image")).put("type", row.getString("type")));
        }
        return new JSONObject().put(com.solnedor.videos.Util.ApiKeys.arrayName, list).toString();
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
