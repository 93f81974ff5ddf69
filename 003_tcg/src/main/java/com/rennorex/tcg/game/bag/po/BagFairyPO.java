/*
 * Fairy bag for one master. It gives BagPO the fairy list, capacity constant, item-type code,
 * names and templates from the fairy base table, item construction and the fairy add-response
 * message.
 */
package com.rennorex.tcg.game.bag.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.bag.msg.ItemAddResp;
import com.rennorex.tcg.game.bag.msg.fairy.FairyAddResp;
import com.rennorex.tcg.game.config.d.GDBag;
import com.rennorex.tcg.game.config.item.IBagItemTpl;
import com.rennorex.tcg.game.config.item.fairy.row.FairyBaseRow;
import com.rennorex.tcg.game.item.fairy.FairyPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.List;

@ApiClass(note = "主角背包 之 仙器")
public class BagFairyPO extends BagPO<FairyPO> {
    @MongoMark(elementClass = FairyPO.class)
    @ApiField(note = "所拥有的仙器[仙器背包]", valueClass = FairyPO.class)
    public List<FairyPO> list;

    @Override
    public List<FairyPO> getList() {
        return list;
    }

    @Override
    public void setList(List<FairyPO> value) {
        list = value;
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // Set after super.initialize, so this constant is the capacity once initialization
        // returns.
        this.capacity = GDBag.Capcity.FAIRT;
    }

    @Override
    public IBagItemTpl getItemTpl(int templateId) {
        return Game.config.fairy.base.get(templateId);
    }

    @Override
    protected byte getItemType() {
        return 7;
    }

    @Override
    protected String toItemName(int tid) {
        // Reads the same table as getItemTpl; with no row the name falls back to a prefix plus the
        // id, so a name is always returned.
        FairyBaseRow row = Game.config.fairy.base.get(tid);
        if (row != null) {
            return row.name;
        }

        return "仙器" + tid;
    }

    @Override
    protected FairyPO createItem(int tid, int num) {
        // Built with the requested count and bound to the master stored by initialize.
        return new FairyPO(master, tid, num);
    }

    @Override
    protected ItemAddResp createItemAddMsg() {
        return new FairyAddResp();
    }
}
