package com.calriria.delivery.stubserver;

import java.util.AbstractMap;
import java.util.Map;

/**
 * For tests: while open, the stand-in answers one path with HTTP 500 and a plain-text body, as a
 * failing server does, or with another code: 200 with that text is an answer that the app cannot
 * read, so its call fails as on a network error. The path is a backend endpoint ("User/signup") or
 * another service's path prefix ("/directions/").
 */
public final class Outage implements AutoCloseable {

    private final StubServer server;
    private final String path;
    private final StubServer.Route route;
    private final Map.Entry<String, StubServer.Handler> prefix;

    public Outage(StubServer server, String path) {
        this(server, path, 500);
    }

    public Outage(StubServer server, String path, int code) {
        this.server = server;
        this.path = path;
        StubServer.Handler failing = req -> new StubServer.Reply(code, "text/plain", "Internal Server Error");
        if (path.startsWith("/")) {
            route = null;
            prefix = new AbstractMap.SimpleEntry<>(path, failing);
            server.prefixRoutes.add(0, prefix);
        } else {
            route = server.apiRoutes.get(path);
            if (route == null) throw new IllegalArgumentException("No such endpoint: " + path);
            prefix = null;
            server.apiRoutes.put(path, new StubServer.Route(failing, false));
        }
    }

    @Override
    public void close() {
        if (prefix != null) server.prefixRoutes.remove(prefix);
        else server.apiRoutes.put(path, route);
    }
}
