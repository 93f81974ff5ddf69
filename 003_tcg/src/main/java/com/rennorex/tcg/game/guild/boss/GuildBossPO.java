/*
 * Holds a guild's boss progress: stages passed, the current boss's remaining health, a timed buff
 * stack and the damage ranking. hurt only lowers health. The stage advances only in prepare: once
 * it sees a kill it moves to the next stage, pays the ranking rewards and loads the new boss's
 * health.
 */
package com.rennorex.tcg.game.guild.boss;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.StdPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.farm.guildBoss.GuildBossCombatRow;
import com.rennorex.tcg.game.guild.po.GuildPO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "公会boss数据")
public class GuildBossPO extends StdPO<GuildPO> {

    private static Logger logger = LoggerFactory.getLogger(GuildBossPO.class);

    @ApiField(note = "排行榜")
    @MongoMark
    public GuildBossRankPO rank;
    @ApiField(note = "已通过第几关")
    @MongoMark
    public int combatNumPass;
    @ApiField(note = "当前boss剩余血量")
    @MongoMark
    public Double curHp;
    @ApiField(note = "buff层数")
    @MongoMark
    public int buffNum;
    @ApiField(note = "buff失效时间")
    @MongoMark
    public long buffInvalidTime;

    @Override
    public void initialize(GuildPO parent) {
        super.initialize(parent);
        // Rows are looked up by combatNumPass + 1, so with 0 stages passed the first row's boss
        // health is loaded.
        if (curHp == null || curHp <= 0) {
            GuildBossCombatRow combatTpl = Game.config.guildBoss.combat.find(combatNumPass + 1);
            if (combatTpl != null) {
                curHp = combatTpl.bossHp;
            }else {
                logger.error("公会BOSS第{}关配置缺失", combatNumPass + 1);
            }
        }
        if (rank == null) {
            rank = new GuildBossRankPO();
        }
        rank.initialize(this);
    }

    // boss已被击杀时进入下一关并发放排行榜奖励，buff过期时清零
    public synchronized EcResult prepare() {
        EcResult r = new EcResult();

        boolean killed = curHp <= 0;
        if (killed) {
            // 检测有没有下一关
            GuildBossCombatRow passRow = Game.config.guildBoss.combat.find(combatNumPass + 1);
            // Without a next row the stage count stays as it is and the lookup below fails. Health
            // then stays at or below zero, so every later prepare ends in the same failure.
            if (passRow != null) {
                combatNumPass++;
            }

            rank.handleReward();

            // 读取下一关数据
            GuildBossCombatRow combatTpl = Game.config.guildBoss.combat.find(combatNumPass + 1);
            if (combatTpl == null) {
                return r.fail(LangUtil.tts(80561, "已挑战完所有章节"));
            }
            curHp = combatTpl.bossHp;
        }
        long now = System.currentTimeMillis();
        // The buff stack is cleared once its expiry time is reached.
        if (now >= buffInvalidTime) {
            buffNum = 0;
        }
        return r.success();
    }

    // 返回值为是否顺利杀掉boss
    public synchronized boolean hurt(double damage) {
        // Health may drop below zero; the kill is only acted on by the next prepare.
        curHp = curHp - damage;
        return curHp <= 0;
    }

    public void buffBought() {
        buffNum++;
        long now = System.currentTimeMillis();

        // 已失效的buff从当前时间开始计时，未失效的在原失效时间上延长
        if (buffInvalidTime < now) {
            buffInvalidTime = now;
        }
        buffInvalidTime += 7200000L;
    }
}
