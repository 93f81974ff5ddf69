/*
 * Runs LoginWebApi's player.checkFirst against a throwaway JDK HttpServer on the loopback. The
 * handler records the path and query it was asked with and answers a fixed success JSON. The test
 * then checks both the request the client built from the secret and the request object, and the
 * two flags it decoded from the answer.
 */
package com.rennorex.tcg.login.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.platform.player.vo.PlayerCheckFirstReq;
import com.rennorex.platform.player.vo.PlayerCheckFirstResp;
import com.rennorex.tcg.sys.NetProcess;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class LoginWebApiTest {

    @Test
    void checkFirstAsksWithSecretAndDecodesTheAnswer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the URL is built; a
        // backlog of 0 means the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // An array rather than locals, because the handler lambda may only capture effectively
        // final variables: slot 0 takes the path, slot 1 the query.
        String[] asked = new String[2];
        server.createContext("/", ex -> {
            asked[0] = ex.getRequestURI().getPath();
            asked[1] = ex.getRequestURI().getQuery();
            byte[] body = "{\"errorcode\":0,\"data\":{\"newIp\":true,\"newIMEI\":false}}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            NetProcess np = new NetProcess().parseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            LoginWebApi api = new LoginWebApi();
            api.initialize("sec", np);
            PlayerCheckFirstReq req = new PlayerCheckFirstReq();
            req.setIMEI("dev-1");
            req.setIp("10.0.0.7");

            // asked is read right after this returns, so the test relies on the call finishing its
            // round trip before returning.
            EcResult<PlayerCheckFirstResp> r = api.player.checkFirst(req);

            assertEquals("/player/check/first", asked[0]);
            // contains rather than equals, because the order of the query parameters is left open;
            // the whole query is the failure message.
            assertTrue(asked[1].contains("secret=sec") && asked[1].contains("IMEI=dev-1")
                    && asked[1].contains("ip=10.0.0.7"), asked[1]);
            assertTrue(r.ok(), r.getErrormsg());
            assertTrue(r.getData().newIp);
            assertFalse(r.getData().newIMEI);
        } finally {
            // Stopping in finally frees the port even when an assertion throws.
            server.stop(0);
        }
    }
}
