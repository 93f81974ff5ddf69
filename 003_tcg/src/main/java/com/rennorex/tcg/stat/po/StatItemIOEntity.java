/*
 * One row recording an item gained or spent by a player, inserted in bulk by StatItemIOMapper.
 * read fills in the player snapshot and the current operation from a MasterPO and stamps the
 * current time. The item type, ID, name and amounts are not set by read, so the caller must fill
 * them.
 */
package com.rennorex.tcg.stat.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.Date;

@ApiClass(note = "统计资源产出与消耗")
public class StatItemIOEntity {

    public String masterIdHex;

    public String masterName;

    public int masterLevel;

    public int masterVip;

    @ApiField(note = "所属服务器区服")
    public String srvCode;

    @ApiField(note = "物品大类")
    public byte itemType;

    @ApiField(note = "物品目标ID")
    public int itemTid;

    @ApiField(note = "物品名")
    public String itemName;


    @ApiField(note = "数量变化", description = "+代表增加，-代表减少")
    public long itemNum;

    @ApiField(note = "数量变化后的值")
    public long itemNumEnd;


    @ApiField(note = "操作")
    public int operation;

    @ApiField(note = "操作描述", description = "方便阅读数据用")
    public String operationDesc;

    @ApiField(note = "操作子类型")
    public int operationSub;

    public Date time;

    /**
     * master.cur.op must hold the operation in progress, because both codes and the readable
     * description are taken from it at this moment. The description is looked up from the
     * operation and sub-operation pair in GDOperation.
     */
    public void read(MasterPO master){
        masterIdHex = master._idHex;
        masterName = master.profile.name;
        masterLevel = master.grow.level;
        masterVip = master.vip.level;
        srvCode = master.srv.code;
        operation = master.cur.op.getOperation();
        operationSub = master.cur.op.getOperationSub();
        operationDesc = GDOperation.getDesc(operation, operationSub);
        time = new Date();
    }
}
