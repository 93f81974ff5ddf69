package com.rennorex.stubs;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.corp.staff.StaffSession;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the stand-ins for the servers that are not in this code: one JDK HTTP server on the
 * settings' host. A known path is answered with status 200 and EcResult JSON, an unknown one with
 * 404. Repeated slashes in a path count as one.
 */
public abstract class StubServer implements HttpHandler {

    protected final Logger logger = LoggerFactory.getLogger(getClass());

    protected final StubSettings settings;

    private final Map<String, Route> routes = new HashMap<>();

    private final Set<String> guarded = new HashSet<>();

    /**
     * Answers one call. An EcResult goes out as it is, anything else as the data of a success; an
     * EcResultException becomes a failure with its message.
     */
    @FunctionalInterface
    protected interface Route {
        Object answer(Call call) throws Exception;
    }

    protected StubServer(StubSettings settings) {
        this.settings = settings;
    }

    /**
     * A path the client calls with neither the secret nor a login token.
     */
    protected void open(String path, Route route) {
        routes.put(path, route);
    }

    /**
     * A path that needs a staff login token (Login-Token header) or else the shared secret.
     */
    protected void guard(String path, Route route) {
        routes.put(path, route);
        guarded.add(path);
    }

    public void start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(settings.host, port), 0);
        server.createContext("/", this);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        logger.info("{} listens on {}:{}", getClass().getSimpleName(), settings.host, port);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "no such path: " + path);
                return;
            }
            EcResult<Object> r = new EcResult<>();
            try {
                Call call = new Call(ex, path);
                if (guarded.contains(path) && call.staff() == null) {
                    settings.checkSecret(call.param("secret"));
                }
                Object data = route.answer(call);
                if (data instanceof EcResult) {
                    r = (EcResult<Object>) data;
                } else {
                    r.setData(data);
                    r.success();
                }
            } catch (EcResultException e) {
                r.fail(e.getMessage());
            } catch (Exception e) {
                logger.error(path, e);
                r.fail(String.valueOf(e));
            }
            send(ex, 200, JsonTool.i().encode(r));
        } finally {
            ex.close();
        }
    }

    protected static void send(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * One request: its query and form parameters, its body and its login token.
     */
    protected class Call {
        public final String path;
        public final String body;
        private final Map<String, String> params = new HashMap<>();
        private final String token;

        Call(HttpExchange ex, String path) throws IOException {
            this.path = path;
            this.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            this.token = ex.getRequestHeaders().getFirst("Login-Token");
            parse(ex.getRequestURI().getRawQuery());
            if (StringUtils.startsWith(ex.getRequestHeaders().getFirst("Content-Type"), "application/x-www-form-urlencoded")) {
                parse(body);
            }
        }

        private void parse(String form) {
            if (form != null) {
                for (String pair : form.split("&")) {
                    int at = pair.indexOf('=');
                    if (at > 0) {
                        params.put(URLDecoder.decode(pair.substring(0, at), StandardCharsets.UTF_8),
                                URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
                    }
                }
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name) {
            return Integer.parseInt(param(name));
        }

        public <T> T body(Class<T> type) {
            return JsonTool.i().decode(body, type);
        }

        /**
         * The staff session of a valid login token, or null.
         */
        public StaffSession staff() {
            if (StringUtils.isBlank(token)) {
                return null;
            }
            StaffSession session = new StaffSession();
            session.setSecret(settings.secret);
            try {
                session.decode(token);
            } catch (EcResultException e) {
                return null;
            }
            return session.isAvailable() ? session : null;
        }
    }
}
