/*
 * Each test runs against a fresh JDK HttpServer on a free loopback port. The server logs every
 * request as one line in calls and replies with whatever status and answer hold at that moment, so
 * a test can switch the reply partway through. WebApi is pointed at it with secret s3 and login
 * token tk, and the assertions read back the logged lines to see what each auth put on the wire.
 */
package com.rennorex.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.tcg.sys.NetProcess;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * WebApi against answers served on 127.0.0.1: what each auth adds to the call, and what comes
 * back.
 */
class WebApiTest {

    HttpServer server;
    WebApi api;
    /** One line per call: method, path, query, Login-Token header, body. */
    List<String> calls = new ArrayList<>();
    int status = 200;
    String answer = "{\"errorcode\":0,\"data\":[{\"name\":\"a\"}]}";

    public static class Item {
        public String name;
    }

    @BeforeEach
    void start() throws Exception {
        // Port 0 lets the system choose a free port; getAddress() on the setup's last lines gives
        // the real one.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // A request with no query or no Login-Token header logs the text null in that place,
            // and the assertions match on exactly that.
            calls.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " " + ex.getRequestURI().getQuery()
                    + " " + ex.getRequestHeaders().getFirst("Login-Token")
                    + " " + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(status, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        api = new WebApi();
        api.setNP(new NetProcess().parseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/"));
        api.setSecret("s3");
        api.setLoginToken("tk");
    }

    @AfterEach
    void stop() {
        server.stop(0);
    }

    @Test
    void getAndPostCarryTheirAuth() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("page", 2);
        assertEquals(answer, api.GET(WebApiAuth.SECRET, "srv/game/list", params));
        Item item = new Item();
        item.name = "b";
        api.POST(WebApiAuth.LOGIN, "srv/game/update", item);
        api.POST(WebApiAuth.SECRET, "srv/game/create", item);

        assertTrue(calls.get(0).startsWith("GET /srv/game/list "), calls.get(0));
        assertTrue(calls.get(0).contains("secret=s3") && calls.get(0).contains("page=2"), calls.get(0));
        // A SECRET GET has no token header and an empty body, so its line ends in a space, null,
        // and a space.
        assertTrue(calls.get(0).endsWith(" null "), calls.get(0));
        // LOGIN sends the token header and no query, while SECRET sends the secret in the query
        // and no header. Both carry the object's JSON as the body.
        assertEquals("POST /srv/game/update null tk {\"name\":\"b\"}", calls.get(1));
        assertEquals("POST /srv/game/create secret=s3 null {\"name\":\"b\"}", calls.get(2));
    }

    @Test
    void subDecodesTheResultAndTurnsAFailedCallIntoAFailedResult() throws Exception {
        // The subclass fixes the prefix that the sub's calls put before their action, as in
        // staff/delete below.
        WebApiSub sub = new WebApiSub(api) {
            @Override
            protected String getPath() {
                return "staff/";
            }
        };
        EcResult<List<Item>> list = sub.__list__(WebApiAuth.NONE, Item.class);
        assertTrue(list.ok());
        assertEquals("a", list.getData().get(0).name);

        // From here every answer is HTTP 500. A plain GET throws EcResultException, while the sub
        // turns the same failure into a result that is not ok.
        status = 500;
        assertThrows(EcResultException.class, () -> api.GET(WebApiAuth.NONE, "x", null));
        EcResult<Integer> deleted = sub.__delete__(WebApiAuth.NONE, 5);
        assertFalse(deleted.ok());
        // Index 2 is the delete, after the list call and the failing GET; the id travels as a
        // query parameter.
        assertTrue(calls.get(2).startsWith("GET /staff/delete id=5 "), calls.get(2));
    }
}
