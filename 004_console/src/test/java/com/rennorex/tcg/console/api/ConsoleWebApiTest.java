/*
 * Checks that ConsoleWebApi's srv.game.loading, in secret auth mode, asks /srv/game/loading with
 * the configured secret and the srvCode, and decodes the JSON answer into a GameLoading. A local
 * HttpServer on a free port records the path and query of the request and replies with a fixed
 * body.
 */
package com.rennorex.tcg.console.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.console.bo.loading.GameLoading;
import com.rennorex.tcg.sys.NetProcess;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class ConsoleWebApiTest {

    @Test
    void gameLoadingAsksWithSecretAndDecodesTheAnswer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler writes the path and query here; the test reads them after loading returns.
        String[] asked = new String[2];
        server.createContext("/", ex -> {
            asked[0] = ex.getRequestURI().getPath();
            asked[1] = ex.getRequestURI().getQuery();
            // errorcode 0 gives an ok result; version and self.conf.wsPort are checked through
            // GameLoading's getters.
            byte[] body = "{\"errorcode\":0,\"data\":{\"version\":\"1.2\",\"self\":{\"conf\":{\"code\":\"s1\",\"wsPort\":9100}}}}"
                    .getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            NetProcess np = new NetProcess().parseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            ConsoleWebApi api = new ConsoleWebApi();
            // "sec" is the secret the query must carry.
            api.initialize("sec", np);

            EcResult<GameLoading> r = api.srv.game.loading(WebApiAuth.SECRET, "s1");

            assertEquals("/srv/game/loading", asked[0]);
            assertTrue(asked[1].contains("secret=sec") && asked[1].contains("srvCode=s1"), asked[1]);
            assertTrue(r.ok(), r.getErrormsg());
            assertEquals("1.2", r.getData().getVersion());
            assertEquals(9100, r.getData().getSelf().getConf().getWsPort());
        } finally {
            // stop(0) stops the server without waiting for open exchanges.
            server.stop(0);
        }
    }
}
