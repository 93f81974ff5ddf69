/*
 * Holds a stackable item whose static data is read from the fairy fragment config by tid; it is
 * never unique, and its description is a fixed label whatever the tid.
 */
package com.rennorex.tcg.game.item.fairyfragment;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.item.fairy.row.FairyFragmentRow;
import com.rennorex.tcg.game.item.ItemBasePO;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "仙器碎片")
public class FairyFragmentPO extends ItemBasePO {

    public FairyFragmentPO() {
    }

    /**
     * Sets the template id and count first, then binds the owner via initialize; no id is
     * generated here, unlike the EquipPO constructor.
     */
    public FairyFragmentPO(MasterPO owner, int tid, int num) {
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
    @JsonIgnore
    public FairyFragmentRow getRow() {
        return Game.config.fairy.fragment.get(tid);
    }

    @Override
    @JsonIgnore
    public String getDescription() {
        return "仙器碎片";
    }
}
