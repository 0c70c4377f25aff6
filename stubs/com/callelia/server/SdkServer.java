/*
 * Stand-in for the SDK server: a tiny HTTP server that keeps and prints every POST it gets.
 * Run it alone with the port of the config's server_url, or start it from a test.
 */
package com.callelia.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class SdkServer implements HttpHandler {
    private final HttpServer server;
    private final List<String> posts = new ArrayList<>();

    public SdkServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    /**
     * The port of server_url in the app's config, read from the project's root.
     */
    public static int configPort() throws IOException {
        Properties config = new Properties();
        try (InputStream in = new FileInputStream("src/main/assets/callelia_config.properties")) {
            config.load(in);
        }
        return URI.create(config.getProperty("server_url")).getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : configPort();
        new SdkServer(port);
        System.out.println("SDK server on 127.0.0.1:" + port);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if ("POST".equals(exchange.getRequestMethod())) {
            String post = exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println("SDK server got " + post);
            synchronized (posts) {
                posts.add(post);
                posts.notifyAll();
            }
        }
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }

    /**
     * Waits up to millis for a POST whose path and body hold every one of the texts.
     */
    public boolean waitFor(long millis, String... texts) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        synchronized (posts) {
            for (long left = millis; left > 0; left = end - System.currentTimeMillis()) {
                if (posts.stream().anyMatch(post -> Arrays.stream(texts).allMatch(post::contains))) {
                    return true;
                }
                posts.wait(left);
            }
        }
        return false;
    }

    public void stop() {
        server.stop(0);
    }
}
