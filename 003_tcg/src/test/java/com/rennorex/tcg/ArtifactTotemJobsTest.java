/*
 * Runs artifact and totem requests for a new player on a shared running server, topping up props
 * and wallet through GM commands and reading the results from answers, notices and the client's
 * master copy. In the artifact test the order matters: each step spends what an earlier one
 * granted, so the rebuild at the end can be checked against the exact totals it gives back. The
 * totem test likewise grants 3 stones and 400 of m0 so that two injects and one grade leave 1
 * stone and 100 over.
 */
package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.artifact.msg.ArtifactEnableReq;
import com.rennorex.tcg.game.artifact.msg.ArtifactEnableResp;
import com.rennorex.tcg.game.artifact.msg.ArtifactLevelUpReq;
import com.rennorex.tcg.game.artifact.msg.ArtifactLevelUpResp;
import com.rennorex.tcg.game.artifact.msg.ArtifactRebuildReq;
import com.rennorex.tcg.game.artifact.msg.ArtifactRefineUpReq;
import com.rennorex.tcg.game.artifact.msg.ArtifactSealUpReq;
import com.rennorex.tcg.game.artifact.msg.ArtifactSkillUpReq;
import com.rennorex.tcg.game.artifact.po.ArtifactItemPO;
import com.rennorex.tcg.game.artifact.vo.ArtifactUpReq;
import com.rennorex.tcg.game.common.part.CostSelect;
import com.rennorex.tcg.game.task.msg.TaskGetRewardReq;
import com.rennorex.tcg.game.totem.msg.TotemGradeUpReq;
import com.rennorex.tcg.game.totem.msg.TotemInjectReq;
import com.rennorex.tcg.game.totem.msg.TotemItemUpdateResp;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The artifact and totem jobs on the started server, with 神器.xlsx and 图腾.xlsx of excel/debug/:
 * enable, bless up, skill, refine, seal and rebuild an artifact, the GM's enabling of all; inject
 * and grade a totem up.
 */
class ArtifactTotemJobsTest {

    /**
     * Static, so every test shares the one started server.
     */
    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    /** The props the artifact's level, skill, refine and seal cost (GDArtifact), the totem's inject stone. */
    static final int BLESS = 100002, SKILL = 100008, REFINE = 100010, SEAL = 100003, INJECT = 120005;

    /**
     * Class-wide counter that keeps the names relic1, relic2 and on unique on the shared server.
     */
    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server);
        client.enter("relic" + ++players);
    }

    @AfterEach
    void close() {
        client.close();
    }

    private void props(int tid, int num) throws Exception {
        // GM grant with type 3, the same type the rebuild's reward list shows for these props.
        client.gm("背包-获得指定物品", "3", String.valueOf(tid), String.valueOf(num));
    }

    /**
     * auto set to true lets a single level-up request climb to the top level, as the level-up
     * check below relies on.
     */
    private ArtifactUpReq up(int tid, boolean auto) {
        ArtifactUpReq req = new ArtifactUpReq();
        req.tid = tid;
        req.auto = auto;
        return req;
    }

    private ArtifactItemPO artifact(int tid) {
        // orElseThrow fails the test when the master has no artifact of that tid.
        return client.master().artifact.list.stream().filter(a -> a.tid == tid).findFirst().orElseThrow();
    }

    @Test
    void enableAndRaiseArtifact() throws Exception {
        // artifact 2 opens with the summon task, 1 with the hero level-up task, done and claimed
        client.assertNotice(ArtifactEnableReq.class, up(2, false), "[任务（召唤一次英雄）还没完成]");
        // Levelling the gift hero to 2 completes the hero level-up task, but artifact 1 still
        // waits for that task's reward to be claimed.
        client.levelUp(client.giftHero(), 2);
        client.assertNotice(ArtifactEnableReq.class, up(1, false), "[任务（英雄升级一次）的奖励还没领取]");
        TaskGetRewardReq.Req task = new TaskGetRewardReq.Req();
        // Claims the reward of task 1002 under funcId 2300, after which artifact 1 can be enabled.
        task.funcId = 2300;
        task.taskId = 1002;
        client.send(TaskGetRewardReq.class, task);
        client.sync();
        client.send(ArtifactEnableReq.class, up(1, false));
        assertEquals(1, client.awaitMap(ArtifactEnableResp.class).get("tid"));
        assertTrue(artifact(1).enabled);

        client.send(ArtifactLevelUpReq.class, up(1, false));
        // With no bless stones the level-up answers ok false.
        assertEquals(false, client.awaitMap(ArtifactLevelUpResp.class).get("ok"));
        // two blessings a level (1 stone, 100 gold each) up to the top level 3, where auto stops
        props(BLESS, 4);
        long gold = client.master().wallet.m0;
        // 4 stones and 400 of m0 buy 2 levels × 2 blessings: level 1 to 3, stones 4 to 0, m0 down
        // 400.
        client.assertNotice(ArtifactLevelUpReq.class, up(1, true), "[已升到最高级！]");
        assertEquals(List.of(3, 0, gold - 400), List.of(artifact(1).level, client.master().props.count(BLESS), client.master().wallet.m0));

        props(SKILL, 1);
        props(REFINE, 1);
        // One skill stone takes the skill to level 2; the next try, with none left, is answered as
        // already at the top.
        client.assertNotice(ArtifactSkillUpReq.class, up(1, false), "[升级成功！]");
        client.assertNotice(ArtifactRefineUpReq.class, up(1, false), "[精炼成功！真实伤害提升到50！]");
        client.assertNotice(ArtifactSkillUpReq.class, up(1, false), "[已升到最高级！]");
        ArtifactSealUpReq.Req seal = new ArtifactSealUpReq.Req();
        seal.tid = 1;
        seal.num = 11;
        // 11 seal stones are more than level 3 allows; 3 are then accepted.
        client.assertNotice(ArtifactSealUpReq.class, seal, "[超过当前法宝等级所能使用的最大圣印石数量]");
        props(SEAL, 3);
        seal.num = 3;
        client.assertNotice(ArtifactSealUpReq.class, seal, "[使用成功！]");
        // Expected state before the rebuild: skill 2, refine 1, seal 3.
        assertEquals(List.of(2, 1, 3), List.of(artifact(1).skillLevel, artifact(1).refineLevel, artifact(1).sealNum));

        // the rebuild gives every stone back and the artifact starts over
        client.send(ArtifactRebuildReq.class, up(1, false));
        // The reward list returns everything spent, in this order: 4 bless, 1 skill, 1 refine, 3
        // seal.
        List<?> back = client.rewardItems();
        assertEquals(List.of(Map.of("type", 3, "tid", BLESS, "num", 4), Map.of("type", 3, "tid", SKILL, "num", 1),
                Map.of("type", 3, "tid", REFINE, "num", 1), Map.of("type", 3, "tid", SEAL, "num", 3)), back);
        client.sync();
        // After the rebuild the artifact is back at level 1, skill 1, refine 0, seal 0.
        assertEquals(List.of(1, 1, 0, 0), List.of(artifact(1).level, artifact(1).skillLevel, artifact(1).refineLevel, artifact(1).sealNum));

        // The GM command enables artifact 2 without its summon task.
        client.gm("神器-激活全部法宝");
        assertTrue(artifact(2).enabled);
    }

    @Test
    void injectAndGradeTotem() throws Exception {
        TotemInjectReq.Req inject = new TotemInjectReq.Req();
        inject.tid = 1;
        // No inject stones yet, so the inject is refused.
        client.assertNotice(TotemInjectReq.class, inject, "[所需道具数量不足]");
        TotemGradeUpReq.Req grade = new TotemGradeUpReq.Req();
        grade.tid = 1;
        // Grading is refused before level 2.
        client.assertNotice(TotemGradeUpReq.class, grade, "[2级可进阶]");
        // two injects (a stone and 100 gold each) give level 2, the top one
        props(INJECT, 3);
        // 400 of m0 and 3 stones: 2 injects × 100 and 1 grade × 100 leave 100, and 3 - 2 stones
        // leave 1, as checked at the end.
        client.gm("钱包-改变钱包数量", "0", "1", "400");
        // The first inject does not raise the level; the second reaches level 2.
        assertEquals(false, client.request(TotemInjectReq.class, inject, TotemItemUpdateResp.class).isLevelUp);
        TotemItemUpdateResp second = client.request(TotemInjectReq.class, inject, TotemItemUpdateResp.class);
        assertEquals(List.of(true, 2), List.of(second.isLevelUp, second.item.level));

        // grade 1 takes a 3-star hero, chosen, and 100 gold
        client.assertNotice(TotemGradeUpReq.class, grade, "[请选择指定的英雄哟]");
        // GM type 1 grants hero 201101, the one to be chosen.
        client.gm("背包-获得指定物品", "1", "201101", "1");
        String hero = client.master().heros.list.stream().filter(h -> h.tid == 201101).findFirst().orElseThrow()._idHex;
        grade.cs = new CostSelect();
        // The option names the chosen hero by its hex id.
        grade.cs.addOption((byte) 11, 3, List.of(hero));
        assertEquals(1, client.request(TotemGradeUpReq.class, grade, TotemItemUpdateResp.class).item.grade);
        client.sync();
        // The chosen hero was spent by the grade, leaving one.
        assertEquals(1, client.master().heros.list.size());
        // Grade 1 is the top, so a second grade is refused.
        client.assertNotice(TotemGradeUpReq.class, grade, "[图腾已经进阶到最高等级]");
        assertEquals(List.of(1, 100), List.of(client.master().props.count(INJECT), (int) client.master().wallet.m0));
    }
}
