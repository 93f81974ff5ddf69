package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.bag.msg.ItemUseReq;
import com.rennorex.tcg.game.blog.msg.ActiveChatLabelResp;
import com.rennorex.tcg.game.blog.msg.ActiveHeadFrameResp;
import com.rennorex.tcg.game.blog.msg.ActiveTitleResp;
import com.rennorex.tcg.game.blog.msg.EliteHeadFrameUpdate;
import com.rennorex.tcg.game.blog.msg.LevelUpELiteHeadFrameReq;
import com.rennorex.tcg.game.blog.msg.ModifyAvartarReq;
import com.rennorex.tcg.game.blog.msg.ModifyChatLabelReq;
import com.rennorex.tcg.game.blog.msg.ModifyHeadFrameReq;
import com.rennorex.tcg.game.blog.msg.ModifyHeadIconReq;
import com.rennorex.tcg.game.blog.msg.ModifyTitleReq;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.master.po.ProfilePO;
import com.rennorex.tcg.game.show.item.HeadIconPO;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * What a player shows of himself, with 个人空间.xlsx, 聊天标签.xlsx, 精英头像框.xlsx and the
 * activation items of 物品表.xlsm: a title, a head frame and a chat label activated by their items
 * and worn, an elite head frame activated, levelled up and worn, and the head icon and avatar of
 * the hero every new player gets (101901).
 */
class ProfileShowJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    static int players;
    GameTestClient c;

    @BeforeEach
    void player() throws Exception {
        c = new GameTestClient(server).enter("pshow" + ++players);
    }

    @AfterEach
    void close() {
        c.close();
    }

    private ProfilePO profile() {
        return c.master().profile;
    }

    /** Gets one activation item and uses it, as the bag does (by its unique id). */
    private void useItem(int tid) throws Exception {
        c.gm("背包-获得指定物品", "3", String.valueOf(tid), "1");
        ItemUseReq.Req req = new ItemUseReq.Req();
        req.type = 3;
        req._idHex = c.master().props.getItemByTid(tid).get(0)._idHex;
        c.send(ItemUseReq.class, req);
    }

    @Test
    void titleHeadFrameAndChatLabel() throws Exception {
        useItem(180013);
        assertEquals(801, ((Map<?, ?>) c.awaitMap(ActiveTitleResp.class).get("title")).get("tid"));
        c.assertNotice(ModifyTitleReq.class, Map.of("titleId", 801), "[修改成功]");
        assertEquals(801, profile().titleId);
        c.assertNotice(ModifyTitleReq.class, Map.of("titleId", 802), "[称号未激活]");

        useItem(180012);
        c.awaitMsg(ActiveHeadFrameResp.class);
        c.assertNotice(ModifyHeadFrameReq.class, Map.of("headFrame", 801), "[修改成功]");
        assertEquals(801, profile().headFrame);
        c.assertNotice(ModifyHeadFrameReq.class, Map.of("headFrame", 802), "[头像框未激活]");

        useItem(180014);
        c.awaitMsg(ActiveChatLabelResp.class);
        c.assertNotice(ModifyChatLabelReq.class, Map.of("chatlabelId", 801), "[穿戴成功]");
        assertEquals(801, profile().chatLabel);
        c.assertNotice(ModifyChatLabelReq.class, Map.of("chatlabelId", 802), "[标签未激活]");
        assertEquals(0, c.master().props.count(180012) + c.master().props.count(180013) + c.master().props.count(180014));
    }

    @Test
    void eliteHeadFrame() throws Exception {
        // the first level-up of a frame not had activates it with its item
        c.assertNotice(LevelUpELiteHeadFrameReq.class, Map.of("headFrame", 801), "[数量不够]");
        c.gm("背包-获得指定物品", "3", "180011", "1");
        c.send(LevelUpELiteHeadFrameReq.class, Map.of("headFrame", 801));
        assertEquals(Map.of("tid", 801, "level", 1), c.awaitMap(EliteHeadFrameUpdate.class).get("headFrame"));
        c.gm("钱包-改变钱包数量", "0", "1", "500");
        long gold = c.master().wallet.m0;
        c.send(LevelUpELiteHeadFrameReq.class, Map.of("headFrame", 801));
        assertEquals(Map.of("tid", 801, "level", 2), c.awaitMap(EliteHeadFrameUpdate.class).get("headFrame"));
        c.sync();
        assertEquals(gold - 500, c.master().wallet.m0);
        // level 2 has no cost: the top
        c.assertNotice(LevelUpELiteHeadFrameReq.class, Map.of("headFrame", 801), "[配置不存在]");

        c.assertNotice(ModifyHeadFrameReq.class, Map.of("headFrame", 801, "isElite", true), "[修改成功]");
        assertEquals(List.of(0, 801, 2), List.of(profile().headFrame, profile().eliteHeadFrame.tid, profile().eliteHeadFrame.level));
        c.assertNotice(ModifyHeadFrameReq.class, Map.of("headFrame", 802, "isElite", true), "[头像框未激活]");
    }

    @Test
    void headIconAndAvatar() throws Exception {
        c.assertNotice(ModifyHeadIconReq.class, Map.of("headIcon", 1019), "[修改成功]");
        assertEquals(1019, profile().headIcon);
        c.assertNotice(ModifyHeadIconReq.class, Map.of("headIcon", 1801), "[VIP等级未达到要求，无法使用头像]");
        c.assertNotice(ModifyHeadIconReq.class, Map.of("headIcon", 9999), "[头像不存在]");
        assertEquals(1019, profile().headIcon);

        c.assertNotice(ModifyAvartarReq.class, Map.of("avatarId", 101901), "[修改成功]");
        assertEquals(101901, profile().avatarId);
        // 180001 is the avatar of the 4-star 101902, which a new player doesn't have
        c.assertNotice(ModifyAvartarReq.class, Map.of("avatarId", 180001), "[未获得英雄，无法使用冒险形象]");
        assertEquals(101901, profile().avatarId);
    }

    /** An activated head icon's row is its own row of the sheet 头像 (1019 is no head frame). */
    @Test
    void headIconRow() {
        ERow row = new HeadIconPO(1019).getRow();
        assertEquals(Game.config.blog.headIcon.get(1019), row);
    }
}
