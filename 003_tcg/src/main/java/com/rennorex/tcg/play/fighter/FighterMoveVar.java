/*
 * Per-move fighter state: whether damage is allowed and which heroes were killed, both reset by
 * clear.
 */
package com.rennorex.tcg.play.fighter;

import java.util.ArrayList;
import java.util.List;

public class FighterMoveVar {
    // 是否允许伤害
    public boolean allowHurt = true;
    // 击杀的敌人
    public List<HeroFighter> killedList;

    public void addKilled(HeroFighter target) {
        // killedList stays null until the first kill, so readers must handle null.
        if (null == killedList) {
            killedList = new ArrayList<>();
        }
        killedList.add(target);
    }

    public void clear() {
        allowHurt = true;
        killedList = null;
    }
}
