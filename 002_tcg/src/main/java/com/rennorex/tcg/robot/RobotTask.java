/*
 * Holds one robot's goals as counters, one RobotTaskItem per activity, plus static switches shared
 * by every robot. copy builds each robot its own counters from a template. isDone reports
 * completion only when all eight items are done and unstoppable is false.
 */
package com.rennorex.tcg.robot;

import com.rennorex.tcg.util.ref.IntRef;

public class RobotTask {
    public static boolean noticeShow=false;
    /**
     * While this is true, isDone always answers false, so checkDone never stops a robot.
     */
    public static boolean unstoppable=true;
    public static volatile IntRef heartbeatKeep =new IntRef(1);
    public static volatile boolean lampOnline=false;
    public static volatile boolean positionCheck=false;

    public RobotTaskItem login=new RobotTaskItem();
    public RobotTaskItem createMaster=new RobotTaskItem();

    public RobotTaskItem adventureChallenge=new RobotTaskItem();
    public RobotTaskItem expeditionChallenge=new RobotTaskItem();
    public RobotTaskItem arenaChallenge=new RobotTaskItem();

    public RobotTaskItem friendSearch=new RobotTaskItem();
    public RobotTaskItem friendAdd=new RobotTaskItem();

    public RobotTaskItem echo=new RobotTaskItem();

    /**
     * Copies each item with a counter of its own so robots never share progress; static fields are
     * not copied and stay shared.
     */
    public RobotTask copy() {
        RobotTask cp=new RobotTask();
        cp.login=this.login.copy();
        cp.createMaster=this.createMaster.copy();

        cp.adventureChallenge=this.adventureChallenge.copy();
        cp.expeditionChallenge=this.expeditionChallenge.copy();
        cp.arenaChallenge=this.arenaChallenge.copy();

        cp.friendSearch=this.friendSearch.copy();
        cp.friendAdd=this.friendAdd.copy();

        cp.echo=this.echo.copy();

        return cp;
    }

    public boolean isDone(){
        if(unstoppable) {
            return false;
        }

        //只要有一项没有完成，则任务没有完成
        return login.isDone()
                && createMaster.isDone()
                && adventureChallenge.isDone()
                && expeditionChallenge.isDone()
                && arenaChallenge.isDone()
                && friendSearch.isDone()
                && friendAdd.isDone()
                && echo.isDone()
                ;
    }
}
