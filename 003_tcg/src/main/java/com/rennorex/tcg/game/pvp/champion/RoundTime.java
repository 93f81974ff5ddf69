/*
 * Saved timestamps for one tournament round, filled in by ChampionTimeTable.parseTime. getTime
 * maps periods 1 to 4 onto them in order.
 */
package com.rennorex.tcg.game.pvp.champion;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;

@ApiClass(note = "冠军赛每一回合的具体时间")
public class RoundTime {
  @ApiField(note = "回合")
  @MongoMark
  public int round;

  @ApiField(note = "回合开始时间")
  @MongoMark
  public long roundStartTime;

  @ApiField(note = "下注开始时间")
  @MongoMark
  public long betStartTime;

  @ApiField(note = "比赛开始时间")
  @MongoMark
  public long gameStartTime;

  @ApiField(note = "回合结束时间")
  @MongoMark
  public long roundEndTime;

  /**
   * 获取阶段对应的时间
   * @param period 阶段
   */
  public long getTime(int period) {
    switch (period) {
      // 回合开始时间
      case 1:
        return roundStartTime;
      // 下注开始时间
      case 2:
        return betStartTime;
      // 比赛开始时间
      case 3:
        return gameStartTime;
      // 回合结束时间
      case 4:
        return roundEndTime;

      // Any other period gives 0, which ChampionTimeTable stores as checkTime and which stops
      // further advances.
      default:
        return 0;
    }
  }
}
