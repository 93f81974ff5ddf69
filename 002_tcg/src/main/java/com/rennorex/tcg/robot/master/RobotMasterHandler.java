/*
 * Handles the robot's master-character messages. prepare sends the init request, and group-2
 * replies are dispatched by sub-id. The init reply hands control to the player's
 * afterMasterInitDone. The create reply marks the create task done and, unless the player reports
 * all tasks done, continues with afterMasterCreated. Sub-id 4 is only counted.
 */
package com.rennorex.tcg.robot.master;

import com.rennorex.tcg.game.master.msg.CreateResp;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.officer.apps.robot.RobotLog;
import com.rennorex.tcg.robot.RobotMonitor;
import com.rennorex.tcg.robot.RobotPlayer;
import com.rennorex.tcg.robot.base.ModuleHandler;
import com.rennorex.tcg.robot.master.msg.RobotInitReq;

/**
 * 机器人主角消息处理
 */
public class RobotMasterHandler extends ModuleHandler {

    public RobotMasterHandler(RobotPlayer player) {
        super(player);
    }

    @Override
    public void prepare() {
        super.prepare();
        // Sent after the base preparation; its reply (sub-id 2) is what triggers
        // afterMasterInitDone.
        player.sendMsg(new RobotInitReq());
    }

    @Override
    public void recv(Msg msg) {
        switch (msg.msgIdA){
            case 2:
                //主角系统
                h_master(msg);
                return;
        }
    }

    /**
     * 玩家模块
     * @param msg
     */
    private void h_master(Msg msg) {
        //判断消息
        switch (msg.msgIdB){
            case 2:
                //获取主角初始化信息 - 返回
                RobotMonitor.initDoneResp.add();
                player.afterMasterInitDone();
                return;
            case 4:
                RobotMonitor.idHexResp.add();
                return;
            case 11:
                //创建 - 返回
                handle_create_resp(msg.jsonValue(CreateResp.class));
                return;
        }
    }

    private void handle_create_resp(CreateResp resp) {
        RobotMonitor.createResp.add();
        // A failure code is only logged with its note; the create task is marked done whether
        // creation succeeded or failed.
        if(resp.code == 0){
            RobotLog.debug("收到创建角色返回【success】", player);
        }
        else {
            RobotLog.warn("收到创建角色返回【fail】" + resp.note, player);
        }
        player.task.createMaster.did();
        // The task is marked before this check, so when checkDone returns true the flow stops
        // here; otherwise it moves on to afterMasterCreated.
        if(player.checkDone()) {
            return;
        }
        player.afterMasterCreated();
    }

    @Override
    protected void tickDo() {

    }
}
