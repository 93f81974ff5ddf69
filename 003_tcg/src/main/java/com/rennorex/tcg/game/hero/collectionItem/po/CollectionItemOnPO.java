/*
 * Persists a hero's equipped collection items, keyed by slot byte: slots 0–5 take ctype 1, 6–8
 * take ctype 2 and 9 takes ctype 3. `initialize` must run after loading to bind the owner and
 * master before any other method. `on` and `off` move items between the master's collection bag
 * and `csMap`, and `on` refreshes power category 1001. `getSkills` derives skills from equipped
 * quality-5 items tied to the hero's proto, and `CheckSendSkills` pushes the result to the client.
 */
package com.rennorex.tcg.game.hero.collectionItem.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.rwd.RewardShow;
import com.rennorex.tcg.game.config.CollectionItem.CollectionHeroSKillRow;
import com.rennorex.tcg.game.config.CollectionItem.CollectionItemBaseRow;
import com.rennorex.tcg.game.config.CollectionItem.CollectionItemCommonRow;
import com.rennorex.tcg.game.config.hero.HeroBaseRow;
import com.rennorex.tcg.game.hero.collectionItem.CollectionItemOnPAP;
import com.rennorex.tcg.game.hero.collectionItem.msg.CollectionSkillChangeResp;
import com.rennorex.tcg.game.item.collectionItem.CollectionItemPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.util.base.MapTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 英雄身上的藏品s
 */
@ApiClass(note = "英雄身上的藏品s")
public class CollectionItemOnPO implements IMongoPO {

    /**
     * Runtime links, not persisted, stay null until `initialize` sets them.
     */
    @JsonIgnore
    private HeroPO owner;
    @JsonIgnore
    private MasterPO master;


    //*****************************************【数据部分】*****************************************
    /**
     * 英雄身上的藏品
     */
    @ApiField(note = "英雄身上的藏品", description = "Map<部位:Byte, 藏品信息>", keyClass = Byte.class, valueClass = CollectionItemPO.class)
    @MongoMark(keyClass = Byte.class, elementClass = CollectionItemPO.class)
    public Map<Byte, CollectionItemPO> csMap;

    /**
     * 藏品触发技能
     */
    @ApiField(note = "藏品触发技能", description = "藏品触发技能", valueClass = Integer.class)
    @MongoMark(elementClass = Integer.class)
    public List<Integer> cskills;


    //*****************************************【数据加载部分】*****************************************
    public void initialize(HeroPO owner, MasterPO master) {
        // Loaded data may lack the map, so it is created here. Each equipped item is also bound to
        // the master.
        this.owner = owner;
        this.master = master;
        if (csMap == null) csMap = new HashMap<>();
        csMap.values().forEach(it -> it.initialize(master));
    }


    //*****************************************【方法】*****************************************
    @JsonIgnore
    public CollectionItemOnPAP getPAP() {
        // Builds a new `CollectionItemOnPAP` from this data and the owner hero on every call.
        return new CollectionItemOnPAP(this, owner);
    }

    @JsonIgnore
    public List<Integer> getSkills() {
        // A set is used so that `skill1` and `skill2` being equal yields one entry. The resulting
        // list order is not fixed.
        Set<Integer> skills = new HashSet<>();
        // The required hero star comes from common row 1's `p1`, with 13 as the fallback when that
        // row is missing.
        CollectionItemCommonRow common = Game.config.collectionItem.collectionCommon.get(1);
        int limite = 13;
        if (common != null) {
            limite = common.p1;
        }
        // Below the threshold the list stays empty, and `cskills` is still reset to empty.
        if (owner.getTpl().star >= limite) {
            HeroBaseRow hero = Game.config.hero.base.get(owner.tid);
            CollectionHeroSKillRow hskill = Game.config.collectionItem.CollectionSkills.getSkillRow(hero.protoId);
            if (hskill != null) {
                int hscnt = 0;
                for (CollectionItemPO cp : csMap.values()) {
                    CollectionItemBaseRow baseRow = Game.config.collectionItem.base.get(cp.tid);
                    if (baseRow != null) {
                        // Only quality-5 items whose `collectionItemHeroId` equals this hero's
                        // `protoId` are counted.
                        if (baseRow.quality == 5) {
                            if (cp.collectionItemHeroId == hero.protoId) {
                                hscnt++;
                            }
                        }
                    }
                }
                // Example: with `skillCnt1` = 2, `skillCnt2` = 4 and 3 matching items, only
                // `skill1` is granted.
                if (hscnt >= hskill.skillCnt1) {
                    skills.add(hskill.skill1);
                }
                if (hscnt >= hskill.skillCnt2) {
                    skills.add(hskill.skill2);
                }
            }
        }
        this.cskills = new ArrayList<>(skills);
        return cskills;
    }

    /**
     * 穿戴某件藏品
     */
    public EcResult<Byte> on(Byte pos, String _idHex) {
        EcResult<Byte> r = new EcResult<>();
        CollectionItemPO collt = master.collection.getItem(_idHex);
        // A bag entry with `num` <= 0 is treated as missing.
        if (collt == null || collt.num <= 0) return r.fail(LangUtil.tts(80787, "藏品不存在"));
        CollectionItemBaseRow row = collt.getRow();
        if (pos == null || !this.PCheck(pos, row.ctype)) {//检查位置合法性
            return r.fail(LangUtil.tts(80793, "此位置不能放置该藏品"));
        }
        // Any item already in the slot goes back to the bag without a power update, because power
        // is refreshed once at the end.
        EcResult<Byte> offR = this.off(pos, false);//脱下已有藏品
        // Failure is tolerated only for an empty slot. If the bag refused the old item, the slot
        // still holds it and equipping is aborted.
        if (!offR.ok() && csMap.containsKey(pos)) return offR;
        // The same PO instance taken from the bag is placed in the slot, then one unit is removed
        // from the bag by its id.
        csMap.put(pos, collt);
        r.setData(pos);
        //从藏品背包中移除
        master.collection.removeItemByIdHex(_idHex, 1, null);
        master.power.updatePower(1001);
        return r;
    }


    /**
     * 脱下指定位置的藏品
     */
    public EcResult<Byte> off(byte pos, boolean updatePower) {
        EcResult<Byte> r = new EcResult<>();
        // The primitive `pos` is boxed to `Byte` to match the map's key type.
        CollectionItemPO equip = csMap.get(pos);
        if (equip == null) return r.fail(LangUtil.tts(80327, "你没有穿这件装备"));
        equip.getRow();

        // 放回背包
        r = master.collection.addItem(equip, null);
        if (!r.ok()) return r;

        // 脱下
        csMap.remove(pos);
        // `r` now holds the bag result, and its data is overwritten with the freed slot.
        r.setData(pos);
        if (updatePower) {
            master.power.updatePower(1001);
        }
        return r.success();
    }

    public void CheckSendSkills(String heroids) {
        // Recomputes the skills and pushes them every time, even when they are unchanged.
        this.getSkills();
        CollectionSkillChangeResp resp = new CollectionSkillChangeResp();
        resp.heroIdHex = heroids;
        resp.skills.addAll(this.cskills);
        resp.sendNow(master);
    }

    public boolean PCheck(byte pos, int ct) {
        // Any ctype other than 1, 2 or 3 fits no slot.
        if (ct == 1) {
            if (pos >= 0 && pos < 6) return true;
            return false;
        } else if (ct == 2) {
            if (pos < 9 && pos > 5) return true;
            return false;
        } else if (ct == 3) {
            if (pos == 9) return true;
            return false;
        }
        return false;
    }

    public CollectionItemPO getByOnlyID(String oid) {
        // Linear scan by unique id; returns null when no equipped item matches.
        for (CollectionItemPO cop : csMap.values()) {
            if (cop._idHex.equals(oid)) {
                return cop;
            }
        }
        return null;
    }

    public EcResult delByOnlyID(String oid) {
        EcResult r = new EcResult();
        // The method returns right after the removal, so the iteration never continues on the
        // modified map. The item leaves the slot only and is not put back in the bag.
        for (Map.Entry<Byte, CollectionItemPO> entry : csMap.entrySet()) {
            if (entry.getValue()._idHex.equals(oid)) {
                csMap.remove(entry.getKey());
                r.setData(entry.getKey());
                return r.success();
            }
        }
        return r.fail(LangUtil.tts(80787, "藏品不存在"));
    }

    public CollectionItemOnPO copy() {
        CollectionItemOnPO cp = new CollectionItemOnPO();
        // The slot map is deep-cloned, while `owner` and `master` are shared. `cskills` stays null
        // until `getSkills` runs on the copy.
        cp.csMap = MapTools.cloneDeep(this.csMap);
        cp.initialize(this.owner, this.master);
        return cp;
    }

    /**
     * Items the bag refuses stay equipped. Each returned item adds a reward entry of type 13.
     */
    public RewardShow offAll() {
        RewardShow show = new RewardShow();
        this.csMap.values().removeIf(collt -> {
            // Unlike `off`, no power refresh happens here.
            if (!this.master.collection.addItem(collt, null).ok()) return false;
            show.addInsRwd((byte) 13, collt._idHex);
            return true;
        });
        return show;
    }

    //*****************************************【辅助方法】*****************************************
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("身上藏品:【");
        csMap.values().forEach(item -> {
            // Null slot values are skipped. A trailing separator remains before the closing
            // bracket.
            if (item != null) {
                sb.append(item.getDescription());
                sb.append(", ");
            }
        });
        sb.append("】");
        return sb.toString();
    }

    public void test() {
        CollectionItemPO item = new CollectionItemPO();
        master.collection.addItem(item, null);
    }
}
