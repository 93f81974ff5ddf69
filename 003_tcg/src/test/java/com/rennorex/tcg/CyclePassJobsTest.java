package com.rennorex.tcg;

import static com.rennorex.tcg.GameTestClient.item;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.diligentnote.msg.BuyDiligentNoteScoreReq;
import com.rennorex.tcg.game.activity.cycle.diligentnote.msg.DiligentNoteDataResp;
import com.rennorex.tcg.game.activity.cycle.diligentnote.msg.DiligentNotePointDataResp;
import com.rennorex.tcg.game.activity.cycle.diligentnote.msg.GetDiligentNoteRewardReq;
import com.rennorex.tcg.game.activity.cycle.nationalbattle.msg.BuyNationalBattleScoreReq;
import com.rennorex.tcg.game.activity.cycle.nationalbattle.msg.GetNationalBattleRewardReq;
import com.rennorex.tcg.game.activity.cycle.nationalbattle.msg.NationalBattleDataResp;
import com.rennorex.tcg.game.activity.cycle.nationalbattle.msg.NationalBattlePointDataResp;
import com.rennorex.tcg.game.activity.cycle.sumholibattle.msg.BuySumHoliBattleScoreReq;
import com.rennorex.tcg.game.activity.cycle.sumholibattle.msg.GetSumHoliBattleRewardReq;
import com.rennorex.tcg.game.activity.cycle.sumholibattle.msg.SumHoliBattleDataResp;
import com.rennorex.tcg.game.activity.cycle.sumholibattle.msg.SumHoliBattlePointDataResp;
import com.rennorex.tcg.game.config.activity.cycle.sumholibattle.row.SumHoliBattleBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.sumholibattle.sheet.SumHoliBattleBaseSheet;
import com.rennorex.tcg.util.TimeUtil;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The point passes among the cycle activities, on the started server with the workbooks of
 * excel/debug/: summer battle (暑期大作战), diligent note (勤学笔记) and national battle (国庆大作战).
 * Each opens today on zone s1; points bought for 200 diamonds (400 points) reach the first tier,
 * whose base reward is claimed; the second tier (800) is refused; the paid advanced pass then
 * gives its gift, its gift points and the advanced reward of the tier already claimed.
 */
class CyclePassJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    static int players;
    GameTestClient client;

    @BeforeEach
    void player() throws Exception {
        client = new GameTestClient(server);
        client.enter("cpass" + ++players);
    }

    @AfterEach
    void close() {
        client.close();
    }

    /**
     * One pass: its field in the activity answer, its requests and answers, its pay item and the
     * item that shows its points.
     */
    private void pass(String field, Class<?> buy, Class<?> claim, Object tier1, Object tier2, Class<?> pointResp,
            Class<?> dataResp, int payItem, int pointItem) throws Exception {
        assertEquals(1, CycleJobs.cycle(client, field).get("activityId"));

        client.gm("钱包-改变钱包数量", "1", "1", "200");
        client.send(buy, null);
        assertEquals(400, client.awaitMap(pointResp).get("point"));
        assertEquals(List.of(item(3, pointItem, 400)), client.rewardItems());
        assertEquals(0, client.master().wallet.m1);

        client.send(claim, tier1);
        assertEquals(List.of(item(0, 0, 100)), client.rewardItems());
        client.send(claim, tier2);
        assertEquals("[积分不足！]", client.refused());

        client.pay(payItem, 6);
        Map<?, ?> data = (Map<?, ?>) client.awaitMap(dataResp).get("data");
        assertEquals(List.of(true, 500), List.of(data.get("activeAdvanced"), data.get("point")));
        // the gift points, then the gift (50) with the advanced reward of tier 1 (200)
        assertEquals(List.of(item(3, pointItem, 100), item(0, 0, 250)), client.rewardItems());
        client.sync();
        assertEquals(350, client.master().wallet.m0);
    }

    @Test
    void summerBattle() throws Exception {
        GetSumHoliBattleRewardReq.Req t1 = new GetSumHoliBattleRewardReq.Req(), t2 = new GetSumHoliBattleRewardReq.Req();
        t1.tid = 1;
        t2.tid = 2;
        pass("sumHoliBattle", BuySumHoliBattleScoreReq.class, GetSumHoliBattleRewardReq.class, t1, t2,
                SumHoliBattlePointDataResp.class, SumHoliBattleDataResp.class, 506, 150004);
    }

    @Test
    void diligentNote() throws Exception {
        GetDiligentNoteRewardReq.Req t1 = new GetDiligentNoteRewardReq.Req(), t2 = new GetDiligentNoteRewardReq.Req();
        t1.tid = 1;
        t2.tid = 2;
        pass("diligentNote", BuyDiligentNoteScoreReq.class, GetDiligentNoteRewardReq.class, t1, t2,
                DiligentNotePointDataResp.class, DiligentNoteDataResp.class, 507, 150005);
    }

    @Test
    void nationalBattle() throws Exception {
        GetNationalBattleRewardReq.Req t1 = new GetNationalBattleRewardReq.Req(), t2 = new GetNationalBattleRewardReq.Req();
        t1.tid = 1;
        t2.tid = 2;
        pass("nationalBattle", BuyNationalBattleScoreReq.class, GetNationalBattleRewardReq.class, t1, t2,
                NationalBattlePointDataResp.class, NationalBattleDataResp.class, 508, 150006);
    }

    /**
     * A summer battle row configured to start yesterday but only from the server-open day that
     * falls the day after tomorrow: its real start is that midnight, so it is not running yet.
     */
    @Test
    void summerBattleWaitsForOpenDay() throws Exception {
        SumHoliBattleBaseRow row = new SumHoliBattleBaseRow();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        int today = (int) ((now - TimeUtil.getZeroTimeStamp(Game.status.openTime)) / 86400000L) + 1;
        for (Object[] value : new Object[][] {{"openDay", today + 2}, {"openTimeStr", format.format(now - 86400000L)},
                {"endTimeStr", format.format(now + 30 * 86400000L)}}) {
            Field field = SumHoliBattleBaseRow.class.getDeclaredField((String) value[0]);
            field.setAccessible(true);
            field.set(row, value[1]);
        }
        row.continueDay = 7;
        row.parseTime();
        SumHoliBattleBaseSheet sheet = new SumHoliBattleBaseSheet();
        sheet.getList().add(row);
        assertNull(sheet.getRowByTime(now));
    }
}
