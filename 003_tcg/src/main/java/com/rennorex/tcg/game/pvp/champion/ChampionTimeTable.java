/*
 * Keeps the schedule of one champion session, saved as part of its ChampionSPO parent. onStart
 * builds each round's timestamps from the round config, starting at the given time, sets round 1,
 * period 0, and computes checkTime. tick compares the clock with checkTime; once it is reached,
 * the period advances (wrapping to period 1 of the next round), the parent is told, checkTime is
 * recomputed and every online player gets the new state. When the schedule has no time for the
 * next step, checkTime becomes 0 and tick does nothing more.
 */
package com.rennorex.tcg.game.pvp.champion;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.StdPO;
import com.rennorex.tcg.game.config.d.GDChampion;
import com.rennorex.tcg.game.config.pvp.champion.row.ChampionRoundRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pvp.champion.msg.CurrentPeriodResp;
import com.rennorex.tcg.game.pvp.champion.spo.ChampionSPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "冠军赛的时刻表")
public class ChampionTimeTable extends StdPO<ChampionSPO> {
  @ApiField(note = "赛季", description = "每开一次冠军赛加1")
  @MongoMark
  public int season;

  @ApiField(note = "当前的回合数")
  @MongoMark
  public int round;

  @ApiField(note = "当前的阶段", description = "参考GDChampion中的Period定义")
  @MongoMark
  public byte period;

  @ApiField(note = "每回合具体的时间", valueClass = RoundTime.class)
  @MongoMark(elementClass = RoundTime.class)
  public List<RoundTime> times;

  @ApiField(note = "下次检测时间", description = "就是当前阶段结束的时间")
  @MongoMark
  public long checkTime;

  @Override
  public void initialize(ChampionSPO spo) {
    super.initialize(spo);
    // Loaded records may lack the list; parseTime and onOver both clear it, so it must exist.
    if (times == null) {
      times = new ArrayList<>();
    }
  }

  /**
   * 开始冠军赛
   */
  public void onStart(long startTime) {
    parseTime(startTime);
    round = 1;
    period = (byte)0;
    resetCheckTime();
    // Season only ever rises; onOver leaves it as it is.
    season ++;
  }

  /**
   * 结束冠军赛
   */
  public void onOver() {
    round = 0;
    period = (byte)0;
    times.clear();
  }

  /**
   * 解析时间
   */
  private void parseTime(long startTime) {
    times.clear();
    // Example: from start T with embattle 60000, bet 120000 and game 30000, the round starts at T,
    // betting at T+60000, the game at T+180000 and the end at T+210000. The next round starts at
    // T+211000, after a 1000 ms gap.
    for (ChampionRoundRow row : Game.config.champion.round.getList()) {
      RoundTime time = new RoundTime();
      time.round = row.round;
      time.roundStartTime = startTime;
      startTime += row.embattleTime;
      time.betStartTime = startTime;
      startTime += row.betTime;
      time.gameStartTime = startTime;
      startTime += row.gameTime;
      time.roundEndTime = startTime;
      startTime += 1000;
      times.add(time);
    }
  }

  /**
   * 安排到下一个阶段
   */
  private void toNextPeriod() {
    // 先进入下一个阶段
    period ++;

    // 如果到头了, 那就进入下一轮
    if (!GDChampion.Period.isValied(period)) {
      // An invalid period wraps to period 1 of the next round. The parent is then notified before
      // checkTime is refreshed and the broadcast goes out.
      period = 1;
      round ++;
    }

    // 通知外面状态变更
    parent.onPeriodChange(round, period);
    // 刷新检测时间
    resetCheckTime();
    // 通知全服当前状态
    noticeUpdateAll();
  }

  /**
   * 计算下一个状态时间
   */
  public long getCheckTime() {
    // Right after onStart the period is 0, so the first target is period 1 of round 1, that
    // round's roundStartTime.
    int nextPeriod = period + 1;
    int nextRound = round;
    if (!GDChampion.Period.isValied(nextPeriod)) {
      nextPeriod = 1;
      nextRound ++;
    }

    for (RoundTime time : times) {
      if (time.round == nextRound) {
        return time.getTime(nextPeriod);
      }
    }

    // Past the last configured round, or with an empty list, 0 is returned; tick reads 0 as
    // nothing left to wait for.
    return 0;
  }

  /**
   * 刷新检测时间
   */
  public void resetCheckTime() {
    checkTime = getCheckTime();
  }

  /**
   * 主程序cron
   */
  public void tick() {
    // A checkTime of 0 stops the schedule from advancing.
    if (checkTime == 0) {
      return;
    }

    long now = System.currentTimeMillis();
    // Only one step is taken per tick. If several boundaries have passed, later ticks catch up one
    // period at a time.
    if (now >= checkTime) {
      toNextPeriod();
      return;
    }
  }

  /**
   * 通知当前状态给单个人
   */
  public void noticeUpdate(MasterPO master) {
    // Sends this time table to one player straight away.
    new CurrentPeriodResp(this).sendNow(master);
  }

  /**
   * 给全服通知当前状态
   */
  public void noticeUpdateAll() {
    // Calls noticeUpdate for each online player.
    Game.master.holder.activeForOnline(this::noticeUpdate);
  }
}
