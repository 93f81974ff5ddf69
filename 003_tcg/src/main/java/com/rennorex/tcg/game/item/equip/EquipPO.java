/*
 * Holds one equipment item, adding a random camp mark, an enchant type with its attribute ids, and
 * a pending enchant type with pending attribute ids to the shared item base. Static data comes
 * from the equipment base config by tid, and that row decides both uniqueness and the chance of a
 * camp mark, which is rolled once in the full constructor. initialize replaces null attribute
 * lists with empty ones, and copy carries all five of these fields into a fresh instance after the
 * base copy.
 */
package com.rennorex.tcg.game.item.equip;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.ICopiable;
import com.rennorex.tcg.game.config.d.GDHero;
import com.rennorex.tcg.game.config.item.equip.row.EquipBaseRow;
import com.rennorex.tcg.game.item.ItemBasePO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.game.util.base.ListTools;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "装备")
public class EquipPO extends ItemBasePO implements ICopiable<EquipPO> {
    @ApiField(note = "种族印记", description = "如果是0说明没有")
    @MongoMark
    public byte campMark;

    /**
     * 附魔类型, 0代表没有
     */
    @ApiField(note = "附魔类型", description = "如果是0说明没有附魔")
    @MongoMark
    public int enchant;

    @ApiField(note = "附魔属性id", valueClass = Integer.class, description = "")
    @MongoMark(elementClass = Integer.class)
    public List<Integer> attrs;

    @ApiField(note = "附魔类型缓存", description = "")
    @MongoMark
    public int tempEnchant;

    @ApiField(note = "附魔缓存属性", valueClass = Integer.class, description = "")
    @MongoMark(elementClass = Integer.class)
    public List<Integer> tempAttrs;

    public EquipPO() {
    }

    public EquipPO(MasterPO owner, int tid, int num) {
        genId();

        this.tid = tid;
        this.num = num;
        initialize(owner);

        // The mark is rolled last because it reads the config row through tid, which must already
        // be set.
        genCampMark();
    }

    private void genCampMark() {
        EquipBaseRow row = getRow();
        // A mark is rolled only for refine rows; Math.random() lies in [0,1), so markRate 0.3
        // gives a mark about 30% of the time, e.g. a roll of 0.5 exceeds 0.3 and returns with
        // campMark left at 0.
        if (row == null || !row.isRefine || Math.random() > row.markRate)
            return;

        // Each camp in GDHero.Camp.all is equally likely to be picked.
        int i = XT.randomIndex(GDHero.Camp.all.length);
        campMark = GDHero.Camp.all[i];
    }

    @Override
    public void initialize(MasterPO owner) {
        super.initialize(owner);
        if (attrs == null) attrs = new ArrayList<>();
        if (tempAttrs == null) tempAttrs = new ArrayList<>();
    }

    @Override
    public boolean unique() {
        // Refine rows make the item unique; an unknown tid counts as not unique.
        EquipBaseRow row = getRow();
        if (row != null) {
            return row.isRefine;
        }
        return false;
    }

    @Override
    @JsonIgnore
    public EquipBaseRow getRow() {
        return Game.config.equip.base.get(tid);
    }

    @Override
    public EquipPO copy() {
        EquipPO cp = new EquipPO();
        copy(cp);
        cp.enchant = enchant;
        cp.tempEnchant = tempEnchant;
        cp.campMark = campMark;
        cp.attrs = ListTools.cloneList(attrs, Integer::intValue);
        cp.tempAttrs = ListTools.cloneList(tempAttrs, Integer::intValue);
        return cp;
    }

    @Override
    @JsonIgnore
    public String getDescription() {
        StringBuilder sb = new StringBuilder();
        sb.append("[装备]");
        // Without a config row only the type prefix is returned; otherwise the hex id, name, tid
        // and count are appended.
        EquipBaseRow row = getRow();
        if (row != null) {
            sb.append("[" + _idHex + "]");
            sb.append(row.name);
            sb.append("(" + tid + ")");
            sb.append("*" + num);
        }

        return sb.toString();
    }
}
