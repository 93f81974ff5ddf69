/*
 * Drives a shared game server, started once by the JUnit extension, through one fresh player per
 * test; the client entered before each test is closed after it. The order helper sends a build
 * request and turns the answer's untyped "order" map into a typed order, which payOrders checks
 * against the pay records and the wallet. sysScript reloads scripts over the web port before
 * running GM script commands. wxForbiddenWord switches on a server-wide setting and restores it in
 * a finally block, so later tests see it off.
 */
package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.game.blog.msg.ModifyNameReq;
import com.rennorex.tcg.pay.bo.PayRecord;
import com.rennorex.tcg.pay.yzx.YzxClientOrder;
import com.rennorex.tcg.sa.SA;
import com.rennorex.tcg.sdk.yzx.msg.YzxOrderBuildParam;
import com.rennorex.tcg.sdk.yzx.msg.YzxOrderBuildReq;
import com.rennorex.tcg.sdk.yzx.msg.YzxOrderBuildResp;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The platform jobs on the started server: a pay order built for the app of the stand-ins'
 * settings (the login stand-in gives the player its game id), signed with its secret key and
 * registered unpaid at the pay stand-in; the GM script sys.groovy of script/; the WeChat word check
 * on a rename, answered by the chat audit's stand-in.
 */
class PlatformJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        // The counter is static because JUnit makes a new instance per test; pre-increment gives
        // "pf1" first, so every test in the class gets its own player name.
        client = new GameTestClient(server).enter("pf" + ++players);
    }

    @AfterEach
    void close() {
        client.close();
    }

    private YzxClientOrder order(int payItemTid, int count) throws Exception {
        YzxOrderBuildParam param = new YzxOrderBuildParam();
        param.payItemTid = payItemTid;
        param.count = count;
        client.send(YzxOrderBuildReq.class, param);
        // The answer arrives as a map, so it is encoded back to JSON and decoded as YzxClientOrder
        // to reach its typed getters.
        return JsonTool.i().decode(JsonTool.i().encode(client.awaitMap(YzxOrderBuildResp.class).get("order")), YzxClientOrder.class);
    }

    @Test
    void payOrders() throws Exception {
        YzxClientOrder one = order(1, 1);
        assertEquals("60元宝", one.getWarename());
        assertEquals(600, one.getPaybill());
        // 充值项 600 costs 30 yuan: two of them 6000 fen
        YzxClientOrder two = order(600, 2);
        assertEquals(6000, two.getPaybill());
        assertEquals(2, two.getCount());
        assertEquals(client.masterIdHex, two.getRoleid());
        // The signature is recomputed locally with the same key, so any change to the signed
        // fields or the key makes this fail.
        assertEquals(two.genSign("PAY_SECRET_PLACEHOLDER"), two.getSignature());
        // The newest pay record is the one this order just registered.
        PayRecord record = server.stubs.pay.records.get(server.stubs.pay.records.size() - 1);
        assertTrue(two.getExtstr().startsWith(record.getUid()));
        assertEquals(600, record.getItemTid());
        // The order is only registered, not paid, so the diamond balance m1 stays 0.
        assertEquals(0, client.master().wallet.m1);

        client.assertNotice(YzxOrderBuildReq.class, Map.of("payItemTid", 999, "count", 1), "[找不到支付项(tid=999)]");
        // The refused order is also logged on the server; the first logged error is taken off the
        // list and must name the same tid.
        assertTrue(server.errors.remove(0).contains("找不到支付项(tid=999)"));
    }

    @Test
    void sysScript() throws Exception {
        String reload = "http://127.0.0.1:" + server.webPort() + "/system/script/reload?secret=" + server.stubs.settings.secret;
        // The body is decoded as a wrapped result whose data is the reload message.
        assertEquals("已重载script", JsonTool.i().decodeEc(HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(reload)).build(),
                HttpResponse.BodyHandlers.ofString()).body(), String.class).getData());
        client.gm("脚本-执行sys.groovy");
        assertEquals("[1倾听脚本心声:sys.groovy已加载]", client.lastNotice());
        // The script system is initialised again, and the same notice after the next run shows
        // that sys.groovy still loads after that.
        client.gm("脚本-脚本系统初始化");
        client.gm("脚本-执行sys.groovy");
        assertEquals("[1倾听脚本心声:sys.groovy已加载]", client.lastNotice());
    }

    private void rename(String name) throws Exception {
        ModifyNameReq.Req req = new ModifyNameReq.Req();
        req.name = name;
        client.send(ModifyNameReq.class, req);
        client.sync();
    }

    @Test
    void wxForbiddenWord() throws Exception {
        SA.basis.loading.getSelf().getExt().setWxForbiddenWord(true);
        try {
            rename("笨蛋大王");
            assertEquals("[内容含有敏感词]", client.lastNotice());
            // A rejected rename keeps the name the player entered with, "pf" plus the current
            // counter.
            assertEquals("pf" + players, client.master().profile.name);
            rename("pfname");
            assertEquals("[修改成功]", client.lastNotice());
            assertEquals("pfname", client.master().profile.name);
        } finally {
            SA.basis.loading.getSelf().getExt().setWxForbiddenWord(false);
        }
    }
}
