/*
 * Holds a master's current power, best-ever power and strongest single-hero power, and recomputes
 * them on update(). update() runs updatePower(1001), which takes the value from PowerCalc, raises
 * valueBest when it is exceeded, rescans master.heros for heroTop, and fires onPowerChange only
 * when the value differs. fixErrorHistoryPower() runs after that.
 */
package com.rennorex.tcg.game.master.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.util.PowerCalc;

/**
 * @description: 主角战力详情
 */
@ApiClass(note = "主角战力详情")
public class PowerPO extends MPO {

    @MongoMark
    @ApiField(note = "主角主线战力[当前]")
    public long value;

    @MongoMark
    @ApiField(note = "主角主线战力[历史最佳]")
    public long valueBest;

    @MongoMark
    @ApiField(note = "最强英雄战力[当前]")
    public long heroTop;

    @Override
    public void update() {
        super.update();
        updatePower(1001);
        fixErrorHistoryPower();
    }

    public void updatePower(int funcId){
        long tmp = PowerCalc.calc(master, funcId);
        // Any other funcId still calls PowerCalc.calc, but the result is discarded and no field
        // changes.
        if(funcId == 1001){
            boolean changed = value != tmp;
            value = tmp;
            if(valueBest < value){
                valueBest = value;
            }
            // heroTop is reset before the scan, so with no heroes it ends at 0; with hero powers
            // 300 and 700 it ends at 700.
            heroTop = 0;
            master.heros.list.forEach(hero -> {
                if(hero.power > heroTop){
                    heroTop = hero.power;
                }
            });
            logger.debug("【战力最新值】{}={}, 单英雄战力={}", master.profile.name, value, heroTop);
            if(changed){
                master.listener.onPowerChange(value);
            }
        }
    }

    private void fixErrorHistoryPower() {
        // Any best above 800000 is replaced by the current value, even a lower one: best 900000
        // with value 500000 gives best 500000.
        if(valueBest > 800000){
            valueBest = value;
        }
    }

    public PowerPO copy() {
        PowerPO cp = new PowerPO();
        cp.value = value;
        cp.valueBest = valueBest;
        cp.heroTop = heroTop;
        return cp;
    }

    @Override
    public String toString() {
        return "PowerPO{" +
                "value=" + value +
                ", valueBest=" + valueBest +
                ", heroTop=" + heroTop +
                '}';
    }
}
