/*
 * Holds a fragment item whose static data is read from the item fragment config by tid; it is
 * never unique and describes itself with a fixed label regardless of tid.
 */
package com.rennorex.tcg.game.item.fragment;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.item.FragmentRow;
import com.rennorex.tcg.game.item.ItemBasePO;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "碎片")
public class FragmentPO extends ItemBasePO {

    public FragmentPO() {
    }

    /**
     * tid and num are assigned before initialize binds the owner.
     */
    public FragmentPO(MasterPO owner, int tid, int num) {
        this.tid = tid;
        this.num = num;

        initialize(owner);
    }

    @Override
    public void initialize(MasterPO owner) {
        super.initialize(owner);
    }

    @Override
    public boolean unique() {
        return false;
    }

    @Override
    public FragmentRow getRow() {
        return Game.config.item.fragment.get(tid);
    }

    @Override
    @JsonIgnore
    public String getDescription() {
        return "[碎片]";
    }
}
