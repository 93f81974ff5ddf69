/*
 * Holds one side of a fight: a FightTeam (ft) with the live fighters, a PlaySide (ps) with the
 * side's script data, and the sa flag. copy builds a new side from the copies of both parts.
 * msFill makes sure the master snapshot and profile exist and have a name, which setRandomName
 * needs. isRobot reads ps.unreal, which the builders set for sides made from config or a single
 * hero.
 */
package com.rennorex.tcg.play.part;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.config.d.GDFight;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.master.po.ProfilePO;
import com.rennorex.tcg.game.util.random.RandomName;

import org.apache.commons.lang3.StringUtils;

/**
 * 战斗一方
 */

@ApiClass(
        note = "战斗一方",
        description = "不能入库，只做战斗的临时数据"
)
public class FightSide implements IMongoPO {

    @ApiField(
            note = "是否是超级账户",
            description = "超级账户将可以跳过许多游戏业务逻辑验证环节,主要用于跑机器人"
    )
    public boolean sa = false;

    @ApiField(note = "战斗队伍")
    @MongoMark
    public FightTeam ft;

    @ApiField(note = "剧本一方")
    @MongoMark
    public PlaySide ps;

    public FightSide() {
    }

    /**
     * @param team 敌我团队(1/2)
     */
    public FightSide(byte team) {
        // This constructor fills both parts. The no-argument constructor leaves ft and ps null,
        // and copy, isRobot and setRandomName read them without a null check.
        ft = new FightTeam(team);
        ps = new PlaySide();
    }

    public FightSide(FightTeam ft, PlaySide ps) {
        this.ft = ft;
        this.ps = ps;
    }

    /**
     * @return 一方的复本
     */
    public FightSide copy() {
        FightSide cp = new FightSide();
        cp.sa = this.sa;
        cp.ft = this.ft.copy();
        cp.ps = this.ps.copy();
        return cp;
    }

    /**
     * 设置默认名称
     */
    public void msFill(String profileName) {
        // Each missing level is created in order, so the name assignment below never reaches a
        // null. An existing non-blank name is kept and profileName is ignored.
        if (ps.ms == null) {
            ps.ms = new MasterSnapshotPO();
        }
        if (ps.ms.profile == null) {
            ps.ms.profile = new ProfilePO();
        }
        if (StringUtils.isBlank(ps.ms.profile.name)) {
            ps.ms.profile.name = profileName;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("■■■■■一方:");
        // toString accepts a null ft, and StringBuilder prints a null ps as "null".
        if (ft != null) {
            sb.append(GDFight.Team.name(ft.team));
        } else {
            sb.append("null");
        }
        sb.append("■■■■■  ");
        sb.append(ps);
        sb.append("\n");
        sb.append(ft);
        return sb.toString();
    }

    /**
     * @return 是否CPU机器人
     */
    public boolean isRobot() {
        return ps.unreal;
    }

    /**
     * 生成随机名字
     */
    public void setRandomName() {
        // Needs ps, ps.ms and ps.ms.profile to be non-null; call msFill first when they may be
        // missing.
        ps.ms.profile.name = RandomName.buildName(ps.ms.profile.gender);
    }
}
