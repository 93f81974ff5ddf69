/*
 * Fragment bag for one master. It gives BagPO the fragment list, capacity constant, item-type
 * code, names from the item fragment table, item construction and the fragment add-response
 * message.
 */
package com.rennorex.tcg.game.bag.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.bag.msg.ItemAddResp;
import com.rennorex.tcg.game.bag.msg.fragment.FragmentAddResp;
import com.rennorex.tcg.game.config.d.GDBag;
import com.rennorex.tcg.game.config.item.FragmentRow;
import com.rennorex.tcg.game.item.fragment.FragmentPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.List;

@ApiClass(note = "主角背包 之 碎片")
public class BagFragmentPO extends BagPO<FragmentPO> {
    @MongoMark(elementClass = FragmentPO.class)
    @ApiField(note = "所拥有的碎片[碎片背包]", valueClass = FragmentPO.class)
    public List<FragmentPO> list;

    @Override
    public List<FragmentPO> getList() {
        return list;
    }

    @Override
    public void setList(List<FragmentPO> value) {
        list = value;
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // Set after super.initialize, so this constant is the capacity once initialization
        // returns.
        this.capacity = GDBag.Capcity.FRAGMENT;
    }

    @Override
    protected byte getItemType() {
        return 4;
    }

    @Override
    protected String toItemName(int tid) {
        // Names come from the item config's fragment table; with no row the name is a prefix plus
        // the id, so a name is always returned.
        FragmentRow row = Game.config.item.fragment.get(tid);
        if (row != null) {
            return row.name;
        }

        return "碎片" + tid;
    }

    @Override
    protected FragmentPO createItem(int tid, int num) {
        // Built with the requested count and bound to the master stored by initialize.
        return new FragmentPO(master, tid, num);
    }

    @Override
    protected ItemAddResp createItemAddMsg() {
        return new FragmentAddResp();
    }
}
