/*
 * Holds the stored state of one camp: its score, accumulated reward, city count, alliance flag,
 * combat attributes, and totals built from the servers assigned to it. After loading, initialize
 * replaces null members with empty objects. addSrv then adds each server's power and player count
 * once per server code. updatePart copies the battle-time fields from another instance and keeps
 * the camp id, the initial totals and the server list.
 */
package com.rennorex.tcg.game.mix.cw.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.res.MixRes;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "国战阵营")
public class CWCampPO implements IMongoPO {
    @ApiField(note = "阵营id")
    @MongoMark
    public int camp;

    @ApiField(note = "积分")
    @MongoMark
    public int point;

    @ApiField(note = "累计奖励")
    @MongoMark
    public MixRes reward;

    @ApiField(note = "城池数")
    @MongoMark
    public int cityNum;

    @ApiField(note = "是否结盟")
    @MongoMark
    public boolean union;

    @ApiField(note = "初始总战力",description = "用于后续其他服的阵营划分")
    @MongoMark
    public long initPower;

    @ApiField(note = "初始总玩家数量",description = "用于后续其他服的阵营划分")
    @MongoMark
    public int initNum;

    @ApiField(note = "区服代码们",description = "", valueClass = String.class)
    @MongoMark(elementClass = String.class)
    public List<String> srvCodes;

    @ApiField(note = "阵营属性",description = "根据阵营积分实时积分")
    @MongoMark
    public FightAttr attr;

    /**
     * Must run before addSrv, because addSrv reads srvCodes without a null check.
     */
    public void initialize(){
        if(reward == null){
            reward = new MixRes();
        }
        if(srvCodes == null){
            srvCodes = new ArrayList<>();
        }
        if(attr == null){
            attr = new FightAttr();
        }
    }

    /**
     * Synchronized so the duplicate check and both additions run as one step. A server code that
     * is already listed changes nothing. A sign-up with power 5000 and 100 initial pits adds 5000
     * to initPower and 100 to initNum.
     */
    public synchronized void addSrv(CWSrvSignPO srvInfo){
        if(srvCodes.contains(srvInfo.srvCode)){
            return;
        }
        srvCodes.add(srvInfo.srvCode);
        initPower += srvInfo.power;
        initNum += srvInfo.initPts.size();
    }


    /**
     * Assigns references, so afterwards this camp shares its reward and attr objects with campPO.
     */
    public void updatePart(CWCampPO campPO) {
        this.point = campPO.point;
        this.reward = campPO.reward;
        this.cityNum = campPO.cityNum;
        this.union = campPO.union;
        this.attr = campPO.attr;
    }
}
