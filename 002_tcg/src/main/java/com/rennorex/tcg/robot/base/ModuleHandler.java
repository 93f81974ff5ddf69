/*
 * Base for robot module handlers: each one registers with ModuleTimer when constructed, and tick
 * forwards to tickDo only between start and stop.
 */
package com.rennorex.tcg.robot.base;

import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.robot.RobotPlayer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ModuleHandler {
    protected Logger logger= LoggerFactory.getLogger(this.getClass());

    protected RobotPlayer player;
    protected boolean started=false;

    public ModuleHandler(RobotPlayer player) {
        this.player=player;
        ModuleTimer.reg(this);
    }

    public void prepare(){

    }

    /**
     * Subclasses that override start or stop must call these, or the started flag, and so ticking,
     * will not follow.
     */
    public void start() {
        started =true;
    }

    public void stop() {
        started =false;
    }

    public abstract void recv(Msg msg);

    public void tick(){
        if(!started){
            return;
        }
        tickDo();
    }
    protected abstract void tickDo();
}
