/*
 * Per-player state of a card-flipping box played in rounds. The player picks a grand prize with
 * choosePrize, then each chooseCard pays the configured cost to reveal one of 35 positions. The
 * draw is weighted over this round's ordinary rewards not yet won plus, until it is won, the
 * chosen grand prize. Winning the prize sets goNext and counts it in countMap. goNextTurn, called
 * directly or automatically on a full board, clears the board and the prize choice and advances
 * turn. A new activity id resets everything including countMap, and buildDropReward turns a count
 * into drop items.
 */
package com.rennorex.tcg.game.activity.cycle.universebox;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.universebox.msg.UniverseBoxChooseCardResp;
import com.rennorex.tcg.game.activity.cycle.universebox.msg.UniverseBoxDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.activity.cycle.universebox.row.UniverseBoxBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.universebox.row.UniverseBoxCheatRow;
import com.rennorex.tcg.game.config.activity.cycle.universebox.row.UniverseBoxPrizeRow;
import com.rennorex.tcg.game.config.activity.cycle.universebox.row.UniverseBoxRewardRow;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDObj;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.util.random.RWItem;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

@ApiClass(note = "乾坤宝匣数据")
public class UniverseBoxPO extends CycleActivityBase {

    private static final String ACTIVITY_NOT_EXIST = "活动不存在";

    /**
     * Board size: positions run from 1 to 35, and a board holding this many cards triggers
     * goNextTurn.
     */
    private static final int MAX_CARD_NUMBER = 35;


    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // A zero turn is treated as unset and raised to 1, the same starting value clear uses.
        if (turn == 0) {
            turn = 1;
        }
        if (this.gotMap == null) {
            this.gotMap = new HashMap<>();
        }
        if (this.countMap == null) {
            this.countMap = new HashMap<>();
        }
    }

    @Override
    public void update() {
        this.updateActivity(Game.activity.universeBox.getActivityId(), false);
    }

    /**
     * 1-based round; selects the prize, reward and cheat rows and tags the chooseCard operation.
     */
    @MongoMark
    @ApiField(note = "轮次")
    public int turn;

    @Override
    public int getFuncId() {
        return GDFunc.UNIVERSE_BOX;
    }

    @Override
    public long getStartTime() {
        var row = getRow();
        if (row == null) {
            return 0;
        } else {
            return row.startTime;
        }
    }

    /**
     * Chosen grand prize tid; 0 means none chosen, which blocks chooseCard and goNextTurn.
     */
    @ApiField(note = "终极大奖id")
    @MongoMark
    public int tid;

    /**
     * Set once the grand prize is drawn in this round; it removes the prize from later draws and
     * permits goNextTurn.
     */
    @MongoMark
    @ApiField(note = "是否可以进入下一轮")
    public boolean goNext;


    /**
     * Revealed cards by position. Its size drives the prize's addTimes threshold and the
     * full-board check, and its ordinary tids are excluded from later draws.
     */
    @ApiField(note = "", description = "Map<位置,卡片信息（商品tid，奖励类型（1普通，2终极大奖））>", keyClass = Integer.class, valueClass = RewardInfo.class)
    @MongoMark(keyClass = Integer.class, elementClass = RewardInfo.class)
    public Map<Integer, RewardInfo> gotMap;

    /**
     * Kept across rounds and cleared only on an activity change; the count for a tid is passed to
     * canChoosePrize.
     */
    @ApiField(note = "", description = "Map<终极大奖商品tid,已选择次数>", keyClass = Integer.class, valueClass = Integer.class)
    @MongoMark(keyClass = Integer.class, elementClass = Integer.class)
    public Map<Integer, Integer> countMap;

    /**
     * Returns early when the id is unchanged; otherwise it does a full reset including countMap.
     */
    public void updateActivity(final int newActivityId, final boolean send) {
        if (this.activityId == newActivityId) {
            return;
        }
        this.activityId = newActivityId;
        this.clear(true);
        if (send) {
            this.noticeUpdate();
        }
    }

    /**
     * 清空数据
     */
    private void clear(boolean clearCountMap) {
        this.turn = 1;
        this.tid = 0;
        this.goNext = false;
        this.gotMap.clear();
        if (clearCountMap) {
            this.countMap.clear();
        }
    }

    /**
     * Checks in order: activity enabled, base row present, cost affordable (naming the short
     * items), position in range, prize chosen, position unrevealed, and something left to draw.
     * Only when all pass does it consume, grant, record and notify.
     */
    public void chooseCard(MasterPO masterPO, final int position) {
        EcResult r = isEnable();
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        UniverseBoxBaseRow baseRow = getRow();
        if (baseRow == null) {
            Game.common.notice.message(master, ACTIVITY_NOT_EXIST);
            return;
        }
        MixRes consume = baseRow.consume;
        var ecResult = consume.consumeCheck(master, null);
        if (!ecResult.ok()) {
            Game.common.notice.message(master, ecResult.getErrormsg());
            Game.common.notice.tipResItem(master, ecResult.getData());
            return;
        }
        if (position < 1 || position > MAX_CARD_NUMBER) {
            Game.common.notice.message(master, LangUtil.tts(80091, "参数非法"));
            return;
        }
        if (tid == 0) {
            Game.common.notice.message(master, LangUtil.tts(80092, "请先选择终极大奖"));
            return;
        }
        if (gotMap.get(position) != null) {
            Game.common.notice.message(master, LangUtil.tts(80093, "该卡片已翻开，不可重复选择"));
            return;
        }
        RewardInfo rewardInfo = randomReward();
        if (rewardInfo == null) {
            Game.common.notice.message(master, LangUtil.tts(80094, "所有奖励均已获得，请进入下一轮"));
            return;
        }
        // Consumption and reward granting happen between setOperation and clearOperation, tagged
        // with the current turn.
        master.cur.op.setOperation(GDOperation.UNIVERSE_BOX_CHOOSE_CARD, this.turn);
        consume.consumeDirect(master, null);
        // 抽中终极大奖时记录次数，并允许进入下一轮
        if (rewardInfo.type == RewardInfo.RewardType.PRIZE.getType()) {
            // The first win of a prize tid stores 1 and later wins increment it.
            countMap.compute(rewardInfo.tid, (k, v) -> v == null ? 1 : ++v);
            goNext = true;
        }
        rewardInfo.reward.add(master, true, 0);
        this.gotMap.put(position, rewardInfo);
        master.cur.op.clearOperation();
        this.noticeUpdate();
        // Full data goes out first, then the single-card result.
        this.noticeCardResp(rewardInfo, position);
        // 全部卡片翻开后自动进入下一轮
        if (gotMap.size() == MAX_CARD_NUMBER) {
            this.goNextTurn(masterPO);
        }
    }

    /**
     * 随机奖励
     */
    private RewardInfo randomReward() {
        RWList rwList = new RWList();
        UniverseBoxBaseRow base = Game.config.universeBox.base.getRowByTime(System.currentTimeMillis());
        if (base == null) {
            return null;
        }
        // 尚未抽中终极大奖时才加入终极大奖
        if (!this.goNext) {
            int prizeGroupId = base.prizeGroupId;
            // 终极大奖
            UniverseBoxPrizeRow prize = Game.config.universeBox.prize.getPrizeRow(prizeGroupId, turn, tid);
            // The prize joins only after addTimes cards are revealed. Example: with addTimes 3,
            // draws one to three see sizes 0 to 2 and exclude it, and the fourth sees 3 and
            // includes it.
            if (prize != null && prize.addTimes <= gotMap.size()) {
                // 按轮次配置的额外权重
                UniverseBoxCheatRow cheat = Game.config.universeBox.cheat.getCheatRow(this.turn);
                if (cheat != null) {
                    // A copy carries the boosted weight, so the shared config row stays unchanged.
                    // Example: weight 10 with addWeight 5 draws at 15.
                    UniverseBoxPrizeRow newPrize = new UniverseBoxPrizeRow();
                    newPrize.reward = prize.reward;
                    newPrize.weight = prize.weight + cheat.addWeight;
                    newPrize.tid = prize.tid;
                    prize = newPrize;
                }
                rwList.add(prize);
            }
        }
        // 普通奖励池
        int turnGroupId = base.turnGroupId;
        List<UniverseBoxRewardRow> rewards = Game.config.universeBox.reward.getRowByTurn(turnGroupId, turn, base.cycleTurns);
        rewards = filterGot(rewards);
        rewards.forEach(rwList::add);
        if (rwList.list.isEmpty()) {
            return null;
        }
        // setup runs once all entries are added and before get draws one.
        rwList.setup();
        RWItem item = rwList.get();
        RewardInfo rewardInfo = new RewardInfo();
        // The drawn row's class decides whether the type is ordinary (1) or prize (2).
        if (item instanceof UniverseBoxRewardRow) {
            UniverseBoxRewardRow reward = (UniverseBoxRewardRow) item;
            rewardInfo.type = RewardInfo.RewardType.COMMON.getType();
            rewardInfo.tid = reward.tid;
            rewardInfo.reward = reward.reward;
        } else if (item instanceof UniverseBoxPrizeRow) {
            UniverseBoxPrizeRow reward = (UniverseBoxPrizeRow) item;
            rewardInfo.type = RewardInfo.RewardType.PRIZE.getType();
            rewardInfo.tid = reward.tid;
            rewardInfo.reward = reward.reward;
        }
        return rewardInfo;
    }

    /**
     * 过滤已经获得的奖励
     */
    private List<UniverseBoxRewardRow> filterGot(List<UniverseBoxRewardRow> rewards) {
        if (rewards.isEmpty()) {
            return rewards;
        }
        Set<Integer> gotSet = gotMap.values().stream().filter(rewardInfo -> rewardInfo != null && rewardInfo.type == RewardInfo.RewardType.COMMON.getType())
                .map(rewardInfo -> rewardInfo.tid).collect(Collectors.toSet());
        return rewards.stream().filter(reward -> !gotSet.contains(reward.tid)).collect(Collectors.toList());
    }

    /**
     * Validates against the prize group for the current time, the turn, the tid and this tid's win
     * count. On success it replaces any earlier choice and notifies.
     */
    public void choosePrize(MasterPO masterPO, int tid) {
        EcResult r = isEnable();
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        UniverseBoxBaseRow baseRow = getRow();
        if (baseRow == null) {
            Game.common.notice.message(master, ACTIVITY_NOT_EXIST);
            return;
        }
        if (!Game.config.universeBox.prize.canChoosePrize(Game.config.universeBox.base.getPrizeGroupIdByTime(System.currentTimeMillis()), this.turn, tid, countMap.getOrDefault(tid, 0))) {
            Game.common.notice.message(master, LangUtil.tts(80095, "不能选择该终极大奖"));
            return;
        }
        this.tid = tid;
        this.noticeUpdate();
    }

    /**
     * Requires a chosen prize and goNext. Example: turn 2 becomes 3 with an empty board, no prize
     * chosen and goNext false, while countMap is kept.
     */
    public void goNextTurn(MasterPO masterPO) {
        EcResult r = isEnable();
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        UniverseBoxBaseRow baseRow = getRow();
        if (baseRow == null) {
            Game.common.notice.message(master, ACTIVITY_NOT_EXIST);
            return;
        }
        if (this.tid == 0 || !this.goNext) {
            Game.common.notice.message(master, LangUtil.tts(80096, "无法进入下一轮"));
            return;
        }
        int newTurn = turn + 1;
        this.clear(false);
        this.turn = newTurn;
        this.noticeUpdate();
    }

    /**
     * Adds one dropNum.get().num per full dropInterval contained in times, summed into one prop
     * item. Example: times 25 with interval 10 adds two values. Below one interval the item is
     * added with count 0. A disabled activity yields an empty bundle.
     */
    public MixRes buildDropReward(final int times) {
        var reward = new MixRes();
        if (this.isEnable().ok()) {
            var dropRow = this.getRow();
            int total = 0;
            for (int i = 0; i < times / dropRow.dropInterval; ++i) {
                total += dropRow.dropNum.get().num;
            }
            reward.addItem(new MixResItem(GDObj.Type.PROP, dropRow.dropItem, total));
        }
        return reward;
    }

    @JsonIgnore
    public UniverseBoxBaseRow getRow() {
        // Looks up the row by the stored activityId, unlike randomReward, which uses the current
        // time.
        return Game.config.universeBox.base.get(this.activityId);
    }

    public void noticeUpdate() {
        new UniverseBoxDataResp(master).sendNow(master);
    }


    public void noticeCardResp(RewardInfo rewardInfo, int position) {
        new UniverseBoxChooseCardResp(new RewardPositionInfo(rewardInfo, position)).sendNow(master);
    }
}
