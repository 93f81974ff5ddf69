/*
 * Persisted map from position to the item a hero wears, with the operations that move items
 * between the owner's equipment bag and this map. initialize must run before on, off, offAll or
 * getSkills, since they read master and equipMap. An item marked unique moves as itself. For any
 * other item the bag loses one and this map keeps a one-count copy, and taking it off adds one
 * fresh item of the same template. getPAP and getSkills compute the power and skill contribution
 * from the current map.
 */
package com.rennorex.tcg.game.hero.equip.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.common.rwd.RewardShow;
import com.rennorex.tcg.game.config.item.equip.row.EnchantSuiteRow;
import com.rennorex.tcg.game.config.item.equip.row.EquipBaseRow;
import com.rennorex.tcg.game.hero.equip.EquipsOnPAP;
import com.rennorex.tcg.game.item.equip.EquipPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.util.base.MapTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@ApiClass(note = "英雄身上的装备们")
public class EquipsOnPO implements IMongoPO {

    /**
     * owner and master are not serialized, so they are null until initialize sets them after
     * loading.
     */
    @JsonIgnore
    private HeroPO owner;

    @JsonIgnore
    private MasterPO master;

    @ApiField(note = "英雄身上的装备们", description = "Map<部位:Byte, 装备信息>", keyClass = Byte.class, valueClass = EquipPO.class)
    @MongoMark(keyClass = Byte.class, elementClass = EquipPO.class)
    public Map<Byte, EquipPO> equipMap;


    /**
     * A loaded document with no map gets an empty one, and every worn item is given the master
     * reference too.
     */
    public void initialize(HeroPO owner, MasterPO master) {
        this.owner = owner;
        this.master = master;
        if (equipMap == null) {
            equipMap = new HashMap<>();
        }
        equipMap.values().forEach(equip -> equip.initialize(master));
    }

    /** 获得身上装备增加的战力属性 */
    @JsonIgnore
    public EquipsOnPAP getPAP() {
        return new EquipsOnPAP(this, owner);
    }

    /** 获得该装备们注入的技能列表 */
    @JsonIgnore
    public List<Integer> getSkills() {
        // Counts worn items per enchant value the same way EquipsOnPAP does, and merges skill ids
        // into a set so that a skill granted by two suites appears once; the list's order is not
        // defined.
        Set<Integer> skills = new HashSet<>();
        Map<Integer, Integer> enchantSuitMap = new HashMap<>();
        equipMap.values().forEach(equip -> {
            if (equip.enchant > 0) {
                enchantSuitMap.merge(equip.enchant, 1, Integer::sum);
            }
        });

        enchantSuitMap.forEach((suiteType, num) -> {
            EnchantSuiteRow suiteRow = Game.config.equip.enchantSuite.find(suiteType, num);
            if (suiteRow != null) {
                skills.addAll(suiteRow.skillIds);
            }
        });
        return new ArrayList<>(skills);
    }

    /** 穿上装备 */
    public EcResult<Byte> on(String _idHex) {
        EcResult<Byte> r = new EcResult<>();
        EquipPO equip = master.equips.getItem(_idHex);
        // A missing id or a stack of zero or fewer fails before any slot changes.
        if (equip == null || equip.num <= 0) {
            return r.fail(LangUtil.tts(80326, "装备不存在"));
        }
        EquipBaseRow row = equip.getRow();

        // 先脱下之前的
        EcResult<Byte> offR = off(row.pos, false);
        // The old item is taken off without a power update. If the slot is still filled
        // afterwards, the old item could not go back to the bag, so that failure is returned and
        // nothing is equipped. If the slot was empty, off fails, but the slot is null and
        // equipping goes on.
        if (this.equipMap.get(row.pos) != null) {
            return offR;
        }
        // 穿上
        if (equip.unique()) {
            equipMap.put(row.pos, equip);
        } else {
            // A stackable item is copied with num 1; the bag's stack is reduced by one below.
            EquipPO templeEquip = equip.copy();
            templeEquip.num = 1;
            equipMap.put(row.pos, templeEquip);
        }
        r.setData(row.pos);

        // 移除这个装备
        master.equips.removeItemByIdHex(_idHex, 1, null);
        // 更新战力
        master.power.updatePower(1001);
        // One power update here covers both the swap and the new item.
        return r;
    }


    /** 脱下装备 */
    public EcResult<Byte> off(byte pos, boolean updatePower) {
        // If the bag rejects the item, the slot is left as it was and the failure is returned, so
        // an item is never dropped.
        EcResult<Byte> r = new EcResult<>();
        EquipPO equip = this.equipMap.get(pos);
        if (equip == null) {
            return r.fail(LangUtil.tts(80327, "你没有穿这件装备"));
        }
        EquipBaseRow row = equip.getRow();

        // 加到装备背包中
        if (equip.unique()) {
            r = master.equips.addItem(equip, null);
            if (!r.ok()) {
                return r;
            }
        } else {
            // A non-unique item comes back as one new item of its template id, not as the stored
            // copy.
            r = master.equips.addItem(row.tid, 1, null);
            if (!r.ok()) {
                return r;
            }
        }

        // The slot is cleared only after the bag has accepted the item.
        this.equipMap.remove(pos);
        r.setData(pos);
        if (updatePower) {
            // 更新战力
            master.power.updatePower(1001);
        }

        return r.success();
    }

    /** 全部脱下装备 */
    public RewardShow offAll() {
        RewardShow show = new RewardShow();
        // Each item the bag accepts is removed and added to the reward display, by instance id if
        // unique or as one of its template otherwise. Items the bag rejects stay worn.
        this.equipMap.values().removeIf(equip -> {
            if (equip.unique()) {
                if (!master.equips.addItem(equip, null).ok()) {
                    return false;
                }
                show.addInsRwd((byte) 2, equip._idHex);
            } else {
                if (!master.equips.addItem(equip.tid, 1, null).ok()) {
                    return false;
                }
                MixResItem item = new MixResItem((byte) 2, equip.tid, 1L);
                show.addTplItem(item);
            }
            return true;
        });
        return show;
    }


    /** 复制一个 */
    public EquipsOnPO copy() {
        EquipsOnPO cp = new EquipsOnPO();
        // The map is deep-cloned and then re-initialized, so the copy shares owner and master but
        // none of the item objects.
        cp.equipMap = MapTools.cloneDeep(this.equipMap);
        cp.initialize(this.owner, this.master);
        return cp;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("身上装备:【");
        this.equipMap.values().forEach(equip -> {
            // Null values are skipped, so a null entry does not throw here.
            if (equip != null) {
                sb.append(equip.getDescription());
                sb.append(", ");
            }
        });
        sb.append("】");
        return sb.toString();
    }
}
