/*
 * Props inventory: a BagPO over PropPO with type code 3, capacity from GDBag.Capcity.PROP, and
 * expiry handling. checkTime holds the earliest positive expireTime among props, or 0 when none;
 * it is recomputed on update, after a due tick, and when a prop whose row says it will expire is
 * added. update and a due tick remove expired props with a notice mail each, while onDaySpan only
 * mails a warning for props expiring within a day.
 */
package com.rennorex.tcg.game.bag.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.bag.msg.ItemAddResp;
import com.rennorex.tcg.game.bag.msg.prop.PropAddResp;
import com.rennorex.tcg.game.config.d.GDBag;
import com.rennorex.tcg.game.config.d.GDProp;
import com.rennorex.tcg.game.config.item.ItemBaseRow;
import com.rennorex.tcg.game.item.prop.PropPO;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "主角背包 之 道具")
public class BagPropPO extends BagPO<PropPO> {

    @MongoMark(elementClass = PropPO.class)
    @ApiField(note = "所拥有的道具[道具背包]", valueClass = PropPO.class)
    public List<PropPO> list;
    /**
     * Compared with System.currentTimeMillis in tick; 0 turns the tick check off.
     */
    @ApiField(note = "下次检测时间")
    public long checkTime;


    @Override
    public List<PropPO> getList() {
        return list;
    }

    @Override
    public void setList(List<PropPO> value) {
        this.list = value;
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // Set after super.initialize, so it replaces any debug capacity the base applied.
        this.capacity = GDBag.Capcity.PROP;
    }

    @Override
    public void update() {
        super.update();
        this.checkExpired();
        this.resetCheckTime();
    }

    @Override
    protected byte getItemType() {
        return 3;
    }

    @Override
    protected String toItemName(int tid) {
        ItemBaseRow row = Game.config.item.base.get(tid);
        return row != null? row.name : ("道具" + tid);
    }

    @Override
    protected PropPO createItem(int tid, int num) {
        return new PropPO(this.master, tid, num);
    }

    @Override
    protected ItemAddResp createItemAddMsg() {
        return new PropAddResp();
    }

    private void checkExpired() {
        // Ids are gathered first and removed in a second pass because removeItem changes the list
        // this loop walks.
        List<String> removeIds = new ArrayList<>();
        for (PropPO prop : list){
            if (prop.expired()){
                removeIds.add(prop._idHex);
            }
        }

        if (!removeIds.isEmpty()){
            for (String _idHex : removeIds){
                ItemBaseRow row = getItem(_idHex).getRow();
                List<Object> params = new ArrayList<>();
                params.add(GDProp.Colour.getColourByQuality(row.quality));
                params.add(row.name);
                // Each expired prop yields a mail with content id 54001 carrying its quality
                // colour and name, then the prop is removed with a null sender.
                MailPO mailPO = new MailBuilder().setContentId(54001).setParamList(params).build();
                master.mail.add(mailPO);
                removeItem(_idHex,null);
            }
        }
    }

    @Override
    protected void onItemIncrease(int tid, int num) {
        super.onItemIncrease(tid, num);
        ItemBaseRow row = Game.config.item.base.get(tid);
        // Only props whose row will expire can lower the next check moment, so other adds skip the
        // rescan.
        if (row != null && row.willExpired()) {
            this.resetCheckTime();
        }
    }

    /**
     * Picks the smallest positive expireTime: for 0, 500 and 300 the result is 300, and all zeros
     * leave 0.
     */
    private void resetCheckTime() {
        this.checkTime = 0;
        for (PropPO item : list) {
            if (item.expireTime > 0) {
                if (this.checkTime == 0 || this.checkTime > item.expireTime) {
                    this.checkTime = item.expireTime;
                }
            }
        }
    }

    /**
     * Returns at once until the earliest expiry moment is reached, so the list scan runs only when
     * something is due.
     */
    public void tick() {
        if (this.checkTime == 0) {
            return;
        }
        if (System.currentTimeMillis() < this.checkTime) {
            return;
        }

        this.checkExpired();
        this.resetCheckTime();
    }

    public void onDaySpan() {
        // Sends a mail with content id 54002 for each prop expiring within a day; nothing is
        // removed here.
        for (PropPO prop : list){
            if (prop.expiredInOneDay()){
                ItemBaseRow row = prop.getRow();
                List<Object> params = new ArrayList<>();
                params.add(GDProp.Colour.getColourByQuality(row.quality));
                params.add(row.name);
                MailPO mailPO = new MailBuilder().setContentId(54002).setParamList(params).build();
                master.mail.add(mailPO);
            }
        }
    }
}
