/*
 * Checks that StatWebApi's res.updateBatch posts a list of RoleKeyNumEntity to
 * res/role/key/num/update/batch, with the secret in the query. It also checks that a success
 * answer whose data is null still reads as ok.
 */
package com.rennorex.tcg.stat.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.stat.res.RoleKeyNumEntity;
import com.rennorex.tcg.sys.NetProcess;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

class StatWebApiTest {

    @Test
    void roleKeyNumBatchIsPostedWithSecretAndTheAnswerDecoded() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Three slots: the path, the query and the posted body, kept for the assertions after the
        // call.
        String[] asked = new String[3];
        server.createContext("/", ex -> {
            asked[0] = ex.getRequestURI().getPath();
            asked[1] = ex.getRequestURI().getQuery();
            asked[2] = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // data is null, and the call returns a raw EcResult, so only ok is checked on the
            // answer.
            byte[] body = "{\"errorcode\":0,\"data\":null}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            NetProcess np = new NetProcess().parseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            StatWebApi api = new StatWebApi();
            api.initialize("sec", np);
            RoleKeyNumEntity item = new RoleKeyNumEntity();
            item.setRoleId("5f1a");
            // 9000000000 is above the int maximum of 2147483647, so the body check below fails if
            // l0 is narrowed to int anywhere on the way out.
            item.setL0(9000000000L);

            EcResult r = api.res.updateBatch(WebApiAuth.SECRET, List.of(item));

            assertEquals("/res/role/key/num/update/batch", asked[0]);
            assertEquals("secret=sec", asked[1]);
            // Substring checks, so the rest of the body and its key order are left open.
            assertTrue(asked[2].contains("\"roleId\":\"5f1a\"") && asked[2].contains("\"l0\":9000000000"), asked[2]);
            assertTrue(r.ok(), r.getErrormsg());
        } finally {
            server.stop(0);
        }
    }
}
