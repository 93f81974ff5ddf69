package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The start as the README gives it: the stand-ins, then the game server in 003_tcg (its
 * config/env.yml); its HTTP side answers on the web port, to the secret only. The websocket jobs
 * (login, create and init first) are in PlayerHeroJobsTest and the other job tests.
 */
class GameServerStartTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    static EcResult<String> get(String url) throws Exception {
        String body = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        return JsonTool.i().decodeEc(body, String.class);
    }

    @Test
    void startAnswersOnTheWebPort() throws Exception {
        String web = "http://127.0.0.1:" + server.webPort() + "/system/jvm/info";
        EcResult<String> info = get(web + "?secret=" + server.stubs.settings.secret);
        assertEquals(0, info.getErrorcode());
        assertTrue(info.getData().contains("JVM"));
        assertNotEquals(0, get(web).getErrorcode());
    }
}
