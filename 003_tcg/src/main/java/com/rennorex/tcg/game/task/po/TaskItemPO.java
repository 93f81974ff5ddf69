/*
 * Tracks one player's progress on a single configured task template within a function group. The
 * template is fetched lazily from Game.config by tid and cached, and value starts at its
 * valueInit. Progress arrives through setValue, or through update for unfinished tasks. Both paths
 * end in checkDone, which either copies a history statistic into value or compares value against
 * the template target, then sets done and doneTime.
 */
package com.rennorex.tcg.game.task.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.config.task.TaskLibRow;
import com.rennorex.tcg.game.history.po.HistoryItemPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.task.TaskInitValue;

@ApiClass(note = "主角任务记录项")
public class TaskItemPO extends MPO {
	@ApiField(note = "所属功能组的功能ID")
    @MongoMark
	public int funcId;
	
    @ApiField(note = "任务模板id")
    @MongoMark
    public int tid;

    @ApiField(note = "记录值")
    @MongoMark
    public long value;

    @ApiField(note = "任务已完成")
    @MongoMark
    public boolean done = false;

    @ApiField(note = "奖励是否已领取")
    @MongoMark
    public boolean rewardGot = false;

    @ApiField(note = "任务创建时间")
    @MongoMark
    public long createTime;

    @ApiField(note = "任务完成时间时间", description = "上一次完成时间，因为比如日常任务跨天会重置为未完成状态，而这个时间并不改变")
    @MongoMark
    public long doneTime;

    public TaskItemPO() {
    }

    /**
     * Without a matching template, value stays 0 while createTime is still stamped.
     */
    public TaskItemPO(int tid, int funcId) {
        this.tid = tid;
        this.funcId = funcId;
        if (this.getTpl() != null) {
            this.value = this.getTpl().valueInit;
        }
        this.createTime = System.currentTimeMillis();
    }
    @Override
    public void initialize(MasterPO master){
    	super.initialize(master);
    }
    @Override
    public void update() {
        super.update();
        // Finished tasks skip re-evaluation, so done stays true here until reset clears it.
        if (!this.done) {
            TaskInitValue.handle(this);
            checkDone();
        }
    }

    public void reset() {
        this.value = this.getTpl().valueInit;
        this.done = false;
        this.rewardGot = false;
    }


    /**
     * Filled on the first getTpl call and never refreshed, so changing tid afterwards keeps the
     * old template.
     */
    private TaskLibRow _tpl;

    @JsonIgnore
    public TaskLibRow getTpl() {
        if (_tpl == null) {
            _tpl = Game.config.task.lib.get(tid);
        }
        return _tpl;
    }

    private void checkDone() {
    	TaskLibRow tpl = getTpl();
    	if (tpl == null) {
    		logger.error("缺少模板ID={}的任务配置！", tid);
    		return;
    	}
        long checkValue = tpl.valueInit;
        // With duration 0 the task mirrors a history entry: checkType 0, 1 or 2 picks cur, min or
        // max and overwrites value. A missing entry leaves both value and done untouched.
        if (tpl.duration == 0) {
            HistoryItemPO his = master.history.getItem(tpl.event, tpl.param);
            if (his == null) {
                return;
            }
            if (tpl.checkType == 0) {
                checkValue = his.cur;
            } else if (tpl.checkType == 1) {
                checkValue = his.min;
            } else if (tpl.checkType == 2) {
                checkValue = his.max;
            }
            this.value = checkValue;
        } else {
            checkValue = this.value;
        }

        // Example with checkOper 2 and target 10: value 7 plus setValue(3, true) gives 10, so done
        // becomes true. An unknown operator leaves done as it was.
        switch (tpl.checkOper) {
            case 0:
                // == 
                this.done = (checkValue == tpl.value);
                break;
            case 1:
                // <=
                this.done = (checkValue <= tpl.value);
                break;
            case 2:
                // >=
                this.done = (checkValue >= tpl.value);
                break;
            default:
                break;
        }

        if (this.done) {
            doneTime = System.currentTimeMillis();
        }
    }

    public boolean setValue(long amount, boolean add) {
        // Duration 4 only accepts changes between timeBeg and timeEnd, and a bound of 0 or less is
        // ignored. Outside that window nothing changes and false is returned.
        if (this.getTpl().duration == 4) {
            long now = System.currentTimeMillis();
            if (this.getTpl().timeBeg > 0 && now < this.getTpl().timeBeg) {
                return false;
            }
            if (this.getTpl().timeEnd > 0 && now > this.getTpl().timeEnd) {
                return false;
            }
        }
        long oldValue = this.value;
        boolean oldDone = this.done;

        this.value = add ? (this.value + amount) : amount;

        checkDone();

        // True only when value or done changed, so setting the same value again reports false.
        return this.value != oldValue || this.done != oldDone;
    }
}
