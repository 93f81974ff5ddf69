/*
 * Per-seat client view; loadData copies tid, owner, evolutionTimes and fighting from one
 * LingXiaoPt.
 */
package com.rennorex.tcg.game.mix.lingxiao.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.mix.lingxiao.spo.LingXiaoPt;
import com.rennorex.tcg.play.part.PlaySide;

//凌霄殿神位数据
@ApiClass(note = "凌霄殿神位数据")
public class LingXiaoPtVO {

    @ApiField(note = "位置")
    public int tid;

    @ApiField(note = "当前占领的玩家剧本")
    public PlaySide owner;

    @ApiField(note = "已进化次数")
    public int evolutionTimes;

    @ApiField(note = "是否战斗中")
    public boolean fighting;

    public void loadData(LingXiaoPt pt) {
        this.tid = pt.tid;
        // The PlaySide reference is copied, so the view and the seat share one owner object.
        this.owner = pt.owner;
        this.evolutionTimes = pt.evolutionTimes;
        this.fighting = pt.fighting;
    }
}
