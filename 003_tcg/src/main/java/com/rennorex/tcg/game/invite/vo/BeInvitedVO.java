/*
 * Builds the client view of invited-player data from a MyBeInvitedPO; read expects the PO and its
 * recordMap to be non-null.
 */
package com.rennorex.tcg.game.invite.vo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.invite.po.MyBeInvitedPO;

import java.util.Map;

@ApiClass(note = "被邀请记录VO")
public class BeInvitedVO
{
   
    @ApiField(note = "被邀请人数")
    public int num;

    @ApiField(note = "奖励领取记录<档位ID，是否领取过>", keyClass = Integer.class, valueClass = Boolean.class)
    public Map<Integer, Boolean> rewardGot;
    
    
    //---------------------------------------- 功能函数 ----------------------------------------
    public void read(MyBeInvitedPO po)
    {
        // The count is the number of distinct keys in recordMap.
        num = po.recordMap.keySet().size();
        // Takes the same map object as the PO, so later changes to po.rewardGot show through here.
        rewardGot = po.rewardGot;
    }
}
