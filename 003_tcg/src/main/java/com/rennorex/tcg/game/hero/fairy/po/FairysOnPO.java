/*
 * Holds the fairies a hero wears, keyed by slot byte, and moves them between the hero and the
 * master's fairy bag. initialize must run first, since on, off, posCheck and offAll use the owner
 * and master it stores and the map it guarantees. on validates the slot against the fairy config,
 * empties an occupied slot through off, then moves the fairy from bag to map and recomputes power.
 * off and offAll return fairies to the bag, while getSkills and copy read or clone the map.
 */
package com.rennorex.tcg.game.hero.fairy.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.rwd.RewardShow;
import com.rennorex.tcg.game.config.item.fairy.row.FairyBaseRow;
import com.rennorex.tcg.game.config.item.fairy.row.FairyPosRow;
import com.rennorex.tcg.game.hero.fairy.FairysOnPAP;
import com.rennorex.tcg.game.item.fairy.FairyPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.util.base.MapTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@ApiClass(note = "英雄身上的仙器们")
public class FairysOnPO implements IMongoPO {

    @JsonIgnore
    private HeroPO   owner;
    @JsonIgnore
    private MasterPO master;

    @ApiField(note = "英雄身上的仙器们", description = "Map<部位:Byte, 仙器>",keyClass = Byte.class, valueClass = FairyPO.class)
    @MongoMark(keyClass = Byte.class, elementClass = FairyPO.class)
    public Map<Byte, FairyPO>    fairyMap;

    /**
     * Creates an empty map when none was loaded and hands the master to each worn fairy; owner and
     * master are JsonIgnore fields, so they must be set again after loading.
     */
    public void initialize(HeroPO owner, MasterPO master) {
        this.owner   = owner;
        this.master  = master;

        if (this.fairyMap == null) {
            this.fairyMap   = new HashMap<>();
        }

        this.fairyMap.values().forEach(f -> f.initialize(master));
    }

    @JsonIgnore
    public FairysOnPAP getPAP() {
        return new FairysOnPAP(this);
    }

    /**
     * Fails without change if the id is not in the bag or posCheck refuses. Example: slot 3 holds
     * fairy A and B is equipped from the bag. A goes back to the bag through off without a power
     * update, B replaces A in slot 3 and leaves the bag, and power is recomputed once.
     */
    public EcResult<FairyPO> on(byte pos, String _idHex) {
        var r = new EcResult<FairyPO>();

        var fairy = this.master.fairy.getItem(_idHex);

        if (fairy == null) {
            return r.fail(LangUtil.tts(80328, "仙器不存在"));
        }

        r = posCheck(pos, fairy.getRow());
        if (!r.ok()) return r;

        //如果有，就直接脱下来
        if (fairyMap.get(pos) != null) {
            // If the bag refuses the old fairy, the request stops here with the old fairy still
            // worn and the new one still in the bag.
            r = off(pos, false);
            if (!r.ok()) return r;
        }

        fairyMap.put(pos, fairy);

        master.fairy.removeItem(_idHex, null);

        master.power.updatePower(1001);

        r.setData(fairy);
        return r.success();
    }

    /**
     * Checks in order: config row present, slot known, slot type equal to the fairy's type, then
     * hero template star and hero level each at least the slot's minimum. The first failing check
     * supplies the error.
     */
    private EcResult posCheck(byte pos, FairyBaseRow row) {
        EcResult r = new EcResult();

        if (row == null) {
            return r.fail(LangUtil.tts(80329, "仙器配置有误"));
        }

        FairyPosRow posRow = Game.config.fairy.pos.getRowByPos(pos);
        if (posRow == null) {
            return r.fail(LangUtil.tts(80338, "穿戴栏位有误"));
        }

        if (posRow.type != row.type) {
            return r.fail(LangUtil.tts(80339, "仙器类型有误"));
        }

        if (owner.getTpl().star < posRow.star) {
            return r.fail(LangUtil.tts(80340, "英雄星级不够"));
        }

        if (owner.level < posRow.level) {
            return r.fail(LangUtil.tts(80341, "英雄等级不够"));
        }

        return r.success();
    }

    //-------脱，如果没有返回失败
    public EcResult off(byte pos, boolean updatePower) {
        EcResult r = new EcResult();
        var fairy = this.fairyMap.get(pos);

        if (fairy == null) {
            return r.fail(LangUtil.tts(80328, "仙器不存在"));
        }

        // The fairy is added to the bag before it leaves the map, so a refusal from the bag leaves
        // it worn and returns that failure.
        r = this.master.fairy.addItem(fairy, null);
        if (!r.ok()) return r;

        fairyMap.remove(pos);

        // on passes false here so that a swap recomputes power only once.
        if (updatePower) {
            master.power.updatePower(1001);
        }

        return r.success();
    }

    //脱所有的装备
    public RewardShow offAll() {
        // Moves every worn fairy to the bag and lists each one in show. Fairies the bag accepts
        // are removed from the map, and power is not recomputed here.
        var show = new RewardShow();
        fairyMap.values().removeIf(f -> {
            EcResult r = master.fairy.addItem(f, null);
            // Returning false keeps a fairy the bag refused in the map and out of show.
            if (!r.ok()) return false;
            show.addInsRwd((byte) 7, f._idHex);
            return true;
        });
        return show;
    }

    @JsonIgnore
    public List<Integer> getSkills() {
        // A set, so a skill given by several fairies appears once; the list order follows the
        // HashSet, not the slots.
        Set<Integer> skills = new HashSet<>();
        fairyMap.values().forEach(f -> skills.addAll(f.getSkills(owner.getTpl().protoId)));
        return new ArrayList<>(skills);
    }

    public FairysOnPO copy() {
        var cp = new FairysOnPO();
        // The copy gets a deeply cloned map, then initialize gives it the same owner and master
        // and reinitializes the cloned fairies.
        cp.fairyMap = MapTools.cloneDeep(this.fairyMap);
        cp.initialize(owner, master);
        return cp;
    }
}
