/*
 * Checks that WorldWebApi's giftCode.use posts a GiftCodeUseVO to gift/code/use with the secret in
 * the query. It also checks that the client decodes the GiftCodeSource in the answer's data,
 * reading its public fields name, reward and limitOnce.
 */
package com.rennorex.tcg.world.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.sys.NetProcess;
import com.rennorex.tcg.world.gift.code.GiftCodeSource;
import com.rennorex.tcg.world.gift.code.GiftCodeUseVO;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

class WorldWebApiTest {

    @Test
    void giftCodeUseIsPostedWithSecretAndTheSourceDecoded() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Three slots: the path, the query and the posted body, read by the assertions after the
        // call.
        String[] asked = new String[3];
        server.createContext("/", ex -> {
            asked[0] = ex.getRequestURI().getPath();
            asked[1] = ex.getRequestURI().getQuery();
            asked[2] = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // A canned answer; its three data fields are compared one by one below, and reward is
            // compared only as a plain string.
            byte[] body = "{\"errorcode\":0,\"data\":{\"name\":\"starter\",\"reward\":\"1,100001,50\",\"limitOnce\":true}}"
                    .getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            NetProcess np = new NetProcess().parseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            WorldWebApi api = new WorldWebApi();
            api.initialize("sec", np);

            // With WebApiAuth.SECRET, the query carries the secret given to initialize, as the
            // equality on the query below checks.
            EcResult<GiftCodeSource> r = api.giftCode.use(WebApiAuth.SECRET,
                    new GiftCodeUseVO("ABCD1234", List.of(), "develop", "ch", "g1"));

            assertEquals("/gift/code/use", asked[0]);
            assertEquals("secret=sec", asked[1]);
            // Only the code is looked for in the body; the VO's other constructor arguments are
            // not asserted.
            assertTrue(asked[2].contains("\"code\":\"ABCD1234\""), asked[2]);
            assertTrue(r.ok(), r.getErrormsg());
            assertEquals("starter", r.getData().name);
            assertEquals("1,100001,50", r.getData().reward);
            assertTrue(r.getData().limitOnce);
        } finally {
            server.stop(0);
        }
    }
}
