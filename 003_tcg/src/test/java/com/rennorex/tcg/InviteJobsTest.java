package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.rennorex.tcg.game.invite.msg.BeInvitedDataResp;
import com.rennorex.tcg.game.invite.msg.GetBeInvitedRewardReq;
import com.rennorex.tcg.game.invite.msg.GetInviteFirstPayRwdReq;
import com.rennorex.tcg.game.invite.msg.GetInviteLevelRwdReq;
import com.rennorex.tcg.game.invite.msg.GetInviteRegisterRwdReq;
import com.rennorex.tcg.game.invite.msg.InviteDailyDataResp;
import com.rennorex.tcg.game.invite.msg.InviteDailyGetRewardReq;
import com.rennorex.tcg.game.invite.msg.InviteFirstPayDataResp;
import com.rennorex.tcg.game.invite.msg.InviteLevelDataResp;
import com.rennorex.tcg.game.invite.msg.InviteRecordBuildReq;
import com.rennorex.tcg.game.invite.msg.InviteRecordBuildResp;
import com.rennorex.tcg.game.invite.msg.InviteRegisterResp;
import com.rennorex.tcg.game.invite.msg.InviteSetCallerReq;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * Invites on the started server with 邀请.xlsx: a player builds an invite record on the world
 * stand-in; two new players log in through it, one of them reaches level 30 and 60 and pays
 * first. The guests' zone reports each event to the world stand-in, which hands it on to the
 * inviter's zone (here the same s1) through the game's web api; the inviter sees the numbers and
 * claims the rewards, the guest claims the invited reward.
 */
class InviteJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    static int players;

    private static GameTestClient player() throws Exception {
        return new GameTestClient(server).enter("invt" + ++players);
    }

    @Test
    void inviteAndRewards() throws Exception {
        try (GameTestClient a = player(); GameTestClient b = player(); GameTestClient c = player()) {
            a.send(InviteRecordBuildReq.class, Map.of("type", "wx"));
            int id = a.await(InviteRecordBuildResp.class).inviteId;
            a.assertNotice(InviteSetCallerReq.class, Map.of("recordId", id), "[不能邀请自己]");
            b.assertNotice(InviteSetCallerReq.class, Map.of("recordId", 0), "[邀请码为空]");

            // b and c come in through a's record: each is invited once, a has two guests and two registers
            for (GameTestClient guest : List.of(b, c)) {
                guest.send(InviteSetCallerReq.class, Map.of("recordId", id));
                assertEquals(1, ((Map<?, ?>) guest.awaitMap(BeInvitedDataResp.class).get("beInvited")).get("num"));
                guest.sync();
            }
            a.awaitMsg(InviteDailyDataResp.class);
            assertEquals(2, ((Map<?, ?>) a.awaitMap(InviteDailyDataResp.class).get("data")).get("numInvited"));
            a.sync();
            assertEquals(2, a.master().invite.register.registerMap.size());

            MasterPO ma = a.master();
            long gold = ma.wallet.m0;
            a.send(InviteDailyGetRewardReq.class, Map.of("id", 1));
            a.send(InviteDailyGetRewardReq.class, Map.of("id", 2));
            a.sync();
            assertEquals(List.of(gold + 200, 20L), List.of(ma.wallet.m0, ma.wallet.m1));
            a.send(InviteDailyGetRewardReq.class, Map.of("id", 1));
            a.sync();
            assertEquals(gold + 200, ma.wallet.m0);
            a.send(GetInviteRegisterRwdReq.class, Map.of("tid", 1));
            assertEquals(Map.of("1", true), ((Map<?, ?>) a.awaitMap(InviteRegisterResp.class).get("register")).get("rewardGot"));
            a.sync();
            assertEquals(50, ma.wallet.m1);
            a.assertNotice(GetInviteRegisterRwdReq.class, Map.of("tid", 2), "[注册人数不足]");

            long bGold = b.master().wallet.m0;
            b.send(GetBeInvitedRewardReq.class, Map.of("id", 1));
            b.sync();
            assertEquals(bGold + 100, b.master().wallet.m0);
            b.assertNotice(GetBeInvitedRewardReq.class, Map.of("id", 2), "[未达到领取条件]");

            // b reaches 60 (both events), c 30
            b.gm("主角-改变主角等级", "60");
            c.gm("主角-改变主角等级", "30");
            a.awaitMsg(InviteLevelDataResp.class);
            a.sync();
            assertEquals(2, ma.invite.level.thirty.size());
            assertEquals(List.of(b.master().profile.name), ma.invite.level.sixty.stream().map(g -> g.name).toList());
            a.send(GetInviteLevelRwdReq.class, Map.of("level", 30, "tid", 2));
            a.send(GetInviteLevelRwdReq.class, Map.of("level", 60, "tid", 1));
            a.sync();
            assertEquals(200, ma.wallet.m1);
            a.assertNotice(GetInviteLevelRwdReq.class, Map.of("level", 60, "tid", 1), "[奖励已领取]");
            a.assertNotice(GetInviteLevelRwdReq.class, Map.of("level", 60, "tid", 2), "[邀请玩家不存在]");

            // b's first pay (6 yuan): 5 diamonds and 5 invite points (200033) a yuan for a
            b.pay(1, 6);
            Map<?, ?> firstPay = (Map<?, ?>) a.awaitMap(InviteFirstPayDataResp.class).get("firstPay");
            assertEquals(6.0, ((Map<?, ?>) ((Map<?, ?>) firstPay.get("map")).get(b.masterIdHex)).get("amount"));
            a.send(GetInviteFirstPayRwdReq.class, Map.of("masterIdHex", b.masterIdHex));
            a.sync();
            assertEquals(List.of(230L, 30), List.of(ma.wallet.m1, ma.props.count(200033)));
            a.assertNotice(GetInviteFirstPayRwdReq.class, Map.of("masterIdHex", b.masterIdHex), "[奖励已领取]");
            a.assertNotice(GetInviteFirstPayRwdReq.class, Map.of("masterIdHex", c.masterIdHex), "[玩家不存在]");
        }
    }
}
