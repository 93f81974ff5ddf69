/*
 * Keeps a player's list of shops, creating each one lazily the first time an enabled shop is
 * requested. On load, shops that config no longer has, or has disabled, are dropped and the rest
 * are re-initialized. On day rollover every shop advances its cycles, and then the whole list is
 * sent to the master in one message.
 */
package com.rennorex.tcg.game.res.mall.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.res.mall.row.MallBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.msg.MylMallDataResp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@ApiClass(note = "我的商城相关的需要持久化的数据")
public class MyMallPO extends MPO {

    @MongoMark(elementClass = MallPO.class)
    @ApiField(note = "商店列表",valueClass = MallPO.class)
    public List<MallPO> list;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if(list == null){
            list = new ArrayList<>();
        }
        // Iterator.remove lets missing or disabled shops be dropped during the walk without a
        // ConcurrentModificationException.
        Iterator<MallPO> it = list.iterator();
        while (it.hasNext()) {
            MallPO mall = it.next();
            MallBaseRow row = Game.config.mall.base.get(mall.id);
            if(row == null || !row.enable){
                it.remove();
            }else{
                mall.initialize(master);
            }
        }
    }

    @JsonIgnore
    public void onDaySpan() {
        for (MallPO mall : list) {
            mall.onDaySpan();
        }
        noticeUpdate();
    }

    @JsonIgnore
    public EcResult<MallPO> getMall(int mallId){
        EcResult<MallPO> r = new EcResult<>();
        for (MallPO po : list) {
            if(po.id == mallId){
                r.setData(po);
                return r;
            }
        }
        MallBaseRow row = Game.config.mall.base.get(mallId);
        if(row != null && row.enable){
            MallPO mall = new MallPO(master,mallId);
            list.add(mall);
            r.setData(mall);
            return r;
        }
        r.fail(LangUtil.tts(80149,"商店不存在或者已经关闭"));
        return r;
    }

    public void noticeUpdate(){
        new MylMallDataResp(this).sendNow(master);
    }
}
