/*
 * Holds one side's battle background, made of one SideHeroBg per hero built from a MasterPO and
 * marked for Mongo persistence. readFrom fills the hero list, copy duplicates every entry, and
 * getHeroExSkills finds a hero's extra skill ids by its hex id.
 */
package com.rennorex.tcg.play.bg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "一方背景")
public class SideBg implements IMongoPO{
    private static Logger logger = LoggerFactory.getLogger(SideBg.class);

    @ApiField(note = "版本",description = "暂时没有啥用，预留而已")
    @MongoMark
    public int version;

    @ApiField(note="基于每个英雄的背景介绍",valueClass = SideHeroBg.class)
    @MongoMark(elementClass = SideHeroBg.class)
    public List<SideHeroBg> heros;

    /** 从master节点读取一方背景 */
    public SideBg readFrom(MasterPO master,List<HeroPO> heroList) {
        // The version is set even when master is null, and in that case heros keeps its old value,
        // which is null on a new instance.
        version = 1;
        if(master==null){
            return this;
        }
        heros = new ArrayList<>();
        // Hero order follows heroList. A null heroList with a non-null master throws a
        // NullPointerException here.
        for(HeroPO hero:heroList){
            SideHeroBg shb = new SideHeroBg().readFrom(master,hero);
            heros.add(shb);
        }
        return this;
    }

    public SideBg copy(){
        // The copy always gets a non-null list, even when the source's heros is null. Each entry
        // is copied through SideHeroBg.copy.
        SideBg cp = new SideBg();
        cp.heros = new ArrayList<>();
        if(heros!=null){
            for(SideHeroBg shb:heros){
                cp.heros.add(shb.copy());
            }
        }
        return cp;
    }

    /**
     * 获取英雄的额外技能
     */
    public List<Integer> getHeroExSkills(String heroIndex) {
        if (null != heros) {
            for (SideHeroBg sh: heros) {
                // StringUtils.equals is null-safe and the first match wins. The hero's own list is
                // returned, so changes by the caller show up in this background. The method
                // returns null when there is no list or no match.
                if (StringUtils.equals(sh.heroIdHex, heroIndex)) {
                    return sh.extendSkills;
                }
            }
        }
        return null;
    }
}
