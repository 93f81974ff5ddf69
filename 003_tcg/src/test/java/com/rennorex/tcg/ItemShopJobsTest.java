package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.bag.msg.ItemUseReq;
import com.rennorex.tcg.game.config.d.GDMail;
import com.rennorex.tcg.game.config.res.mall.row.TreasureHouseItemRow;
import com.rennorex.tcg.game.config.res.mall.sheet.TreasureHouseItemSheet;
import com.rennorex.tcg.game.mail.msg.MailAddResp;
import com.rennorex.tcg.game.mail.msg.MailMyReq;
import com.rennorex.tcg.game.mail.msg.MailMyResp;
import com.rennorex.tcg.game.mail.msg.MailOperReq;
import com.rennorex.tcg.game.mail.msg.MailOperResp;
import com.rennorex.tcg.game.mail.vo.MailOperOption;
import com.rennorex.tcg.game.res.goldmall.msg.GoldMallBuyReq;
import com.rennorex.tcg.game.res.goldmall.msg.GoldMallDataResp;
import com.rennorex.tcg.game.res.mall.msg.BuyItemsReq;
import com.rennorex.tcg.game.res.mall.msg.RefreshItemsResp;
import com.rennorex.tcg.game.res.mall.msg.RefreshMallReq;
import com.rennorex.tcg.game.res.sign.msg.SignDataResp;
import com.rennorex.tcg.game.res.sign.msg.SignRewardReq;
import com.rennorex.tcg.gm.mail.GmMailEntity;
import com.rennorex.tcg.gm.mail.GmMailTar;
import com.rennorex.tcg.gm.mail.GmMailWhole;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The jobs of items and shops on the started server, with the workbooks of excel/debug/: a gift
 * pack is used from the bag, goods are bought in the mall and in the gold mall, the sign-in reward
 * is taken, and a mail that /gm/mail/create sent is read and claimed. Each job ends in the
 * handler's answer, and the server logs no error.
 */
class ItemShopJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    /** The gift pack of 物品表 (100 gold), the mall 4001 and its one goods: a pack for 10 diamonds. */
    static final int PACK = 400001, MALL = 4001, GOODS = 400101;

    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server);
        client.enter("shop" + ++players);
    }

    @AfterEach
    void close() {
        client.close();
    }

    /** The goods of the mall, as RefreshMallReq without a refresh (type 0) lists them. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> goods() throws Exception {
        RefreshMallReq.Req req = new RefreshMallReq.Req();
        req.mallID = MALL;
        client.send(RefreshMallReq.class, req);
        Map<String, Object> mall = (Map<String, Object>) client.awaitMap(RefreshItemsResp.class).get("mallDetail");
        return ((List<Map<String, Object>>) mall.get("itemList")).get(0);
    }

    private void buyGoods(String idHex) {
        BuyItemsReq.Req req = new BuyItemsReq.Req();
        req.mallId = MALL;
        req.idHex = idHex;
        req.count = 1;
        client.send(BuyItemsReq.class, req);
    }

    private void buyGoldBox() {
        GoldMallBuyReq.Req req = new GoldMallBuyReq.Req();
        req.boxId = 1;
        client.send(GoldMallBuyReq.class, req);
    }

    private void useItem(int num) {
        ItemUseReq.Req req = new ItemUseReq.Req();
        req.type = 3;
        req.tid = PACK;
        req.num = num;
        client.send(ItemUseReq.class, req);
    }

    /** A mail of 50 diamonds to this player (type 2) through /gm/mail/create; its id, as MailAddResp brings it. */
    private String gmMail() throws Exception {
        GmMailEntity mail = new GmMailEntity();
        mail.setType(2);
        mail.setTitle("补偿");
        mail.setContent("维护补偿");
        mail.setReward("0:1:50");
        GmMailTar tar = new GmMailTar();
        tar.setMasterIdHex(client.masterIdHex);
        HttpResponse<String> http = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                        URI.create("http://127.0.0.1:" + server.webPort() + "/gm/mail/create"))
                .header("Content-Type", "application/json").header("secret", Game.env.secret)
                .POST(HttpRequest.BodyPublishers.ofString(JsonTool.i().encode(new GmMailWhole(mail, List.of(tar)))))
                .build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, http.statusCode());
        assertTrue(http.body().contains("\"errorcode\":0"), http.body());
        return (String) ((Map<?, ?>) client.awaitMap(MailAddResp.class).get("mail")).get("_idHex");
    }

    private Map<String, Object> operMail(MailOperOption option) throws Exception {
        client.send(MailOperReq.class, option);
        return client.awaitMap(MailOperResp.class);
    }

    @Test
    void useItemFromBag() throws Exception {
        client.gm("背包-获得指定物品", "3", String.valueOf(PACK), "2");
        useItem(2);
        assertEquals(Map.of("type", 0, "tid", 0, "num", 200), client.rewardItems().get(0));
        client.sync();
        assertEquals(200, client.master().wallet.m0);
        assertEquals(0, client.master().props.count(PACK));
    }

    @Test
    void buyInMall() throws Exception {
        Map<String, Object> goods = goods();
        assertEquals(GOODS, goods.get("tid"));
        client.gm("钱包-改变钱包数量", "1", "1", "10");
        buyGoods((String) goods.get("_idHex"));
        assertEquals(Map.of("type", 3, "tid", PACK, "num", 1), client.rewardItems().get(0));
        assertEquals(1, goods().get("purchaseNum"));
        assertEquals(0, client.master().wallet.m1);
        assertEquals(1, client.master().props.count(PACK));
    }

    @Test
    void buyInGoldMall() throws Exception {
        client.gm("钱包-改变钱包数量", "1", "1", "10");
        buyGoldBox();
        // box 1 at master level 1 gives 1000 gold, times the vip's ratio (1)
        assertEquals(Map.of("type", 0, "tid", 0, "num", 1000), client.rewardItems().get(0));
        assertEquals(List.of(Map.of("id", 1, "num", 1)),
                ((Map<?, ?>) client.awaitMap(GoldMallDataResp.class).get("data")).get("boxList"));
        assertEquals(0, client.master().wallet.m1);
        assertEquals(1000, client.master().wallet.m0);
    }

    @Test
    void takeSignReward() throws Exception {
        client.send(SignRewardReq.class, null);
        // day 1 of this month: 100 gold
        assertEquals(Map.of("type", 0, "tid", 0, "num", 100), client.rewardItems().get(0));
        assertEquals(1, ((Map<?, ?>) client.awaitMap(SignDataResp.class).get("sign")).get("signTimes"));
        assertEquals(100, client.master().wallet.m0);
    }

    @Test
    void readAndClaimMail() throws Exception {
        String idHex = gmMail();
        client.send(MailMyReq.class, null);
        List<?> mails = (List<?>) ((Map<?, ?>) client.awaitMap(MailMyResp.class).get("data")).get("list");
        Map<?, ?> mine = (Map<?, ?>) mails.get(0);
        assertEquals(List.of(idHex, "补偿", List.of("维护补偿"), false),
                List.of(mine.get("_idHex"), mine.get("title"), mine.get("paramList"), mine.get("read")));

        MailOperOption read = new MailOperOption();
        read.readList = List.of(idHex);
        Map<?, ?> updated = (Map<?, ?>) ((List<?>) operMail(read).get("updates")).get(0);
        assertEquals(List.of(true, false), List.of(updated.get("read"), updated.get("got")));

        MailOperOption claim = new MailOperOption();
        claim.gotList = List.of(idHex);
        updated = (Map<?, ?>) ((List<?>) operMail(claim).get("updates")).get(0);
        assertEquals(true, updated.get("got"));
        assertEquals(50, client.master().wallet.m1);
    }

    /** A full mailbox makes room by the oldest mail; one whose hero the full bag can't take stays. */
    @Test
    void fullMailboxKeepsReward() throws Exception {
        client.gm("背包-获得指定物品", "1", "102001", String.valueOf(client.master().heros.gridEmpty()));
        client.gm("邮件-清空邮件箱");
        client.gm("邮件-发送模板邮件", "20001", "", "1:102001:1");
        String hero = client.master().mail.list.get(0)._idHex;
        for (int i = 1; i <= GDMail.MAX_NUM; i++) {
            client.gmSend("邮件-发送模板邮件", "20001", "", "0:0:1");
        }
        client.sync();
        assertTrue(client.master().mail.list.stream().anyMatch(m -> m._idHex.equals(hero) && !m.got));
    }

    /** Without the item or the diamonds, a use or a buy ends in a notice and changes nothing. */
    @Test
    void withoutTheMeans() throws Exception {
        useItem(1);
        client.assertNotice("[道具不足]");
        assertEquals(0, client.master().wallet.m0);

        buyGoods((String) goods().get("_idHex"));
        client.assertNotice("[所需消耗的元宝数量不足]");
        assertEquals(0, goods().get("purchaseNum"));
        assertEquals(0, client.master().props.count(PACK));

        client.notices.clear();
        buyGoldBox();
        client.assertNotice("[所需消耗的元宝数量不足]");
        assertEquals(0, client.master().res.goldMall.boxList.get(0).num);
        assertEquals(0, client.master().wallet.m0);
    }

    /** A gold box past its limit, a second sign-in the same day, a mail claimed again: nothing more. */
    @Test
    void onlyOnce() throws Exception {
        client.gm("钱包-改变钱包数量", "1", "1", "20");
        buyGoldBox();
        client.sync();
        buyGoldBox();
        client.assertNotice("[没有可用的购买次数]");
        assertEquals(10, client.master().wallet.m1);
        assertEquals(1000, client.master().wallet.m0);

        client.send(SignRewardReq.class, null);
        client.sync();
        client.assertNotice(SignRewardReq.class, null, "[今日充值任意金额后可再领一次]");
        assertEquals(1100, client.master().wallet.m0);

        String idHex = gmMail();
        MailOperOption claim = new MailOperOption();
        claim.gotList = List.of(idHex);
        assertEquals(1, ((List<?>) operMail(claim).get("updates")).size());
        assertEquals(List.of(), operMail(claim).get("updates"));
        assertEquals(60, client.master().wallet.m1);
    }

    /** A treasure house goods row whose upper level bound is blank (0) is offered at every level above its lower one. */
    @Test
    void treasureGoodsWithoutUpperBound() {
        TreasureHouseItemRow row = new TreasureHouseItemRow();
        row.itemId = GOODS;
        row.levelMin = 1;
        TreasureHouseItemSheet sheet = new TreasureHouseItemSheet();
        sheet.getList().add(row);
        assertEquals(List.of(GOODS), sheet.getItemsByLevel(client.master().grow.level));
    }
}
