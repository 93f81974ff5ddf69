/*
 * Fairy-fragment bag for one master. It gives BagPO the fragment list, capacity constant,
 * item-type code, names and templates from the fairy fragment table, item construction and the
 * fragment add-response message.
 */
package com.rennorex.tcg.game.bag.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.bag.msg.ItemAddResp;
import com.rennorex.tcg.game.bag.msg.fairyfragment.FairyFragmentAddResp;
import com.rennorex.tcg.game.config.d.GDBag;
import com.rennorex.tcg.game.config.item.IBagItemTpl;
import com.rennorex.tcg.game.config.item.fairy.row.FairyFragmentRow;
import com.rennorex.tcg.game.item.fairyfragment.FairyFragmentPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.List;

@ApiClass(note = "主角背包 之 仙器碎片")
public class BagFairyFragmentPO extends BagPO<FairyFragmentPO> {
    @MongoMark(elementClass = FairyFragmentPO.class)
    @ApiField(note = "所拥有的碎片[碎片背包]", valueClass = FairyFragmentPO.class)
    public List<FairyFragmentPO> list;

    @Override
    public List<FairyFragmentPO> getList() {
        return list;
    }

    @Override
    public void setList(List<FairyFragmentPO> value) {
        list = value;
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // Set after super.initialize, so this constant is the capacity once initialization
        // returns.
        this.capacity = GDBag.Capcity.FAIRT_FRAGMENT;
    }

    @Override
    protected byte getItemType() {
        return 8;
    }

    @Override
    public IBagItemTpl getItemTpl(int templateId) {
        return Game.config.fairy.fragment.get(templateId);
    }

    @Override
    protected String toItemName(int tid) {
        // Reads the same table as getItemTpl; with no row the name becomes a prefix plus the id,
        // so tid 7 gives the prefix followed by "7".
        FairyFragmentRow row = Game.config.fairy.fragment.get(tid);
        if (row != null) {
            return row.name;
        }

        return "仙器碎片" + tid;
    }

    @Override
    protected FairyFragmentPO createItem(int tid, int num) {
        // Built with the requested count and bound to the master stored by initialize, which must
        // run first.
        return new FairyFragmentPO(master, tid, num);
    }

    @Override
    protected ItemAddResp createItemAddMsg() {
        return new FairyFragmentAddResp();
    }
}
