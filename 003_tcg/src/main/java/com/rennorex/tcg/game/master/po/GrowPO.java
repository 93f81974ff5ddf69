/*
 * Keeps a master's level and the experience carried toward the next level. addExp works out how
 * many levels the combined experience reaches, subtracts their cost, and passes the gain to
 * levelUp. levelUp grants the rewards for each level passed, tells the client, and refreshes
 * feature unlocks, history and listeners. Every addExp call ends by sending the new experience and
 * level to the client.
 */
package com.rennorex.tcg.game.master.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.base.MsgSending;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.master.MasterLevelRow;
import com.rennorex.tcg.game.master.msg.ExpLevelResp;
import com.rennorex.tcg.game.master.msg.LevelUpRewardResp;

@ApiClass(note = "主角成长数据", description = "主角经验等级")
public class GrowPO extends MPO {

    @MongoMark
    @ApiField(note = "冒险等级")
    public int level;

    @MongoMark
    @ApiField(note = "主角经验值")
    public long exp;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (this.level < 1) {
            this.level = 1;
        }
        if (this.exp < 0) {
            this.exp = 0;
        }
    }

    public void addExp(long add) {
        this.addExp(add, true);
    }

    /**
     * noticeRewardNow decides whether the level-up reward message goes out at once or is held on
     * the connection for later.
     */
    public void addExp(long add, boolean noticeRewardNow) {
        int tarLevel = level;
        long expToCost = this.exp + add;
        long upToCost = 0;
        //不用一个个加，直接看累计经验能升到什么程度
        MasterLevelRow tpl = Game.config.master.level.getByLevel(tarLevel);
        // Climbs while below level 200 and the remaining experience covers the current row's cost;
        // a negative cost stops it. Example: level 5, exp 30, add 100, costs 80 then 100. The 130
        // pays 80 to reach level 6, and the remaining 50 cannot pay 100, so exp ends at 50 and
        // levelUp(1) runs.
        while (tarLevel < 200 && expToCost > 0 && expToCost >= tpl.upExp && tpl.upExp >= 0) {
            upToCost += tpl.upExp;
            expToCost -= tpl.upExp;
            tarLevel += 1;
            tpl = Game.config.master.level.getByLevel(tarLevel);
        }
        //升级了就要发放奖励， levelUp 里面会通知前端
        if (tarLevel > level) {
            this.exp += add;
            this.exp -= upToCost;
            levelUp(tarLevel - this.level, noticeRewardNow);
        } else {
            //没有升级的话，直接增加经验就完事了
            this.exp += add;
        }
        //通知前端经验等级变化
        this.noticeUpdate();
    }

    public void levelUp(int add) {
        this.levelUp(add, true);
    }

    public void levelUp(int add, boolean noticeRewardNow) {
        LevelUpRewardResp msg = new LevelUpRewardResp();
        msg.levelOld = this.level;
        this.level += add;
        msg.levelNow = this.level;
        MixRes reward = new MixRes();
        // Rewards come from the row of each level left behind, so going from 5 to 7 adds rows 5
        // and 6; rows with no reward add nothing.
        for (int lv = msg.levelOld; lv < msg.levelNow; lv++) {
            MasterLevelRow tpl = Game.config.master.level.getByLevel(lv);
            if (tpl.reward != null) {
                reward.addList(tpl.reward);
            }
        }
        //真正地给主角加上
        MsgSending sending = new MsgSending();
        reward.add(this.master, true, 4, sending);
        sending.send(this.master, true);
        msg.reward = reward;
        if (noticeRewardNow) {
            msg.sendNow(this.master);
        } else {
            this.master.cur.cc().addHold(msg);
        }
        //功能自动启用，这里会根据主角当前等级自动刷一下功能开启情况
        this.master.system.func.check();
        this.master.history.action.levelChange(this.level);
        //触发监听
        this.afterLevelUp();
    }

    private void afterLevelUp() {
        this.master.listener.onLevelChange(this.level);
    }

    public void noticeUpdate() {
        new ExpLevelResp(this.master).sendNow(this.master);
    }

    @Override
    public String toString() {
        return "lv." + level;
    }

    public GrowPO copy() {
        GrowPO cp = new GrowPO();
        cp.level = this.level;
        cp.exp = this.exp;
        return cp;
    }

}
