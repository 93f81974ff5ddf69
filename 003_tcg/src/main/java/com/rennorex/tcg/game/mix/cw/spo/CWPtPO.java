/*
 * One occupied slot on the map: who holds it (player id, name, server code), any carried-over hp,
 * and its camp. buildCamp stamps the camp onto initial slots before placing them in a city.
 */
package com.rennorex.tcg.game.mix.cw.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.play.param.HpExtend;

@ApiClass(note = "国战坑位", description = "")
public class CWPtPO implements IMongoPO {
    /** 玩家ID */
    @MongoMark
    @ApiField(note = "玩家ID" , description = "")
    public String masterIdHex;
    /** 角色名 */
    @MongoMark
    @ApiField(note = "主角名")
    public String name;
    /** 区服code */
    @MongoMark
    @ApiField(note = "区服code")
    public String srvCode;
    /** 血量继承 如果没有就是null,迁移后血量继承失效*/
    @MongoMark
    @ApiField(note = "血量继承" , description = "如果没有就是null,迁移后血量继承失效")
    public HpExtend hpExtend;
    /** 阵营  结盟解除后要把其他阵营的玩家赶走*/
    @MongoMark
    @ApiField(note = "阵营" , description = "结盟解除后要把其他阵营的玩家赶走")
    public int camp;

    public CWPtPO() {

    }

    /**
     * Leaves camp at 0 and hpExtend null.
     */
    public CWPtPO(String masterIdHex , String name , String srvCode) {
        this.masterIdHex = masterIdHex;
        this.name = name;
        this.srvCode = srvCode;
    }
    public CWPtPO(String masterIdHex , String name , String srvCode , int camp) {
        this.masterIdHex = masterIdHex;
        this.name = name;
        this.srvCode = srvCode;

        this.camp = camp;
    }

    /**
     * Copies id, name and server code from the given master; hpExtend stays null.
     */
    public CWPtPO(MasterPO master , int camp) {
        this.masterIdHex = master._idHex;
        this.name = master.profile.name;
        this.srvCode = master.srv.code;

        this.camp = camp;
    }
}
