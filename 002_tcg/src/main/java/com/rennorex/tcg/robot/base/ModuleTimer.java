/*
 * Drives every registered module handler from one shared Timer thread. After start it wakes every
 * 30 ms and ticks each handler whose last tick was over a second ago, so each handler ticks about
 * once a second. Registration counts as a tick, so a handler's first tick comes at least a second
 * after registration. All methods lock the class, so reg, unreg and stop wait while a pass runs.
 */
package com.rennorex.tcg.robot.base;

import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModuleTimer {
    private static Logger logger= LoggerFactory.getLogger(ModuleTimer.class);
    private static volatile boolean running=false;
    private static Timer timer;

    public static synchronized void start() {
        if(!running){
            running=true;
            timer=new Timer();
            // The catch keeps an exception from ending the Timer thread; the rest of that pass
            // goes unticked and the failing handler keeps its old time.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    try{
                        tick();
                    }catch (Exception e){
                        logger.error("",e);
                    }
                }
            },1000,30);
        }
    }

    public static synchronized void stop(){
        running=false;
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
        map.clear();
    }

    private static synchronized void tick() {
        if(!running) {
            return;
        }

        long now=System.currentTimeMillis();
        Iterator<Map.Entry<ModuleHandler, Long>> iterator=map.entrySet().iterator();
        while(iterator.hasNext()) {
            Map.Entry<ModuleHandler, Long> entry=iterator.next();
            ModuleHandler handler=entry.getKey();
            if(handler==null){
                continue;
            }

            Long lastTickTime=entry.getValue();
            if(lastTickTime!=null && now-lastTickTime<=1000){
                //时间还差一点,稍候再触发
                continue;
            }

            //执行操作
            handler.tick();

            //重设置时间
            entry.setValue(now);
        }
    }

    /**
     * Weak keys let a handler that is no longer referenced elsewhere drop out without a call to
     * unreg.
     */
    private static WeakHashMap<ModuleHandler,Long> map=new WeakHashMap<ModuleHandler,Long>();
    public static synchronized void reg(ModuleHandler handler) {
        map.put(handler,System.currentTimeMillis());
    }
    public static synchronized void unreg(ModuleHandler handler) {
        map.remove(handler);
    }
}
