/*
 * Holds the subordinate heroes seated on one hero, keyed by slot, and enforces the rules for
 * changing them. initialize must run after loading to attach the owning hero and player, which on,
 * off, posCheck and getPAP rely on. Seating sets the candidate's fetter lock flag and removal
 * clears it, with yoke state and lock changes notified. After that, on always recomputes the
 * player's power, and off does so only when asked.
 */
package com.rennorex.tcg.game.hero.fetter.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.hero.HeroBaseRow;
import com.rennorex.tcg.game.config.res.hero.fetter.row.FetterPosRow;
import com.rennorex.tcg.game.config.res.hero.fetter.row.FetterStarRow;
import com.rennorex.tcg.game.hero.fetter.FetterOnPAP;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.util.base.MapTools;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "英雄身上的副将信息")
public class FetterOnPO implements IMongoPO {
    /**
     * Owner and master are runtime back-links, excluded from JSON and set only by initialize.
     */
    @JsonIgnore
    private HeroPO owner;
    @JsonIgnore
    private MasterPO master;

    @ApiField(note = "英雄身上的副将", description = "Map<栏位, 副将>", keyClass = Byte.class, valueClass = FetterPO.class)
    @MongoMark(keyClass = Byte.class, elementClass = FetterPO.class)
    public Map<Byte, FetterPO> map;

    /** 初始化 */
    public void initialize(HeroPO owner, MasterPO master) {
        this.owner = owner;
        this.master = master;
        // Ensures a map exists so the other methods need no null checks.
        if (map == null) {
            map = new HashMap<>();
        }
    }

    public FetterOnPO() {
    }

    @JsonIgnore
    public FetterOnPAP getPAP() {
        // Built fresh from the current slots on each call.
        return new FetterOnPAP(this, owner.getTpl().protoId);
    }

    /** 穿副将
     *  只能穿没穿过副将的英雄身上
     */
    public EcResult<FetterPO> on(byte pos, String _idHex) {
        EcResult<FetterPO> r = new EcResult<>();
        HeroPO hero = master.heros.getItem(_idHex);
        if (hero == null) {
            return r.fail(LangUtil.tts(80343, "副将不存在"));
        }
        // A hero cannot be seated on itself, and any hero whose lock reports locked is refused.
        if (hero == owner || hero.lock.locked()) {
            return r.fail(LangUtil.tts(80344, "副将已被锁定"));
        }
        // A candidate that has subordinates of its own is refused, so seating never nests.
        if (hero.fetter.map.size() > 0) {
            return r.fail(LangUtil.tts(80345, "请先卸下副将"));
        }
        r = posCheck(pos, hero.getTpl());
        if (!r.ok()) {
            return r;
        }
        // 如果栏位有位置, 卸下原来的位置
        if (map.get(pos) != null) {
            // The current occupant is released without recomputing power, since power is
            // recomputed once after the new hero is written.
            r = off(pos, false);
            if(!r.ok()){
                return r;
            }
        }
        // 写入新的副将
        FetterPO fetter = new FetterPO(hero);
        map.put(pos, fetter);

        hero.lock.fetter = true;
        master.yoke.updateAndNotify();
        hero.lock.noticeUpdate();
        master.power.updatePower(1001);
        r.setData(fetter);
        return r.success();
    }

    /** 脱副将 */
    public EcResult off(byte pos, boolean updatePower){
        EcResult r = new EcResult();
        //查询副将
        FetterPO fetter = map.get(pos);
        if(fetter == null){
            return r.fail(LangUtil.tts(80343,"副将不存在"));
        }
        // If the seated hero no longer exists, only the slot entry is removed.
        HeroPO hero = master.heros.getItem(fetter.heroIdHex);
        if(hero != null) {
            hero.lock.fetter = false;
            master.yoke.updateAndNotify();
            hero.lock.noticeUpdate();
        }
        map.remove(pos);

        if (updatePower) {
            master.power.updatePower(1001);
        }
        return r.success();
    }

    /** 脱羁绊 */
    public void offAll() {
        // Releases every seated hero and empties the map; unlike off, it does not refresh yoke
        // state or recompute power.
        map.values().forEach((fetter) -> {
            HeroPO fetterHero = master.heros.getItem(fetter.heroIdHex);
            if (fetterHero != null) {
                fetterHero.lock.fetter = false;
                fetterHero.lock.noticeUpdate();
            }
        });
        map.clear();
    }

    /**
     * Checks slot and candidate against config. Example: owner star 5 and posStar 4 open the slot;
     * if the star row for 5 allows 3 to 5, a 4-star candidate passes, then type 1 needs the slot
     * value to equal its camp and type 2 its proto id; other types fail.
     */
    private EcResult posCheck(byte pos, HeroBaseRow heroBaseRow) {
        EcResult r = new EcResult();
        //查询this英雄栏位配置
        FetterPosRow posRow = Game.config.fetter.pos.getRow(owner.getTpl().protoId, pos);
        if (posRow == null) {
            return r.fail(LangUtil.tts(80338, "穿戴栏位不存在"));
        }
        //判断当前栏位是否可以穿戴副将
        int star = owner.getTpl().star;
        if (star < posRow.posStar) {
            return r.fail(LangUtil.tts(80346, "栏位未开放"));
        }
        //对应栏位可以穿戴副将的最低星级
        FetterStarRow starRow = Game.config.fetter.star.getRowByStar(star);
        if (starRow == null) {
            return r.fail(LangUtil.tts(80347, "副将星级配置不存在"));
        }
        if (heroBaseRow.star < starRow.fetterStarMin || heroBaseRow.star > starRow.fetterStarMax) {
            return r.fail(LangUtil.tts(80348, "副将星级不满足条件"));
        }
        //判断副将是否满足栏位穿戴条件
        switch (posRow.type) {
            case 1:
                if (posRow.value == heroBaseRow.camp) {
                    return r.success();
                } else {
                    return r.fail(LangUtil.tts(80349, "副将阵营有误"));
                }
            case 2:
                if (posRow.value != heroBaseRow.protoId) {
                    return r.fail(LangUtil.tts(80350, "副将原型ID有误"));
                } else {
                    return r.success();
                }
        }
        return r.fail(LangUtil.tts(80351, "副将栏位配置有误"));
    }

    /**
     * The map is deep-cloned, then initialize attaches the same owner and master and keeps the
     * cloned map because it is non-null.
     */
    public FetterOnPO copy() {
        FetterOnPO cp = new FetterOnPO();
        cp.map = MapTools.cloneDeep(map);
        cp.initialize(owner, master);
        return cp;
    }
}
