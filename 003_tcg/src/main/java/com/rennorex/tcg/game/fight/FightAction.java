/*
 * Holds one player's fight state: a map of watching flags keyed by function id, and a synchronized
 * formation update. updatePosition validates the new PositionPO, replaces any stored formation
 * with the same applyTo, and recomputes power for that target. It then notifies one ranking or PvP
 * module chosen by the applyTo value. offline resets every watching flag at once by swapping in an
 * empty map.
 */
package com.rennorex.tcg.game.fight;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.LongRunning;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.fight.my.PositionPO;
import com.rennorex.tcg.game.master.Action;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankArenaPO;
import com.rennorex.tcg.play.part.PlaySideBuilder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FightAction extends Action {

    public FightAction(MasterPO master) {
        this.master = master;
    }

    /**
     * After this call getWatching returns false for every func until setWatching stores a value
     * again.
     */
    public void offline() {
        this.watching = new HashMap<>();
    }

    private Map<Integer, Boolean> watching = new HashMap<>();

    /**
     * A func that was never set, or was cleared by offline, reads as false rather than null.
     */
    public boolean getWatching(int func) {
        Boolean w = watching.get(func);
        if (w == null) { return false; }
        return w.booleanValue();
    }

    public void setWatching(int func, boolean w) {
        watching.put(func, w);
    }

    /**
     * 处理阵型数据的更新
     */
    @LongRunning(min = 1, max = 100000)
    synchronized public EcResult<PositionPO> updatePosition(PositionPO position) {
        // A null position fails with a localized message before check can dereference it.
        if (position == null) { return new EcResult<PositionPO>().fail(
                LangUtil.tts(80261, "阵型数据为空")); }
        // A failed check result is returned unchanged, so its error message reaches the caller
        // as-is.
        EcResult r = position.check(master);
        if (!r.ok()) { return r; }

        // 存储新的阵型战斗信息
        Iterator<PositionPO> iterator = master.fight.positions.iterator();
        // Every stored formation with the same applyTo is removed, not just the first, and each
        // gets handleHeroLock(master, false) before the new position gets handleHeroLock(master,
        // true), so the new position's call always comes last.
        while (iterator.hasNext()) {
            PositionPO old = iterator.next();
            if (old.applyTo == position.applyTo) {
                old.handleHeroLock(master, false);
                iterator.remove();
            }
        }
        master.fight.positions.add(position);
        position.handleHeroLock(master, true);
        // Power is recomputed before the branches below, because the 1001 branch copies
        // master.power.value into the arena entry.
        master.power.updatePower(position.applyTo);

        // At most one branch runs; any other applyTo stops after the power update, and both arena
        // branches change nothing if the player has no arena entry.
        if (position.applyTo == 1001) {
            RankArenaPO rank = Game.rank.arena.findByMaster(master._idHex);
            if (rank != null) {
                rank.owner.power = master.power.value;
            }
        } else if (position.applyTo == 1091) {
            RankArenaPO rank = Game.rank.arena.findByMaster(master._idHex);
            if (rank != null) {
                rank.side = PlaySideBuilder.createByMaster(master, 1091);
            }
        } else if (position.applyTo == 9000) {
            Game.pvp.champion.status.onPositionChange(master);
        } else if (position.applyTo == 91000) {
            master.pvp.ladder.onPositionChange(master);
        } else if (33001 == position.applyTo
                || 33002 == position.applyTo
                || 33003 == position.applyTo) {
            master.pvp.crossPvp.onPositionChange();
        }
        // The result object from check is reused, now carrying the saved position as its data.
        r.setData(position);
        return r.success(LangUtil.tts(80262, "保存布阵成功"));
    }
}
