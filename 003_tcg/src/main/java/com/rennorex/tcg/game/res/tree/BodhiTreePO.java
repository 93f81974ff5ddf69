/*
 * Keeps one player's tree state: experience and the level derived from it, daily counters of free
 * and paid watering and fertilizing, and a map of fruit slots keyed by position. The request
 * handlers call water, fertilize and getFruitReward. Each checks its preconditions, spends a free
 * use before charging M1 through the wallet, changes state, records the action in history and
 * pushes the full state to the client through noticeUpdate. initialize must run before these,
 * since it creates the fruit map when absent and syncs level from exp. onDaySpan zeroes the daily
 * counters.
 */
package com.rennorex.tcg.game.res.tree;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDBodhiTree;
import com.rennorex.tcg.game.config.tree.row.TreeLevelRow;
import com.rennorex.tcg.game.config.tree.row.TreeRewardRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.tree.msg.BodhiTreeDataResp;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "菩提树数据")
public class BodhiTreePO extends MPO {

    /**
     * Stored, but recomputed from exp by updateLevel in both initialize and fertilize, so it
     * follows the current level table.
     */
    @ApiField(note = "等级")
    @MongoMark
    public int level;

    @ApiField(note = "经验")
    @MongoMark
    public int exp;

    /**
     * The four counters below count today's uses and are reset by onDaySpan; free uses are always
     * taken before paid ones.
     */
    @ApiField(note = "今日使用的免费浇水次数")
    @MongoMark
    public int freeWater;

    @ApiField(note = "今日使用的付费浇水次数")
    @MongoMark
    public int payWater;

    @ApiField(note = "今日使用的免费施肥次数")
    @MongoMark
    public int freeFertilize;

    @ApiField(note = "今日使用的付费施肥次数")
    @MongoMark
    public int payFertilize;

    /**
     * Slot numbers start at 1, and a slot exists only once unlocked; a missing key is how water
     * and getFruitReward detect a locked slot.
     */
    @ApiField(note = "果实情况", description = "Map<位置，果实>", keyClass = Integer.class, valueClass = FruitPO.class)
    @MongoMark(keyClass = Integer.class, elementClass = FruitPO.class)
    public Map<Integer, FruitPO> fruits;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // Only when the map is null is slot 1 seeded with the fixed reward; an existing map is
        // left as it is.
        if (null == fruits) {
            // 初始果实使用固定奖励
            fruits = new HashMap<>();
            fruits.put(1, new FruitPO(GDBodhiTree.CHEAT_REWARD_TID));
        }
        updateLevel();
    }


    private void updateLevel() {
        level = Game.config.tree.level.getLevelByExp(exp);
    }

    public void water(int pos) {
        // 校验
        FruitPO fruit = fruits.get(pos);
        if (null == fruit) {
            Game.common.notice.message(master, LangUtil.tts(80549, "果实位置未解锁"));
            return;
        }
        // A fruit whose time has reached now can already be harvested, so watering it would waste
        // a use.
        if (fruit.harvestTime <= System.currentTimeMillis()) {
            Game.common.notice.message(master, LangUtil.tts(80550, "果实已成熟无需浇水"));
            return;
        }
        // 扣M1
        boolean affordByFree = false;// 是否使用免费
        // Example: with FREE_WATER of 2 and freeWater already 2, this branch is skipped and the
        // paid path runs, capped by PAY_WATER_TIME.
        if (freeWater < GDBodhiTree.FREE_WATER) {
            affordByFree = true;
            freeWater++;
        }
        if (!affordByFree) {
            if (payWater >= GDBodhiTree.PAY_WATER_TIME) {
                Game.common.notice.message(master, LangUtil.tts(80551, "已达到今日浇水次数上限"));
                return;
            }
            // The negative amount deducts M1; if the charge fails nothing has been counted,
            // because payWater is incremented only after success.
            EcResult r = master.wallet.add_m1(-GDBodhiTree.WATER_M1, true);
            if (!r.ok()) {
                Game.common.notice.message(master, r.getErrormsg());
                return;
            }
            payWater++;
        }
        // 果实减时
        fruit.harvestTime -= GDBodhiTree.WATER_MS_FAST;
        // 通知
        Game.common.notice.message(master, LangUtil.tts(80552, "浇水成功，结果时间缩短1小时"));
        master.history.action.waterBodhiTree();
        noticeUpdate();
    }

    public void fertilize() {
        // 校验
        int levelMax = Game.config.tree.level.getList().size();
        if (level >= levelMax) {
            Game.common.notice.message(master, LangUtil.tts(80553, "已满级"));
            return;
        }
        // 扣M1
        boolean affordByFree = false;// 是否使用免费
        if (freeFertilize < GDBodhiTree.FREE_FERTILIZE) {
            affordByFree = true;
            freeFertilize++;
        }
        if (!affordByFree) {
            if (payFertilize >= GDBodhiTree.PAY_FERTILIZE_TIME) {
                Game.common.notice.message(master, LangUtil.tts(80554, "已达到今日施肥次数上限"));
                return;
            }
            EcResult r = master.wallet.add_m1(-GDBodhiTree.FERTILIZE_M1, true);
            if (!r.ok()) {
                Game.common.notice.message(master, r.getErrormsg());
                return;
            }
            payFertilize++;
        }
        // 增加经验
        exp += GDBodhiTree.FERTILIZE_EXP;
        int oldLevel = level;
        updateLevel();
        // Only the new level's row is read, so even a multi-level jump unlocks every slot up to
        // that row's num; computeIfAbsent leaves existing fruits and their timers untouched.
        if (level != oldLevel) {
            // 升级了，解锁新果实槽位
            TreeLevelRow row = Game.config.tree.level.get(level);
            for (int i = 1; i <= row.num; i++) {
                fruits.computeIfAbsent(i, k -> new FruitPO(Game.config.tree.reward.randomRewardTid()));
            }
        }
        // 通知
        Game.common.notice.message(master, LangUtil.tts(80555, "施肥成功，菩提树获得10点经验"));
        master.history.action.fertilizeBodhiTree();
        noticeUpdate();
    }

    public void getFruitReward(int pos) {
        // 校验
        FruitPO fruit = fruits.get(pos);
        if (null == fruit) {
            Game.common.notice.message(master, LangUtil.tts(80549, "果实位置未解锁"));
            return;
        }
        // Ripe means harvestTime at or before now, the inverse of the check in water.
        if (fruit.harvestTime > System.currentTimeMillis()) {
            Game.common.notice.message(master, LangUtil.tts(80556, "果实尚未成熟"));
            return;
        }
        // 给奖励
        TreeRewardRow treeRewardRow = Game.config.tree.reward.get(fruit.rewardId);
        // If the reward id has no config row, no reward is given, but the slot is still refreshed
        // below.
        if (null != treeRewardRow) {
            treeRewardRow.reward.add(master, true, 2200);
            Game.common.notice.dialogReward(master, treeRewardRow.reward);
            if (treeRewardRow.notice) {
                // 发送跑马灯
                Game.common.notice.lampHandler.bodhiTreeNotice(master);
            }
        }
        // 刷新果实奖励
        fruits.put(pos, new FruitPO(Game.config.tree.reward.randomRewardTid()));
        // 通知
        master.history.action.getBodhiTreeFruit();
        noticeUpdate();
    }

    /**
     * Level, exp and fruits carry over across days; only the daily counters reset.
     */
    public void onDaySpan() {
        freeWater = 0;
        payWater = 0;
        freeFertilize = 0;
        payFertilize = 0;
        noticeUpdate();
    }

    public void noticeUpdate() {
        // Sends the whole tree, read from master.res.bodhiTree, rather than only the changes.
        new BodhiTreeDataResp(master).sendNow(master);
    }
}
