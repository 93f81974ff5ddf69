/*
 * Counts progress toward a target for one activity, treating it as done within a 20% allowance.
 */
package com.rennorex.tcg.robot;

import java.util.concurrent.atomic.AtomicInteger;

public class RobotTaskItem {
    //项目开关，true则使用精确模式
    public static boolean PRECISE_MODE=false;

    public int cur=0;
    public AtomicInteger curAtom=new AtomicInteger(0);
    public int tar=0;

    public RobotTaskItem(){

    }

    /**
     * With tar 10, cur 9 gives 1.2*9 = 10.8 >= 10 and counts as done, while cur 8 gives 9.6 and
     * does not; tar 0 is done from the start.
     */
    private static final double TOLERANCE=0.2;
    public boolean isDone(){//允许有一定误差
        // In precise mode the atomic counter is the source and is copied into cur first.
        if(PRECISE_MODE) {
            cur = curAtom.get();
        }
        double c = (1+TOLERANCE)*cur;
        return c >= tar;
    }

    public void did(){
        cur++;
        if(PRECISE_MODE){
            cur=curAtom.incrementAndGet();
        }
    }

    public void setCur(int value){
        cur=value;
        curAtom.set(value);
    }

    public RobotTaskItem copy() {
        RobotTaskItem cp=new RobotTaskItem();
        cp.cur=this.cur;
        cp.curAtom=new AtomicInteger(this.curAtom.intValue());
        cp.tar=this.tar;
        return cp;
    }
}
