/*
 * Stores one ladder battle as kept on the cross server: the two ranks at fight time and the full
 * PlayPO. MyLadderPO writes one when the opponent is real and later reads them back by player id.
 */
package com.rennorex.tcg.game.pvp.ladder.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.play.proce.play.PlayPO;

@ApiClass(note = "跨服天梯战斗剧本")
public class LadderPlayPO extends MongoPO{
    @ApiField(note = "战斗方A排名", description = "挑战方")
    @MongoMark
    public int                      rankA;

    @ApiField(note = "战斗方B排名", description = "被挑战方")
    @MongoMark
    public int                      rankB;

    @ApiField(note = "一场战斗记录")
    @MongoMark
    public PlayPO          play;

    public LadderPlayPO() {
    }

    /**
     * genId() assigns a fresh id first, so each stored battle gets its own document.
     */
    public LadderPlayPO(int rA, int rB, PlayPO p) {
        this.genId();
        this.rankA = rA;
        this.rankB = rB;
        this.play = p;
    }
}
