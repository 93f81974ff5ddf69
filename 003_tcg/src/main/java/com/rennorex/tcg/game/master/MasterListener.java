/*
 * Callbacks for changes to a master's power, level and VIP level.
 */
package com.rennorex.tcg.game.master;

public interface MasterListener {

    void onPowerChange(long power);

    void onLevelChange(int level);

    void onVipChange(int level);

}
