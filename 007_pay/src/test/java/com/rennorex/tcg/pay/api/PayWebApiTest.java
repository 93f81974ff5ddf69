/*
 * Checks that PayWebApi's common.reg sends a PayRecord as the request body to pay/reg, with only
 * the secret in the query. The handler echoes the posted JSON back as the data of a success
 * answer, so the decoded record shows the fields survive both encoding and decoding.
 */
package com.rennorex.tcg.pay.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.pay.bo.PayRecord;
import com.rennorex.tcg.sys.NetProcess;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class PayWebApiTest {

    @Test
    void regPostsTheRecordWithSecretAndDecodesTheEcho() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String[] asked = new String[2];
        server.createContext("/", ex -> {
            asked[0] = ex.getRequestURI().getPath();
            asked[1] = ex.getRequestURI().getQuery();
            // The body is read before the answer is sent; echoing it means the test needs no copy
            // of the JSON layout.
            String posted = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = ("{\"errorcode\":0,\"data\":" + posted + "}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            NetProcess np = new NetProcess().parseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            PayWebApi api = new PayWebApi();
            api.initialize("sec", np);
            PayRecord pr = new PayRecord();
            pr.setUid("order-1");
            pr.setItemTid(1001);

            EcResult<PayRecord> r = api.common.reg(pr);

            assertEquals("/pay/reg", asked[0]);
            // equals, not contains: the record travels in the body, so any record field leaking
            // into the query fails here.
            assertEquals("secret=sec", asked[1]);
            assertTrue(r.ok(), r.getErrormsg());
            // order-1 and 1001 return only through the echo, so these fail if either direction
            // drops a field.
            assertEquals("order-1", r.getData().getUid());
            assertEquals(1001, r.getData().getItemTid());
        } finally {
            server.stop(0);
        }
    }
}
