/*
 * Builds the client view of invite-registration data from a MyInviteRegisterPO; read expects the
 * PO and its registerMap to be non-null.
 */
package com.rennorex.tcg.game.invite.vo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.invite.po.MyInviteRegisterPO;

import java.util.Map;

@ApiClass(note = "邀请注册数据VO")
public class InviteRegisterVO
{
    @ApiField(note = "注册人数")
    public int num; 
    
    @ApiField(note = "奖励领取记录<档位ID，是否领取过>", keyClass = Integer.class, valueClass = Boolean.class)
    public Map<Integer, Boolean> rewardGot;
    
    
    
    //---------------------------------------- 功能函数 ----------------------------------------
    public void read(MyInviteRegisterPO po)
    {
        // The count is the number of distinct keys in registerMap.
        num = po.registerMap.keySet().size();
        // Holds the PO's own map object, not a separate one, so both stay in step.
        rewardGot = po.rewardGot;
    }
    
}
