/*
 * Client view of the activity. loadData turns every shared LingXiaoPt into a LingXiaoPtVO in list
 * order, then copies the player's fighting, punishTime and isOpen values from master.mix.lingXiao.
 */
package com.rennorex.tcg.game.mix.lingxiao.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.lingxiao.spo.LingXiaoPt;

import java.util.ArrayList;
import java.util.List;

//凌霄殿数据
@ApiClass(note = "凌霄殿数据")
public class LingXiaoDataPO {

    @ApiField(note = "神位列表", valueClass = LingXiaoPt.class)
    public List<LingXiaoPtVO> list;

    @ApiField(note = "正在战斗")
    public boolean fighting;

    @ApiField(note = "惩罚到期时间")
    public long punishTime;

    @ApiField(note = "活动是否开启")
    public boolean isOpen;

    public void loadData(List<LingXiaoPt> ptlist, MasterPO master) {
        // A new list is made on each call, so repeated loads never append to old entries; an empty
        // ptlist gives an empty list.
        list = new ArrayList<LingXiaoPtVO>();
        for (LingXiaoPt pt : ptlist) {
            LingXiaoPtVO vo = new LingXiaoPtVO();
            vo.loadData(pt);
            list.add(vo);
        }
        this.fighting = master.mix.lingXiao.fighting;
        this.punishTime = master.mix.lingXiao.punishTime;
        this.isOpen = master.mix.lingXiao.isOpen;
    }

}
