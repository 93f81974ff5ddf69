/*
 * Drives a robot through the friend system. Each tick sends a search request and a recommendation
 * request, and replies in message group 10 are routed by sub-id to per-reply handlers. Every
 * handler bumps a monitor counter, and the search and add replies also mark the robot's task
 * progress. The request classes check that progress before sending, so searching stops once the
 * search task is done, while recommending, applying and accepting stop once the add task is done.
 */
package com.rennorex.tcg.robot.friend;

import com.rennorex.tcg.game.friend.msg.FriendAddResp;
import com.rennorex.tcg.game.friend.msg.FriendApplyRecvResp;
import com.rennorex.tcg.game.friend.msg.FriendInitResp;
import com.rennorex.tcg.game.friend.msg.FriendRecommendResp;
import com.rennorex.tcg.game.friend.msg.FriendSearchResp;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.robot.RobotMonitor;
import com.rennorex.tcg.robot.RobotPlayer;
import com.rennorex.tcg.robot.base.ModuleHandler;
import com.rennorex.tcg.robot.friend.msg.FriendApplyHandleReq;
import com.rennorex.tcg.robot.friend.msg.FriendApplySendReq;
import com.rennorex.tcg.robot.friend.msg.FriendRecommendReq;
import com.rennorex.tcg.robot.friend.msg.FriendSearchReq;

public class RobotFriendHandler extends ModuleHandler {
    public RobotFriendHandler(RobotPlayer player) {
        super(player);
    }

    @Override
    public void recv(Msg msg) {
        // Only group 10 is handled; messages in any other group fall through and are ignored.
        switch (msg.msgIdA){
            case 10:
                //好友系统
                h_friend(msg);
                return;
        }
    }

    private void h_friend(Msg msg) {
        // Sub-ids 0, 2, 4, 7 and 21 each decode the JSON body into their own reply type; any other
        // sub-id is dropped without decoding.
        switch (msg.msgIdB){
            case 0:
                //初始化 - 返回
                h_init_resp(msg.jsonValue(FriendInitResp.class));
                return;
            case 2:
                h_search_resp(msg.jsonValue(FriendSearchResp.class));
                return;
            case 4:
                h_apply_recv_resp(msg.jsonValue(FriendApplyRecvResp.class));
                return;
            case 7:
                h_add_resp(msg.jsonValue(FriendAddResp.class));
                return;
            case 21:
                h_recommend_resp(msg.jsonValue(FriendRecommendResp.class));
                return;
        }
    }

    private void h_init_resp(FriendInitResp msg) {
        RobotMonitor.friendInitResp.add();
    }

    private void h_search_resp(FriendSearchResp msg) {
        RobotMonitor.friendSearchResp.add();
        player.task.friendSearch.did();
    }

    private void h_recommend_resp(FriendRecommendResp msg) {
        RobotMonitor.friendRecommendResp.add();
        //执行第一个添加
        if(msg.list.size() > 0){
            // With an empty list nothing is sent; otherwise only the first recommended player is
            // applied to, using its hex id and its server code as the zone code.
            MasterSnapshotPO tar = msg.list.get(0);
            new FriendApplySendReq().test(player, tar._idHex, tar.srv.code);
        }
    }


    private void h_apply_recv_resp(FriendApplyRecvResp msg) {
        RobotMonitor.friendApplyRecvResp.add();
        //同意申请
        new FriendApplyHandleReq().test(player, msg.item.applicant._idHex, true);

    }
    private void h_add_resp(FriendAddResp msg) {
        RobotMonitor.friendAddResp.add();
        // Marking the add task here is what silences all later recommend, apply and accept
        // requests.
        player.task.friendAdd.did();
    }

    @Override
    public void tickDo() {
        //搜索玩家
        new FriendSearchReq().test(player);
        //推荐好友
        new FriendRecommendReq().test(player);
    }
}
