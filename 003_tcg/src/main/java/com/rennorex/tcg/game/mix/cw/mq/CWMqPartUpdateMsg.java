/*
 * Carries a partial country-war update plus the struck player's id, server code and fight log.
 * Status and fight log start as empty instances rather than null, so a message built without them
 * still holds objects to read and print.
 */
package com.rennorex.tcg.game.mix.cw.mq;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.mix.cw.po.CWFightLog;
import com.rennorex.tcg.game.mix.cw.spo.CWCrossSPO;

/**
 * 局部信息的数据更新
 * 比如战斗引起部分数据变化，或者移动引起数据变化
 */
@ApiClass(
        note = "国战部分数据mq更新",
        description = "cross服->game服，由战斗或者迁移引起的数据更新")
public class CWMqPartUpdateMsg {

    @ApiField(note = "部分更新的国战数据")
    public CWCrossSPO status = new CWCrossSPO();
    @ApiField(note = "被打的玩家的唯一id", description = "如果是迁徙那就没有")
    public String masterIdHex;
    @ApiField(note = "被打的玩家的区服", description = "如果是迁徙那就没有")
    public String srvCode;
    @ApiField(note = "战斗日志", description = "需要通知被打方")
    public CWFightLog fightLog = new CWFightLog();

    @Override
    public String toString() {
        // Plain string concatenation, so an unset id or server code prints as the text null inside
        // the quotes, e.g. masterIdHex='null' for a migration update.
        return "CWMqUpdateMsg{" +
                "status=" + status +
                ", masterIdHex='" + masterIdHex + '\'' +
                ", srvCode='" + srvCode + '\'' +
                ", fightLog=" + fightLog +
                '}';
    }
}
