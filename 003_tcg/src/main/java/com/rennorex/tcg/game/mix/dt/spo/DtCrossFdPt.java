/*
 * Tracks the live state of one cross-server stronghold: who holds it (a player lineup, with the
 * config monster as fallback), any attack in progress, protection timing, and the reward pending
 * for the holder. setup binds the config row and builds the monster lineup that setPs and clear
 * fall back to. A fight runs through startFight and then stopFight, and isFighting expires a fight
 * after ten minutes. Protection combines a fixed nightly window with a stored end time.
 */
package com.rennorex.tcg.game.mix.dt.spo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IBatchMongoPO;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.mix.dt.DtCrossRow;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.mix.dt.rwd.DtFdPtRwd;
import com.rennorex.tcg.play.param.HpExtend;
import com.rennorex.tcg.play.part.PlaySide;
import com.rennorex.tcg.play.part.PlaySideBuilder;

import java.util.Calendar;

import org.apache.commons.lang3.StringUtils;
import org.bson.types.ObjectId;

@ApiClass(note = "福地据点数据", description = "跨服会持久化它，游戏服不会持久化它")
public class DtCrossFdPt implements IMongoPO, IBatchMongoPO {

    /**
     * 保护开始小时，凌晨0点
     */
    private static final int PRESERVE_HOUR_BEGIN = 0;
    /**
     * 保护结束小时，早上6点
     */
    private static final int PRESERVE_HOUR_END = 6;

    @ApiField(note= "据点ID")
    @MongoMark
    public int id;

    @ApiField(note = "是否被占据")
    @MongoMark
    public boolean hold;

    @ApiField(note = "占据开始时间")
    @MongoMark
    public long holdBeginTime;

    @ApiField(note = "是否战斗中")
    @MongoMark
    public boolean fighting;

    @ApiField(note = "上次发起战斗的时间")
    @MongoMark
    public long lastFightTime;

    @ApiField(note= "保护时间", description = "保护直到这个时间")
    @MongoMark
    public long preserveTime;

    @ApiField(note = "占据人的剧本一方")
    @MongoMark
    public PlaySide ps;

    @ApiField(note = "占据人的血量继承", description = "如果是null，表示满血")
    @MongoMark
    public HpExtend psHpExtend;

    @ApiField(note = "进攻人的剧本一方")
    @MongoMark
    public PlaySide psAttack;

    @ApiField(note = "奖励详情")
    @MongoMark
    public DtFdPtRwd rwd;

    @JsonIgnore
    private DtCrossRow tpl;

    @JsonIgnore
    private PlaySide psMonster;


    /**
     * Supplies the key for IBatchMongoPO writes: the stronghold ID under the field name id.
     */
    public Object getIdValue() {
        return this.id;
    }
    public String getIdFieldName() {
        return "id";
    }

    /**
     * 进行安装
     */
    public void setup(DtCrossRow tpl) {
        this.tpl = tpl;
        // Always resets the stronghold to unheld and to the monster lineup, discarding any earlier
        // ps; an existing rwd is kept.
        this.hold = false;
        this.psMonster = PlaySideBuilder.createBySideInstance(tpl.monsterInsId);
        this.setPs(this.psMonster);
        // init runs on the monster lineup, because setPs has just pointed ps at it and cleared
        // psHpExtend.
        this.ps.init();

        if(this.rwd == null) {
            this.rwd = new DtFdPtRwd();
        }
    }

    public void setPs(PlaySide value) {
        // Null falls back to the monster and keeps the current psHpExtend. A real lineup starts at
        // full HP because psHpExtend is cleared. Before setup, psMonster is null, so passing null
        // leaves ps null.
        if(value == null) {
            this.ps = this.psMonster;
        } else {
            this.ps = value;
            this.psHpExtend = null;
        }
    }

    /**
     * 是否是本服玩家
     */
    public boolean isLocalSrv() {
        // Returns false for a lineup without a snapshot or server info; returns true only when the
        // holder's server code equals this server's code.
        if(this.ps == null || this.ps.ms == null || this.ps.ms.srv == null
                || !StringUtils.equals(this.ps.ms.srv.code, Game.env.srvCode)) {
            return false;
        }
        return true;
    }

    /**
     * 是否在保护时间中
     */
    public boolean isPreserve() {
        Calendar calendar = Calendar.getInstance();
        // Example: at 03:30 local time h is 3, inside 0 to 5, so the stronghold is protected
        // whatever preserveTime holds; at 06:00 h is 6 and only preserveTime counts.
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        // 优先判断时间窗
        if(h >= PRESERVE_HOUR_BEGIN && h < PRESERVE_HOUR_END) return true;
        // 其他保护时间
        long now = System.currentTimeMillis();
        return now < this.preserveTime;
    }
    /**
     * 添加保护时间
     */
    public void addPreserveTime(long addTime) {
        long now = System.currentTimeMillis();
        // An expired or zero end time is rebased to a fresh starting point before the addition, so
        // time already elapsed is not credited; an end time still in the future is simply
        // extended.
        if(this.preserveTime < now) {
            // 基准从现在或者保护窗结束开始
            Calendar calendar = Calendar.getInstance();
            int h = calendar.get(Calendar.HOUR_OF_DAY);
            // Inside the nightly window the base moves to 06:00:00 of the same day. Example:
            // adding one hour at 02:15 gives about 07:00, while adding it at 14:00 gives 15:00.
            if(h >= PRESERVE_HOUR_BEGIN && h < PRESERVE_HOUR_END) {
                // 基准是保护窗结束
                calendar.set(Calendar.HOUR_OF_DAY, PRESERVE_HOUR_END);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
            }
            this.preserveTime = calendar.getTimeInMillis();
        }
        this.preserveTime += addTime;
    }

    /**
     * 当前是否战斗中。如果超过特定时间，我们认为过期了
     */
    public boolean isFighting() {
        if(!this.fighting) return false;
        // 超过十分钟就算过期了
        long now = System.currentTimeMillis();
        // Ten minutes is 600,000 ms. An older fight is treated as abandoned, and its flags are
        // reset here as a side effect, so the stronghold can be attacked again.
        if(now - this.lastFightTime > 1000 * 60 * 10) {
            this.fighting = false;
            this.psAttack = null;
            return false;
        }
        return true;
    }

    /**
     * 开始战斗
     */
    public void startFight(PlaySide attacker) {
        // Overwrites any existing attacker without checking, and restarts the ten-minute timer
        // that isFighting uses.
        this.fighting = true;
        this.psAttack = attacker;
        this.lastFightTime = System.currentTimeMillis();
    }

    /**
     * 结束战斗，并设置被胜利的方法是否需要占据
     */
    public void stopFight(boolean win, boolean needHold) {
        this.fighting = false;
        // 如果进攻方赢了
        if(win && this.psAttack != null) {
            // When needHold is false, ps is left null rather than set to the monster, so the
            // stronghold has no lineup until setPs or clear assigns one.
            if(needHold) {
                // 原来的怪物，踢出去，由玩家进占据
                this.ps = this.psAttack;
                this.psAttack = null;
                this.psHpExtend = null;
                this.hold = true;
                this.holdBeginTime = System.currentTimeMillis();
            } else {
                this.ps = null;
                this.psAttack = null;
                this.psHpExtend = null;
                this.hold = false;
                this.holdBeginTime = 0;
            }
            // 重置奖励
            if(this.rwd == null) {
                this.rwd = new DtFdPtRwd();
            }
            // Any change of holder wipes the pending reward and restarts its collection timer.
            this.rwd.clear();
        }
        // Clears the attacker on every path, including a loss.
        this.psAttack = null;
    }

    /**
     * 拔出据点
     */
    public void drop() {
        // Unlike clear, this leaves ps null rather than the monster, and it keeps preserveTime and
        // lastFightTime.
        this.hold = false;
        this.holdBeginTime = 0;
        this.fighting = false;
        this.ps = null;
        this.psAttack = null;
        this.psHpExtend = null;
        if(this.rwd != null) {
            this.rwd.clear();
        }
    }


    /**
     * 是属于指定的占据人
     */
    public boolean belongs(String masterIdHex) {
        if(this.ps == null) return false;
        if(this.ps.ms == null) return false;
        return StringUtils.equals(this.ps.ms._idHex, masterIdHex);
    }

    /**
     * 获取拥有者ID
     */
    public String getOwnerIdHex() {
        if(this.ps == null) return null;
        if(this.ps.ms == null) return null;
        return this.ps.ms._idHex;
    }

    /**
     * 清除，归零
     */
    public void clear() {
        // Full reset to the monster holder, as done for every stronghold at period settlement; the
        // protection and fight timestamps also go to zero.
        this.ps = this.psMonster;
        this.hold = false;
        this.psHpExtend = null;
        this.psAttack = null;
        if(this.rwd != null) {
            this.rwd.clear();
        }
        this.holdBeginTime = 0;
        this.lastFightTime = 0;
        this.fighting = false;
        this.preserveTime = 0;
    }


    /**
     * Builds a sample stronghold without config or setup, so it has no monster or reward. Only a
     * held sample gets an owner snapshot, whose ID is a freshly generated ObjectId.
     */
    public static DtCrossFdPt demo(int id, boolean hold, String ownerSrvCode, String ownerName, int ownerHeadIcon) {
        DtCrossFdPt pt = new DtCrossFdPt();
        pt.id = id;
        pt.hold = hold;
        if(hold) {
            pt.ps = new PlaySide();
            pt.ps.ms = new MasterSnapshotPO();
            pt.ps.ms.initialize();
            pt.ps.ms._idHex = ObjectId.get().toHexString();
            pt.ps.ms.srv.code = ownerSrvCode;
            pt.ps.ms.profile.name = ownerName;
            pt.ps.ms.profile.headIcon = ownerHeadIcon;
        }
        return pt;
    }
}
