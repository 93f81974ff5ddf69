/*
 * Runs the server's in-flight fight tasks, kept in a linked list that is only touched under a fair
 * lock. start builds side A from the master's formation, runs the play through PlayCtx, and wraps
 * the resulting PlayPO in a FightTask. A skipped fight is settled at once; otherwise the task is
 * queued and the play may be sent to the client. Each time the interval counter triggers,
 * checkTask pulls out tasks that are ready and calls handleResult on them after releasing the
 * lock. handleResultForce settles one master's task on request, and shutdown settles all of them.
 */
package com.rennorex.tcg.game.fight;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.time.IntervalCounter;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.fight.msg.FightPlayResp;
import com.rennorex.tcg.game.fight.opponent.CommonOpponents;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.play.param.FightParam;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.part.FightSideBuilder;
import com.rennorex.tcg.play.proce.play.PlayCtx;
import com.rennorex.tcg.play.proce.play.PlayPO;
import com.rennorex.tcg.play.proce.play.PlayStory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class FightManager extends StdModule {

    @Override
    public String getModuleName() {
        return "战斗管理器";
    }

    /**
     * Read and changed only while tasksLock is held; a task leaves this list before its result is
     * handled, except during shutdown.
     */
    private List<FightTask> tasks     = new LinkedList<FightTask>();

    public CommonOpponents  ops       = new CommonOpponents();

    /**
     * A fair lock grants access in arrival order, so a tick thread and request threads waiting on
     * the task list take turns.
     */
    private Lock            tasksLock = new ReentrantLock(true);

    @Override
    protected void updateSelf() {
        ops.setup();
    }

    /**
     * Gates checkTask; ops.tick below runs on every tick whether or not this triggers.
     */
    private IntervalCounter checkTrigger = new IntervalCounter(1);

    @Override
    protected void tickSelf() {
        if (checkTrigger.trigger()) {
            // An exception from checkTask is logged here, so ops.tick still runs on this tick.
            try {
                checkTask();
            } catch (Exception e) {
                logger.error("战斗任务处理时报错", e);
            }
        }
        ops.tick();
    }

    @Override
    protected void onShutdownSelf() {
        try {
            tasksLock.lock();
            TRACE("shutdown-BEG");
            // 处理所有的任务结束操作
            List<FightTask> handleList = new ArrayList<FightTask>();
            handleList.addAll(tasks);
            for (FightTask task : handleList) {
                try {
                    task.handleResult(null);
                } catch (Exception e) {
                    logger.error("", e);
                }
            }
            tasks.clear();
            TRACE("shutdown-END");
        } catch (Exception e) {
            logger.error("结束全部任务的时候，出现了异常", e);
        } finally {
            tasksLock.unlock();
        }
    }

    public EcResult<PlayPO> start(FightTaskContext context, MasterPO master, FightSide sideB, FightParam param) {

        // Side A is always built as side 1 from the context's position target; if that fails, only
        // the error message is copied into a new PlayPO result.
        EcResult<FightSide> r_side = FightSideBuilder.createByMaster((byte) 1, master, context.getPositionApply(), param);
        if (!r_side.ok()) {
            EcResult<PlayPO> r = new EcResult<PlayPO>();
            r.fail(r_side.getErrormsg());
            return r;
        }
        FightSide sideA = r_side.getData();
        return this.start(master, context, sideA, sideB, param);
    }

    /**
     * 创建一场战斗，并添加到战斗任务中
     */
    private EcResult<PlayPO> start(MasterPO master, FightTaskContext context, FightSide sideA, FightSide sideB,
            FightParam param) {
        // The context steps run in order: function setup, then start with both sides, then expiry
        // for the same funcId, and finally the story record attached to ctx.po.
        EcResult<PlayPO> r = new EcResult<PlayPO>();
        // 创建上下文
        PlayCtx ctx = new PlayCtx();
        ctx.param = param;
        ctx.ftc = context;
        // 进入战斗准备
        ctx.handleFunc(context.funcId);
        // 开始战斗，生成回合数据
        ctx.start(sideA, sideB);
        // 处理过期时间
        ctx.handleExpiredTime(context.funcId);
        // 处理缓存关卡信息
        ctx.po.story = new PlayStory();
        ctx.po.story.funcId = context.funcId;
        ctx.po.story.subType = context.subType;
        ctx.po.story.combat = context.combat;
        ctx.po.needSend = context.needSend;

        r.setData(ctx.po);

        // The task is owned by side A's master id, which is the id that belong checks when tasks
        // are looked up.
        FightTask task = new FightTask(context, ctx.po, sideA.ps.ms._idHex);

        // 战斗秒结处理
        if (context.skip) {
            task.handleResult(master);
        } else {
            try {
                tasksLock.lock();
                TRACE("start::tasks.add(task)-BEG");
                tasks.add(task);
                TRACE("start::tasks.add(task)-END");

            } catch (Exception e) {
                // A failure to queue is only logged, and success is still returned below.
                logger.error("", e);
            } finally {
                tasksLock.unlock();
            }

            // 正常流程

            if (context.needSend) { // 需要发送给前端
                // The play is sent after the lock is released, so network work does not block
                // other task access.
                new FightPlayResp(context.funcId, ctx.po).sendNow(master);
            }
        }
        return r.success();
    }

    /**
     * Ready tasks are collected and removed while the lock is held, then handled after it is
     * released, so a slow handleResult does not block getTask or start. Null entries are dropped
     * along the way.
     */
    public void checkTask() {
        // 结束需要打完的战斗
        List<FightTask> handleList = new ArrayList<FightTask>();
        try {
            tasksLock.lock();
            TRACE("checkTask-BEG");
            Iterator<FightTask> iterator = tasks.iterator();
            while (iterator.hasNext()) {
                FightTask task = iterator.next();
                if (task == null) {
                    iterator.remove();
                    continue;
                }
                boolean toHandle = false;
                // 允许自动结束的,并且客户端要求结束的
                if (task.canAutoFinish() && task.allowHandle(null, false, false)) {
                    toHandle = true;
                }
                // 必须结束的，自动结束
                if (task.isFinishedWhatever()) {
                    toHandle = true;
                }

                if (toHandle) {
                    handleList.add(task);
                    iterator.remove();
                }
            }

            TRACE("checkTask-END");
        } catch (Exception e) {
            logger.error("", e);
        } finally {
            tasksLock.unlock();
        }

        // 结束所有任务
        for (FightTask task : handleList) {
            try {
                // Settled with a null master, unlike handleResultForce, which passes the
                // requesting master.
                task.handleResult(null);
            } catch (Exception e) {
                logger.error("", e);
            }
        }
    }

    /**
     * 获得一个任务
     */
    public FightTask getTask(MasterPO master, int funcId) {
        try {
            tasksLock.lock();
            TRACE("getTask-BEG");
            Iterator<FightTask> iterator = tasks.iterator();
            while (iterator.hasNext()) {
                FightTask task = iterator.next();
                if (task.belong(master, funcId)) {
                    return task;
                }
            }
            TRACE("getTask-END");
            return null;
        } catch (Exception e) {
            logger.error("", e);
        } finally {
            tasksLock.unlock();
        }
        return null;
    }

    /**
     * 获得一个任务,并移除这个任务
     */
    public FightTask removeTask(MasterPO master, int funcId) {
        try {
            tasksLock.lock();
            TRACE("removeTask-BEG");
            Iterator<FightTask> iterator = tasks.iterator();
            while (iterator.hasNext()) {
                FightTask task = iterator.next();
                if (task.belong(master, funcId)) {
                    iterator.remove();
                    return task;
                }
            }
            TRACE("removeTask-END");
            return null;
        } catch (Exception e) {
            logger.error("", e);
        } finally {
            tasksLock.unlock();
        }
        return null;
    }

    /**
     * 手动结束战斗
     */
    public void handleResultManually(MasterPO master, int funcId, boolean skip) {
        if (skip) {
            EcResult r_skip = FightSkipCheck.allow(master, funcId);
            if (!r_skip.ok()) {
                Game.common.notice.message(master, r_skip, true);
                return;
            }
        }
        handleResultForce(master, funcId, skip);
    }

    /**
     * 直接结束战斗
     */
    public void handleResultForce(MasterPO master, int funcId, boolean skip) {
        // 结束需要打完的战斗
        List<FightTask> handleList = new ArrayList<FightTask>();
        try {
            tasksLock.lock();
            TRACE("handleResultManually-BEG");
            Iterator<FightTask> iterator = tasks.iterator();
            while (iterator.hasNext()) {
                FightTask task = iterator.next();
                if (task.belong(master, funcId)) {
                    if (task.allowHandle(master, skip, true)) {
                        handleList.add(task);
                        iterator.remove();
                    } else {
                        Game.common.notice.message(master, "英雄调息中...稍等片刻");
                    }
                }
            }

            TRACE("handleResultManually-END");
        } catch (Exception e) {
            logger.error("", e);
        } finally {
            tasksLock.unlock();
        }

        // 结束所有任务
        for (FightTask task : handleList) {
            try {
                task.handleResult(master);
            } catch (Exception e) {
                logger.error("", e);
            }
        }
    }

    /**
     * Empty body, so the TRACE calls have no effect.
     */
    private void TRACE(String msg) {
    }

    /**
     * Reports the opponent pool and buckets tasks by remaining time, endTime minus now. For
     * example, 300000 ms falls in the 4-6 minute bucket, since 240000 <= 300000 < 360000. A task
     * past its end time has negative time left and counts as under 2 minutes. With no tasks, the
     * range prints 99999999~-1.
     */
    public String ct(String newLine) {
        StringBuffer sb = new StringBuffer();
        sb.append("战斗通用对手池:" + ops.ct() + newLine);
        try {
            tasksLock.lock();
            sb.append("当前fightTask数量=" + tasks.size());

            long now = System.currentTimeMillis();
            Iterator<FightTask> iterator = tasks.iterator();
            int m2num = 0;
            int m24num = 0;
            int m46num = 0;
            int m68num = 0;
            int m8num = 0;
            long leftMin = 99999999L;
            long leftMax = -1;
            while (iterator.hasNext()) {
                FightTask task = iterator.next();
                long leftTime = task.play.endTime - now;
                if (leftTime < 120000L) {
                    m2num++;
                } else if (leftTime >= 120000L && leftTime < 240000L) {
                    m24num++;
                } else if (leftTime >= 240000L && leftTime < 360000L) {
                    m46num++;
                } else if (leftTime >= 360000L && leftTime < 480000L) {
                    m68num++;
                } else {
                    m8num++;
                }

                if (leftTime < leftMin) {
                    leftMin = leftTime;
                }
                if (leftTime > leftMax) {
                    leftMax = leftTime;
                }
            }
            sb.append(" 剩余时间范围:" + leftMin + "~" + leftMax + "ms" + newLine);
            sb.append("小于2分钟=" + m2num + "，2-4分钟=" + m24num + "，4-6分钟=" + m46num + "，6-8分钟=" + m68num + "，8分钟以上="
                    + m8num);
        } catch (Exception e) {
            logger.error("", e);
        } finally {
            tasksLock.unlock();
        }
        return sb.toString();
    }
}
