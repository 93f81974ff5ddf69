/*
 * Birth-chart bag for one master. It gives the generic BagPO its list storage, capacity constant,
 * item-type code, display names, item construction and add-response message, and it reads both
 * names and templates from the birth-chart base table by template id.
 */
package com.rennorex.tcg.game.bag.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.bag.msg.ItemAddResp;
import com.rennorex.tcg.game.bag.msg.birthchart.BirthChartAddResp;
import com.rennorex.tcg.game.config.d.GDBag;
import com.rennorex.tcg.game.config.item.IBagItemTpl;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartBaseRow;
import com.rennorex.tcg.game.item.birthchart.BirthChartPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.List;

@ApiClass(note = "主角背包 之 兽魂")
public class BagBirthChartPO extends BagPO<BirthChartPO> {
    @MongoMark(elementClass = BirthChartPO.class)
    @ApiField(note = "所拥有的兽魂[兽魂背包]", valueClass = BirthChartPO.class)
    public List<BirthChartPO> list;

    @Override
    public List<BirthChartPO> getList() {
        return list;
    }

    @Override
    public void setList(List<BirthChartPO> value) {
        list = value;
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // Set after super.initialize, so the birth-chart capacity constant is the value in effect
        // once initialization returns.
        this.capacity = GDBag.Capcity.BIRTH_CHART;
    }

    @Override
    protected byte getItemType() {
        return 6;
    }

    @Override
    protected String toItemName(int tid) {
        BirthChartBaseRow row = Game.config.birthChart.base.get(tid);
        if (row != null) {
            // A found row gives its name followed by its quality in parentheses; with no row the
            // name is a prefix plus the id, so tid 42 yields the prefix followed by "42".
            return row.name + "(品质" + row.quality + ")";
        }

        return "兽魂" + tid;
    }

    @Override
    protected BirthChartPO createItem(int tid, int num) {
        // Each item is bound to the master stored by initialize, so initialize must run before any
        // item is created.
        return new BirthChartPO(master, tid, num);
    }

    @Override
    protected ItemAddResp createItemAddMsg() {
        return new BirthChartAddResp();
    }

    @Override
    public IBagItemTpl getItemTpl(int templateId) {
        return Game.config.birthChart.base.get(templateId);
    }
}
