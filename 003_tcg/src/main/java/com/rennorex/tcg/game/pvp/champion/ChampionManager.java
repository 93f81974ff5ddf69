/*
 * Runs the champion tournament. On initialize it loads the saved status from the key-value store
 * (or makes a new one), initializes it and checks whether today's session should be scheduled.
 * Each tick, gated by an interval counter, it advances the status's time table, and it saves the
 * status on shutdown. start runs one fight between two sides with fixed team numbers, pushes its
 * times back by the betting window, settles a winner and stores the play record. checkOpen runs
 * again on every day change, so a session can be scheduled on a later day without a restart.
 */
package com.rennorex.tcg.game.pvp.champion;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.time.IntervalCounter;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDChampion;
import com.rennorex.tcg.game.pvp.champion.spo.ChampionSPO;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.proce.play.PlayCtx;
import com.rennorex.tcg.play.proce.play.PlayPO;
import com.rennorex.tcg.play.proce.play.PlayStory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 冠军赛管理
 */
@ApiClass(note = "冠军赛管理")
public class ChampionManager extends StdModule {
  private static Logger logger = LoggerFactory.getLogger(ChampionManager.class);

  @ApiField(note = "冠军赛系统状态")
  @MongoMark
  public ChampionSPO status;

  private IntervalCounter trigger;

  @Override
  protected void initializeSelf() {
    status = Game.db.kv.find("champion", ChampionSPO.class);
    // No saved record yet, as on a first run, so start from an empty status.
    if (status == null) {
      status = new ChampionSPO();
    }
    status.initialize();
    // Runs only after status.initialize, so onStart acts on a fully set-up status.
    checkOpen();

    // The counter is created last; until it exists tickSelf returns at its null check.
    trigger = new IntervalCounter(1);
  }

  @Override
  protected void onShutdownSelf() {
    save();
  }

  private void save() {
    Game.db.kv.save(status);
  }

  @Override
  protected void tickSelf() {
    // Most ticks stop here; only ticks where the counter fires go on to the status.
    if (trigger == null || !trigger.trigger()) {
      return;
    }

    if (status == null) {
      return;
    }

    // With no time table there is no schedule to advance.
    if (status.timeTable == null) {
      return;
    }
    status.tick();
  }

  /**
   * 启动战斗
   * @param round 回合
   * @param betTime 竞猜时长
   * @param sideA  A队玩家
   * @param sideB  B队玩家
   * @return PlayPO
   */
  public EcResult<PlayPO> start(int round, long betTime, FightSide sideA, FightSide sideB) {
    EcResult<PlayPO> r = new EcResult<>();
    // 新建战斗上下文
    PlayCtx ctx = new PlayCtx();
    // The same func id 9000 is used again for the story and the expiry time, so the three must
    // stay in step.
    ctx.handleFunc(9000);

    // 固定队伍, A为1队, B为2队
    sideA.ft.updateTeam((byte) 1);
    sideB.ft.updateTeam((byte) 2);

    try {
      // If the fight throws, a localized failure is returned and nothing is written to the play
      // store.
      ctx.start(sideA, sideB);
    } catch (Exception e) {
      logger.error("冠军赛战斗发生异常", e);
      return r.fail(LangUtil.tts(80256,
          "冠军赛战斗发生异常"));
    }

    // 生成战斗ID, 并入库
    ctx.po.genId();
    ctx.po.story = new PlayStory();
    ctx.po.story.funcId = 9000;
    ctx.po.story.round = round;

    // 开始和结束时间都推迟竞猜时长
    ctx.po.startTime += betTime;
    ctx.po.endTime += betTime;
    // 计算赢家
    ctx.po.winner = calWinner(ctx.po);
    // 更新到期时间
    ctx.handleExpiredTime(9000);

    // 保存数据库
    Game.db.play.save(ctx.po);

    r.setData(ctx.po);

    return r.success();
  }

  /**
   * 计算赢家
   */
  private byte calWinner(PlayPO play) {
    // A winner the fight already set is kept; only an undecided fight falls back to total damage.
    if (play.winner != 0) {
      return play.winner;
    }

    long damageA = 0;
    for (HeroFighter hero : play.teamEnd.a.heros) {
      damageA += hero.performance.damage;
    }

    long damageB = 0;
    for (HeroFighter hero : play.teamEnd.b.heros) {
      damageB += hero.performance.damage;
    }

    // Ties go to side A: 500 damage against 500 gives winner 1.
    if (damageA >= damageB) {
      play.winner = 1;
    } else {
      play.winner = 2;
    }

    return play.winner;
  }

  private void checkOpen() {
    // A session is scheduled only on a configured weekday, once the server has been open long
    // enough, and only while today's open time is still ahead. A check after that time does not
    // start a session that day.
    int day = TimeTools.dayOfWeekCn();
    if (!GDChampion.DAY_OF_WEEK.contains(day)) {
      return;
    }
    if (Game.status.getOpenDay() < GDChampion.OPEN_DAY_MIN) {
      return;
    }

    long startTime = TimeTools.getRealTimestamp(GDChampion.OPEN_TIME_STR);
    if (System.currentTimeMillis() < startTime) {
      status.onStart(startTime);
    }
  }

  @Override
  protected void onDaySpanSelf() {
    checkOpen();
  }
}
