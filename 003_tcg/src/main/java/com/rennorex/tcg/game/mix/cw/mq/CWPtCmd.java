package com.rennorex.tcg.game.mix.cw.mq;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.play.param.HpExtend;
import com.rennorex.tcg.play.part.PlaySide;

/**
 * 真人占领的处理cmd
 */
@ApiClass(note = "国战坑位信息cmd", description = "")
public class CWPtCmd {
    //攻击方game服Code
    public String srvCodeA;
    //攻击方playerIdHex
    public String masterIdHexA;
    //争夺的城池
    public int city;
    //被攻击playerIdHex
    public String masterIdHexB;
    //被打的这个人的一方数据
    public PlaySide playSide;
    //继承数值类数据
    public HpExtend hpExtend;
}
