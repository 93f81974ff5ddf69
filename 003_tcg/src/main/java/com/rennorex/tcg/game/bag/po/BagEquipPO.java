/*
 * Equipment bag for one master: it gives BagPO the equipment list, capacity constant, item-type
 * code, names and templates from the equipment base table, item construction and the equipment
 * add-response message.
 */
package com.rennorex.tcg.game.bag.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.bag.msg.ItemAddResp;
import com.rennorex.tcg.game.bag.msg.equip.EquipAddResp;
import com.rennorex.tcg.game.config.d.GDBag;
import com.rennorex.tcg.game.config.item.IBagItemTpl;
import com.rennorex.tcg.game.config.item.equip.row.EquipBaseRow;
import com.rennorex.tcg.game.item.equip.EquipPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.List;

@ApiClass(note = "主角背包 之 装备")
public class BagEquipPO extends BagPO<EquipPO> {
    @MongoMark(elementClass = EquipPO.class)
    @ApiField(note = "所拥有的装备[装备背包]", valueClass = EquipPO.class)
    public List<EquipPO> list;

    @Override
    public List<EquipPO> getList() {
        return list;
    }

    @Override
    public void setList(List<EquipPO> value) {
        list = value;
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // Set after super.initialize, so this constant is the capacity once initialization
        // returns.
        this.capacity = GDBag.Capcity.EQUIP;
    }

    @Override
    public void update() {
        // Adds no work of its own; refresh logic stays in BagPO.
        super.update();
    }

    @Override
    public IBagItemTpl getItemTpl(int templateId) {
        return Game.config.equip.base.get(templateId);
    }

    @Override
    protected byte getItemType() {
        return 2;
    }

    @Override
    protected String toItemName(int tid) {
        // Same table as getItemTpl, so a template id that has a template also has a real name.
        EquipBaseRow row = Game.config.equip.base.get(tid);
        if (row != null) {
            return row.name;
        }

        // With no row the name falls back to a prefix plus the id, so a name is always returned.
        return "装备" + tid;
    }

    @Override
    protected EquipPO createItem(int tid, int num) {
        // Built with the requested count and bound to the master stored by initialize.
        return new EquipPO(master, tid, num);
    }

    @Override
    protected ItemAddResp createItemAddMsg() {
        return new EquipAddResp();
    }

}
