/*
 * Abstract base giving subclasses a protected MasterPO reference named master.
 */
package com.rennorex.tcg.game.master;

import com.rennorex.tcg.game.master.po.MasterPO;

public abstract class Action {

    protected MasterPO master;

}
