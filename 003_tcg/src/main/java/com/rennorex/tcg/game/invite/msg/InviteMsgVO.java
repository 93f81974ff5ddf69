/*
 * Turns a player's daily invite state into a client view: the number of distinct guests invited
 * today and the per-tier reward claim map.
 */
package com.rennorex.tcg.game.invite.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.invite.po.MyInviteDailyPO;

import java.util.Map;

public class InviteMsgVO {

    @ApiClass(note = "每日邀请数据")
    public static class Daily {
        @ApiField(note = "今日已邀请的人数")
        public int numInvited;
        @ApiField(note = "奖励领取记录<档位ID，是否领取过>", keyClass = Integer.class, valueClass = Boolean.class)
        public Map<Integer, Boolean> rewardGot;

        public void read(MyInviteDailyPO po) {
            // The count is the number of distinct guest openIds in the day's map, not the sum of
            // their event counts; rewardGot is assigned by reference, so the view holds the same
            // map object.
            this.numInvited = po.guestMap.keySet().size();
            this.rewardGot = po.rewardGot;
        }
    }

}
