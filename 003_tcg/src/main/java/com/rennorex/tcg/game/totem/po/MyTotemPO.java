/*
 * Holds a player's totem records and keeps them in step with configuration. initialize must run
 * first: it makes sure list and action exist and hands master to every stored totem and to the
 * action. checkEnable, also reached through update, does nothing until function code 2400 is among
 * master's enabled codes. Once it is, checkEnable adds one TotemPO for each configured base row
 * whose tid is not yet listed, so each tid appears once. Lookups scan list in order and return
 * null when nothing matches, and noticeUpdate sends the whole holder to master as a TotemDataResp.
 */
package com.rennorex.tcg.game.totem.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.config.totem.row.TotemBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.totem.h.TotemAction;
import com.rennorex.tcg.game.totem.msg.TotemDataResp;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "我的图腾数据")
public class MyTotemPO extends MPO {
    @ApiField(note = "图腾列表", description = "只记录有过操作数据的图腾数据", valueClass = TotemPO.class)
    @MongoMark(elementClass = TotemPO.class)
    public List<TotemPO> list;
    @JsonIgnore
    public TotemAction action;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (list == null)
            list = new ArrayList<>();
        list.forEach(totem -> totem.initialize(master));
        if(action == null)
            action = new TotemAction();
        action.initialize(master);
    }

    @Override
    public void update() {
        // update never sends a notice; a caller that wants one calls checkEnable(true) or
        // noticeUpdate.
        checkEnable(false);
    }

    public void checkEnable(boolean notice) {
        // 检测功能是否开启
        int funcId = 2400;
        if (!master.system.func.enableCodes.contains(funcId))
            return;

        for(TotemBaseRow baseRow : Game.config.totem.base.getList()){
            addTotemNoRepeat(baseRow.tid);
        }

        if (notice)
            noticeUpdate();
    }

    /**
     * The linear scan keeps tids unique, so repeated checkEnable calls add only new config rows; a
     * new totem starts at level 1 and grade 0.
     */
    private void addTotemNoRepeat(int tid){
        for(TotemPO it : list){
            if(it.tid == tid)
                return;
        }
        list.add(new TotemPO(master, tid));
    }

    @JsonIgnore
    public TotemPO getItem(int tid){
        for(TotemPO it : list){
            if(it.tid == tid)
                return it;
        }
        return null;
    }

    @JsonIgnore
    public TotemPO getItemByCamp(byte camp){
        for(TotemPO it : list){
            if(it.getCamp() == camp)
                return it;
        }
        return null;
    }

    public void noticeUpdate() {
        new TotemDataResp(this).sendNow(master);
    }

}
