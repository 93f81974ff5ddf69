/*
 * Carries heroes' hp from one fight into a later one. record stores each hero's current hp rate
 * under its idHex, and mergeNew folds later records in. handleTeam applies the stored values to
 * matching heroes, and the policy decides what happens to heroes with no entry.
 */
package com.rennorex.tcg.play.param;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.part.FightTeam;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 血量继承，只针对英雄位处理
 */
@ApiClass(note = "血量继承")
public class HpExtend implements IMongoPO {
    /**
     * Policy 0 leaves heroes without an entry unchanged; policy 1 sets their hp to 0 and marks
     * them dead.
     */
    public static final byte POLICY_IGNORE_NOT_FOUND = 0;
    public static final byte POLICY_DEAD_NOT_FOUND = 1;

    private byte policy = POLICY_IGNORE_NOT_FOUND;

    public byte getPolicy() {
        return policy;
    }

    public void setPolicy(byte policy) {
        this.policy = policy;
    }

    @ApiField(note = "血量继承键值", description = "Map<idHex, 血量>", keyClass = String.class, valueClass = Double.class)
    @MongoMark(keyClass = String.class, elementClass = Double.class)
    @Deprecated
    public Map<String, Double> values = new HashMap<>();

    @ApiField(note = "血量继承百分比", description = "Map<idHex, 百分比>", keyClass = String.class, valueClass = Double.class)
    @MongoMark(keyClass = String.class, elementClass = Double.class)
    public Map<String, Double> rates = new HashMap<>();

    public HpExtend() {

    }

    public HpExtend(FightTeam ft) {
        this.record(ft);
    }

    public void record(FightTeam ft) {
        // Entries for the same idHex are overwritten while entries for other heroes are kept, so
        // recording several teams accumulates.
        ft.heros.forEach(f -> {
            Double d = rates.put(f.idHex, f.attr.total().hpCurRate());
        });
    }

    public void clear() {
        this.values = new HashMap<>();
        this.rates = new HashMap<>();
    }

    public void handleTeam(FightTeam ft) {
        for (Iterator<HeroFighter> iter = ft.heros.iterator(); iter.hasNext(); ) {
            HeroFighter f = iter.next();
            Double v = values.get(f.idHex);
            Double rate = rates.get(f.idHex);
            // A hero is unmatched only when neither the deprecated absolute map nor the rate map
            // has its idHex.
            if (v == null && rate == null) {
                switch (policy) {
                    case HpExtend.POLICY_DEAD_NOT_FOUND:
                        f.attr.self.hpCur(0);
                        f.dead = true;
                        break;
                    case HpExtend.POLICY_IGNORE_NOT_FOUND:
                    default:
                        break;
                }
            } else {
                if (v != null) {
                    f.attr.self.hpCur(v);
                }
                // When both exist, the rate is applied last and wins. Example: hpTotal 8000 at
                // rate 0.25 gives hpCur 2000.
                if (rate != null) {
                    f.attr.self.hpCur(f.attr.total().hpTotal() * rate);
                }
                f.checkDead();
                // A hero found dead after restoring is removed from the team's list through the
                // iterator. A hero killed by policy 1 stays in the list, marked dead.
                if (f.dead) {
                    iter.remove();
                }
            }
        }
    }

    public void mergeNew(HpExtend newExt) {
        if (newExt == null) {
            return;
        }
        // Only rates are merged, and newer entries overwrite older ones for the same idHex.
        newExt.rates.forEach((_idHex, hpCur) -> {
            Double d = rates.put(_idHex, hpCur);
        });
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        this.rates.forEach((_idHex, hpCur) -> {
            sb.append("[" + _idHex + "]=" + hpCur + ", ");
        });
        return "血量继承：" + sb.toString();
    }
}
