/*
 * Outgoing game message that carries one player's super privilege state. The constructor reads it
 * from the master's pay resources, and toString prints that one field.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.po.SuperPrivilegePO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 24, b = 160, from = 2, to = 0, title = "超级特权数据 の 返回", hasContent = true)
public class SuperPrivilegeDataResp extends GameMsgOutput {
    @ApiField(note = "超级特权数据")
    public SuperPrivilegePO superPrivilege;

    public SuperPrivilegeDataResp(MasterPO master) {
        // This stores a reference to the master's object and does not copy it, so master and its
        // res.pay chain must be non-null here.
        this.superPrivilege = master.res.pay.superPrivilege;
    }

    @Override
    public String toString() {
        return "SuperPrivilegeDataResp(superPrivilege=" + this.superPrivilege + ")";
    }
}
