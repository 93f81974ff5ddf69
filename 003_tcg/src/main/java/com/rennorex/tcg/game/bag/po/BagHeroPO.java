/*
 * Hero bag for one master. Beyond the BagPO hooks it keeps a HeroAction helper, and its update
 * refreshes every hero. It gathers the hero ids locked by fight positions, then sets each hero's
 * fight, replace and limit-change locks, pins the hero's count to 1 and rebuilds capacity. Adding
 * heroes also feeds history counters, the hero introduction record and yoke updates.
 */
package com.rennorex.tcg.game.bag.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.bag.msg.ItemAddResp;
import com.rennorex.tcg.game.bag.msg.hero.HeroAddResp;
import com.rennorex.tcg.game.config.d.GDBag;
import com.rennorex.tcg.game.config.hero.HeroBaseRow;
import com.rennorex.tcg.game.config.item.IBagItemTpl;
import com.rennorex.tcg.game.fight.my.PositionPO;
import com.rennorex.tcg.game.item.hero.HeroAction;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "主角背包 之 英雄")
public class BagHeroPO extends BagPO<HeroPO> {
    /**
     * Created in initialize and kept out of JSON by JsonIgnore.
     */
    @JsonIgnore
    public HeroAction action;
    @MongoMark(elementClass = HeroPO.class)
    @ApiField(note = "所拥有的英雄[英雄背包]", valueClass = HeroPO.class)
    public List<HeroPO> list;

    @Override
    public List<HeroPO> getList() {
        return list;
    }

    @Override
    public void setList(List<HeroPO> value) {
        list = value;
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // Fills capacity only when none was loaded; update later rebuilds it through
        // updateCapacity anyway.
        if (capacity == null)
            this.capacity = GDBag.Capcity.HERO;

        this.action = new HeroAction(master);
    }

    @Override
    public void update() {
        super.update();
        // Ids from every fight position; a hero counts as fight-locked when its hex id is in this
        // set.
        Set<String> record = new HashSet<>();
        for (PositionPO position : master.fight.positions) {
            position.writeLockedHeroId(record);
        }

        for (HeroPO hero : list) {
            hero.update();
            // Lock flags are recomputed on each call, so a hero that leaves a position or slot is
            // unlocked on the next update.
            hero.lock.heroFight = record.contains(hero._idHex);
            hero.lock.heroReplace = StringUtils.equals(hero._idHex, master.res.prophet.replaceTemp.id);
            hero.lock.limitChange = StringUtils.equals(hero._idHex, master.activity.cycle.limitChange.id);
            // Each entry stands for one hero, whatever count was stored.
            hero.num = 1;
        }

        updateCapacity();
    }

    @Override
    protected byte getItemType() {
        return 1;
    }

    @Override
    protected String toItemName(int tid) {
        HeroBaseRow row = Game.config.hero.base.get(tid);
        if (row != null) {
            return row.name + "(" + row.star + "星)";
        }

        return "英雄" + tid;
    }

    @Override
    public IBagItemTpl getItemTpl(int templateId) {
        return Game.config.hero.base.get(templateId);
    }

    @Override
    protected HeroPO createItem(int tid, int num) {
        // num is not passed: each hero is its own instance, and it is updated before it is
        // returned.
        HeroPO item = new HeroPO(master, tid);
        item.update();
        return item;
    }

    @Override
    protected ItemAddResp createItemAddMsg() {
        return new HeroAddResp();
    }

    @Override
    protected void onItemIncrease(int tid, int num) {
        super.onItemIncrease(tid, num);
        HeroBaseRow tpl = Game.config.hero.base.get(tid);
        // Runs after the base handler; it reads camp, star, id and proto id from the hero's
        // template.
        master.history.action.heroCampStarNumUpdate(tpl.camp, tpl.star);
        master.history.action.heroAdded();
        master.history.action.heroStarTotalNum(tpl.star);
        master.show.heroIntroduction.addHero(tpl.id, tpl.protoId);
        master.yoke.updateAndNotify();
    }

    @Override
    public void updateCapacity() {
        // Rebuilt from scratch on each call: the base constant, plus ADD_N per expansion, plus the
        // VIP row's extra. With a base of 100, ADD_N of 10, expandTimes of 3 and an extra of 20,
        // the result is 150.
        this.capacity = GDBag.Capcity.HERO;
        capacity += expandTimes * GDBag.Expand.ADD_N;
        capacity += master.vip.getRow().heroBagExtraCapacity;
    }
}
