/*
 * Lifecycle contract that combines initialize, tick and update with a shutdown hook.
 */
package com.rennorex.tcg.game.common;

import com.rennorex.tcg.pattern.Initializable;
import com.rennorex.tcg.pattern.Tickable;
import com.rennorex.tcg.pattern.Updatable;

public interface IManager extends Initializable, Tickable, Updatable {

    public void onShutdown();
}
