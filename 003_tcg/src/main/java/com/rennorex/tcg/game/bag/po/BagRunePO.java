/*
 * Rune inventory: a BagPO over RunePO with type code 5, capacity from GDBag.Capcity.RUNE, and
 * templates, names and pile limits taken from the rune config instead of the general item config.
 */
package com.rennorex.tcg.game.bag.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.bag.msg.ItemAddResp;
import com.rennorex.tcg.game.bag.msg.rune.RuneAddResp;
import com.rennorex.tcg.game.config.d.GDBag;
import com.rennorex.tcg.game.config.item.IBagItemTpl;
import com.rennorex.tcg.game.config.item.rune.row.RuneBaseRow;
import com.rennorex.tcg.game.item.rune.RunePO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "主角背包 之 符文")
public class BagRunePO extends BagPO<RunePO> {

    @MongoMark(elementClass = RunePO.class)
    @ApiField(note = "所拥有的符文[符文背包]", valueClass = RunePO.class)
    public List<RunePO> list;

    @Override
    public List<RunePO> getList() {
        return list;
    }

    @Override
    public void setList(List<RunePO> value) {
        this.list = value;
    }

    @Override
    public void initialize(MasterPO master) {
        // super.initialize has already replaced a null list and initialized each rune; the loop
        // below initializes each rune again against the same master.
        super.initialize(master);
        if(this.list == null) {
            this.list = new ArrayList<>();
        }

        for(RunePO rune : this.list) {
            rune.initialize(master);
        }
        // Set last, so it replaces any debug capacity applied by the base initialize.
        this.capacity = GDBag.Capcity.RUNE;
    }

    @Override
    public IBagItemTpl getItemTpl(int templateId){
        return Game.config.rune.base.get(templateId);
    }

    @Override
    protected byte getItemType() {
        return 5;
    }

    @Override
    protected String toItemName(int tid) {
        RuneBaseRow row = Game.config.rune.base.get(tid);
        // Falls back to a fixed prefix plus the tid when the rune config has no row, so stat
        // records always get a name.
        return row != null? row.name : ("铭文" + tid);
    }

    @Override
    protected RunePO createItem(int tid, int num) {
        return new RunePO(master, tid, num);
    }

    @Override
    protected ItemAddResp createItemAddMsg() {
        return new RuneAddResp();
    }

}
