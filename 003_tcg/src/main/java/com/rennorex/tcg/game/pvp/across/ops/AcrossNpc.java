/*
 * NPC rival type that adds nothing to the shared opponent base.
 */
package com.rennorex.tcg.game.pvp.across.ops;

import com.rennorex.api.ApiClass;

@ApiClass(note = "竞争对手(NPC)")
public class AcrossNpc extends AcrossOpponent {

}
