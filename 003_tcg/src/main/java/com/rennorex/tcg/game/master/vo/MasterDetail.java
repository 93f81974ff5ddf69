/*
 * Builds a master's detail view for one formation. It first fills the snapshot fields, then
 * resolves that formation's grid entries into heroes. It adds the guild data and builds the
 * heroes' battle backgrounds from the resolved fighters.
 */
package com.rennorex.tcg.game.master.vo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.guild.po.MyGuildPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.play.bg.SideBg;
import com.rennorex.tcg.play.bg.SideHeroBg;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note="主角详情")
public class MasterDetail extends MasterSnapshotPO {

    @ApiField(note = "功能Id" , description = "当前查看的是哪个阵容")
    public int funcId;


    @ApiField(note= "战斗阵容" , valueClass = HeroPO.class)
    public List<HeroPO>     fighters;

    @ApiField(note= "公会数据")
    public MyGuildPO  guild;

    @ApiField(note= "英雄de战斗背景" , valueClass = SideHeroBg.class)
    public List<SideHeroBg> heroBgList;


    public MasterDetail(MasterPO master ,int functionId) {
        readDetail(master ,functionId);
    }

    public MasterDetail(){}

    /**
     * Returns this so that it can be chained. The constructor that takes arguments delegates here.
     */
    public MasterDetail readDetail(MasterPO master , int functionId) {
        super.read(master);
        this.funcId = functionId;
        var p = master.fight.getPosition(functionId);
        // When the function id has no position, fighters keeps its earlier value: null on a fresh
        // instance, or the old list when the instance is reused. SideBg then reads that value.
        if(p != null){
            fighters = new ArrayList<>();
            // Keeps grid order, so fighters[i] corresponds to grid i of the formation.
            p.grids.forEach(g->{
                HeroPO hero = master.heros.getItem(g._idHex);
                fighters.add(hero);
            });
        }
        guild      = master.guild;
        var sb     = new SideBg().readFrom(master, fighters);
        heroBgList = sb.heros;
        return this;
    }
}
