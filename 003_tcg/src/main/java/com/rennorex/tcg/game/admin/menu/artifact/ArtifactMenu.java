/*
 * Registers a single "神器" command that goes through every artifact in the base config. For each
 * one, it marks the master's matching item as enabled and calls noticeUpdate on it.
 */
package com.rennorex.tcg.game.admin.menu.artifact;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.MenuSetup;
import com.rennorex.tcg.game.artifact.po.ArtifactItemPO;

public class ArtifactMenu extends MenuSetup {
    public ArtifactMenu() {
        super("神器");
        //无参数,激活全部法宝
        reg("激活全部法宝", 0, "", (master, params) -> Game.config.artifact.base.list.forEach(row -> {
            // The item is used without a null check, so getItem must return an item for every
            // configured artifact id.
            ArtifactItemPO item = master.artifact.getItem(row.id);
            item.enabled = true;
            item.noticeUpdate();
        }));
    }
}
