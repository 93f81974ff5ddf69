/*
 * Holds one always-unique item with a lock and cached power attributes. Static data comes from the
 * fairy base config by tid: getSkills filters the row's skills by hero prototype, getNextRow finds
 * the same prototype one level up, and updatePowerAttr fills the caches that getAttr and
 * getPowerExt return. Both initialize and the full constructor create the lock when absent and
 * bind it to the owner and this item's hex id.
 */
package com.rennorex.tcg.game.item.fairy;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.ICopiable;
import com.rennorex.tcg.game.common.PowerAttrSupport;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.po.LockPO;
import com.rennorex.tcg.game.config.item.fairy.row.FairyBaseRow;
import com.rennorex.tcg.game.item.ItemBasePO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.HashSet;
import java.util.Set;

@ApiClass(note = "仙器")
public class FairyPO extends ItemBasePO implements PowerAttrSupport, ICopiable<FairyPO> {
    /**
     * Cached attribute and extra power; they stay null and 0 until updatePowerAttr runs with a
     * known tid.
     */
    @JsonIgnore
    private FightAttr _attr;
    private long _powerExt;

    @ApiField(note = "是否锁定")
    @MongoMark
    public LockPO lock;

    public FairyPO() {
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);

        if (this.lock == null) {
            lock = new LockPO();
        }
        lock.initialize(master, _idHex, (byte) 7);
    }

    public FairyPO(MasterPO master, int tid, int num) {
        super.initialize(master);

        this.tid = tid;
        this.num = num;

        if (this.lock == null) {
            lock = new LockPO();
        }
        lock.initialize(master, _idHex, (byte) 7);
    }

    @Override
    @JsonIgnore
    public FightAttr getAttr() {
        return _attr;
    }

    @Override
    @JsonIgnore
    public long getPowerExt() {
        return _powerExt;
    }

    @JsonIgnore
    public Set<Integer> getSkills(int protoId) {
        FairyBaseRow row = getRow();
        if (row == null) {
            return new HashSet<Integer>();
        }
        // An empty heros list means any prototype may use the skills; otherwise an unlisted
        // prototype gets an empty set, e.g. heros [3,5] with protoId 4 returns empty.
        if (row.heros.size() > 0 && !row.heros.contains(protoId)) {
            return new HashSet<Integer>();
        }
        return row.skills;
    }

    /**
     * 更新战力对应的属性
     */
    @Override
    public void updatePowerAttr() {
        FairyBaseRow row = getRow();
        // The attribute is taken straight from the row and no extra power is added; with an
        // unknown tid both caches keep their previous values.
        if (row != null) {
            _attr = row.attr;
            _powerExt = 0;
        }
    }

    @Override
    @JsonIgnore
    public FairyBaseRow getRow() {
        return Game.config.fairy.base.get(tid);
    }

    @JsonIgnore
    public FairyBaseRow getNextRow() {
        FairyBaseRow row = getRow();
        if (row == null) {
            return null;
        }
        // Looks up the row with the same protoId at level+1; returns null when the current tid has
        // no row.
        return Game.config.fairy.base.getRow(row.protoId, row.level + 1);
    }

    @Override
    public boolean unique() {
        return true;
    }

    @Override
    public FairyPO copy() {
        FairyPO cp = new FairyPO();
        copy(cp);

        return cp;
    }

    @Override
    @JsonIgnore
    public String getDescription() {
        FairyBaseRow row = getRow();
        if (row != null) {
            return row.name;
        } else {
            return "仙器";
        }
    }
}
