/*
 * Tracks a player's progress in a turn-based reward activity. Configured events raise times
 * through addToRecords, and getReward requires times to reach the chosen reward's cost before it
 * marks the tid in gotMap and grants the reward. Once as many rewards are claimed as the turn has,
 * checkGot subtracts the turn's highest cost from times, clears gotMap and advances turn. A new
 * activity id resets times, gotMap and turn.
 */
package com.rennorex.tcg.game.activity.cycle.themorethebetterplus.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.themorethebetterplus.msg.TheMoreTheBetterPlusDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.two.row.TheMoreTheBetterPlusBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.two.row.TheMoreTheBetterPlusRewardRow;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "召唤福利数据")
public class TheMoreTheBetterPlusPO extends CycleActivityBase {

  /**
   * Reward costs are compared against this count, and the turn's top cost is subtracted from it
   * when a turn ends.
   */
  @MongoMark
  @ApiField(note = "当前轮抽奖次数")
  public int times;

  @MongoMark
  @ApiField(note = "当前轮数")
  public int turn;

  /**
   * Keyed by reward tid; holds only the current turn's claims and is cleared when the turn
   * advances or the activity changes.
   */
  @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
  @ApiField(
      note = "当前轮已经领取的奖励",
      keyClass = Integer.class,
      valueClass = Boolean.class
  )
  public Map<Integer, Boolean> gotMap;

  @Override
  public int getFuncId() {
    return 0x4b00;
  }

  @Override
  public void initialize(MasterPO master) {
    super.initialize(master);
    if (this.gotMap == null) {
      this.gotMap = new HashMap<>();
    }
    // Turns count from 1, and getReward rejects a turn below 1, so a stored 0 is raised here.
    if (this.turn == 0) {
      this.turn = 1;
    }
  }

  @Override
  public void update() {
    super.update();
    this.updateActivity(Game.activity.theMoreTheBetterPlus.getActivityId(), false);
    // Running checkGot on each update lets a fully claimed turn advance without a new claim.
    TheMoreTheBetterPlusBaseRow base = this.getBase();
    if (base != null) {
      this.checkGot(base.rewardGroup);
    }
  }

  public void updateActivity(int newActivityId, boolean send) {
    if (this.activityId == newActivityId) return;
    this.activityId = newActivityId;
    times = 0;
    gotMap.clear();
    this.turn = 1;
    if (send) noticeUpdate();
  }

  public void addToRecords(long value) {
    TheMoreTheBetterPlusBaseRow base = this.getBase();
    if (base == null) {
      return;
    }
    this.times += value;
    noticeUpdate();
  }

  public void getReward(int tid) {
    EcResult r = this.isEnable();
    if (!r.ok()) {
      Game.common.notice.message(this.master, r.getErrormsg());
      return;
    }
    TheMoreTheBetterPlusBaseRow base = this.getBase();
    if (base == null) {
      Game.common.notice.message(this.master, LangUtil.tts(0x138b4, "活动不存在"));
      return;
    }
    TheMoreTheBetterPlusRewardRow reward =
        Game.config.cycleActivityTwo.plusReward.get(tid);
    // The tid must exist and belong to the current row's reward group; otherwise the not-found
    // notice is sent.
    if (this.turn < 1
        || tid < 1
        || reward == null
        || base.rewardGroup != reward.rewardGroup) {
      Game.common.notice.message(this.master, LangUtil.tts(0x13894, "奖励不存在"));
      return;
    }
    if (!Game.config.cycleActivityTwo.plusReward.checkTurn(this.turn, reward)) {
      Game.common.notice.message(this.master, LangUtil.tts(0x13894, "奖励不存在"));
      return;
    }
    // An earlier claim and a cost above the current times both report the same already-claimed
    // notice.
    if (this.ifGot(tid) || !this.canGot(base.rewardGroup, this.turn, tid)) {
      Game.common.notice.message(this.master, LangUtil.tts(0x13a6c, "已领过奖励"));
      return;
    }
    this.gotMap.put(tid, true);
    // The grant and its dialog run between setOperation and clearOperation, so they are tagged
    // with this operation and the current turn.
    this.master.cur.op.setOperation(GDOperation.THE_MORE_THE_BETTER_PLUS_REWARD, this.turn);
    reward.reward.add(this.master, true, 0);
    Game.common.notice.dialogReward(this.master, reward.reward);
    this.master.cur.op.clearOperation();
    // Runs after the claim is recorded, so claiming the last reward of a turn moves the player
    // straight to the next turn.
    checkGot(base.rewardGroup);
    this.noticeUpdate();
  }

  private void checkGot(int rewardGroup) {
    List<TheMoreTheBetterPlusRewardRow> turnRewards =
        Game.config.cycleActivityTwo.plusReward.getTurnRewards(rewardGroup, this.turn);
    // Every reward of this turn is claimed: pay the turn's highest cost and move to the next turn.
    if (turnRewards.size() <= this.gotMap.size()) {
      this.gotMap.clear();
      int maxTimes = 0;
      // Example: turn rewards costing 10, 30 and 50 with times 55 leave times 5 and move to the
      // next turn; times 40 would give -10, which is clamped to 0. A turn with no reward rows has
      // size 0, which never exceeds the map size, so that turn always advances.
      for (TheMoreTheBetterPlusRewardRow reward : turnRewards) {
        if (reward.times > maxTimes) {
          maxTimes = reward.times;
        }
      }
      this.times -= maxTimes;
      this.times = Math.max(this.times, 0);
      this.turn++;
    }
  }

  private boolean canGot(int rewardGroup, int turn, int tid) {
    int costTimes = Game.config.cycleActivityTwo.plusReward.timesCostByTurnAndTid(rewardGroup, turn, tid);
    // A negative cost from the lookup counts as not claimable.
    if (costTimes < 0) {
      return false;
    }
    if (costTimes <= this.times) return true;
    return false;
  }

  private boolean ifGot(int tid) {
    return this.gotMap.getOrDefault(tid, false);
  }

  @Override
  public long getStartTime() {
    TheMoreTheBetterPlusBaseRow row = this.getBase();
    if (row == null) return 0;
    return row.startTime;
  }

  @JsonIgnore
  private TheMoreTheBetterPlusBaseRow getBase() {
    return Game.config.cycleActivityTwo.plusBase.get(this.activityId);
  }

  public void noticeUpdate() {
    new TheMoreTheBetterPlusDataResp(this.master).sendNow(this.master);
  }
}
