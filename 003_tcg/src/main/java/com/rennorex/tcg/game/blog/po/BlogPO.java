/*
 * Persistent object for a player's personal space that only forwards initialize to MPO.
 */
package com.rennorex.tcg.game.blog.po;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "个人空间")
public class BlogPO extends MPO {

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
    }
}
