/*
 * Stand-in for the app's backend (api.service.example and api.sample-host.example, which no machine
 * here can reach): a small HTTP server on 127.0.0.1 that answers each request with the file of the
 * same path under its folder (stubs/server/files: the remote keys, the content configs and the files
 * they announce) and keeps every body the app sends (sign-up, feedback, user-rights posts). Setting the
 * system property bible.server.url to its address points the app's requests at it.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StandInServer {
    public static final String URL_PROPERTY = "bible.server.url";

    /** Each request the app made: path, then the body it sent (empty for a plain GET). */
    public final List<String[]> received = Collections.synchronizedList(new ArrayList<>());
    private final File root;
    private final HttpServer http;

    private StandInServer(File root) throws IOException {
        this.root = root;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
    }

    /** Starts on a free port, serving the files under root, and points the app's requests at it. */
    public static StandInServer start(File root) throws IOException {
        StandInServer server = new StandInServer(root);
        server.http.start();
        System.setProperty(URL_PROPERTY, server.url());
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        System.clearProperty(URL_PROPERTY);
        http.stop(0);
    }

    /** The bodies received on one path, oldest first. */
    public List<String> bodies(String path) {
        List<String> out = new ArrayList<>();
        synchronized (received) {
            for (String[] r : received) {
                if (r[0].equals(path)) out.add(r[1]);
            }
        }
        return out;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(body);
        }
        received.add(new String[]{path, body.toString(StandardCharsets.UTF_8)});
        File file = new File(root, path);
        boolean found = file.isFile();
        byte[] reply = found ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.sendResponseHeaders(found ? 200 : 404, found ? reply.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }
}
