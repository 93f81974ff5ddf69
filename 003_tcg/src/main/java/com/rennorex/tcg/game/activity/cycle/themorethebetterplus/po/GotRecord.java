/*
 * Pairs a turn number with a reward tid as two Mongo-marked fields, with a no-argument constructor
 * alongside the two-field one.
 */
package com.rennorex.tcg.game.activity.cycle.themorethebetterplus.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;

@ApiClass(note = "奖励记录")
public class GotRecord {
  @ApiField(note = "轮次")
  @MongoMark
  public int turn;

  @ApiField(note = "奖励tid")
  @MongoMark
  public int tid;

  public GotRecord() {}

  public GotRecord(int turn, int tid) {
    this.turn = turn;
    this.tid = tid;
  }
}
