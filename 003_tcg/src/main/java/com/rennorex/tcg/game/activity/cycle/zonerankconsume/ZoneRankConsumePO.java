/*
 * One player's entry in the server consumption rank: an owner snapshot, a total and a record time.
 * The sort in the server store uses value and recordTime, and getIdValue with getIdFieldName
 * identify the entry by the owner's _idHex for batch Mongo writes. add merges a newer record for
 * the same owner into this one.
 */
package com.rennorex.tcg.game.activity.cycle.zonerankconsume;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IBatchMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.rank.po.IRankItem;

@ApiClass(note = "本服元宝消耗")
public class ZoneRankConsumePO implements IRankItem, IBatchMongoPO {

    @ApiField(note = "主角快照")
    @MongoMark
    public MasterSnapshotPO owner;
    @ApiField(note = "数量")
    @MongoMark
    public long value;
    @ApiField(note = "时间")
    @MongoMark
    public long recordTime;

    public ZoneRankConsumePO() {
    }

    public ZoneRankConsumePO(MasterSnapshotPO master) {
        this.owner = master;
    }

    @Override
    @JsonIgnore
    public String getIdHex() {
        return owner._idHex;
    }

    @JsonIgnore
    public Object getIdValue() {
        return owner._idHex;
    }

    @JsonIgnore
    public String getIdFieldName() {
        // Dotted path to the id inside the stored document, matching what getIdValue returns.
        return "owner._idHex";
    }

    /**
     * 累加同一主角的一条数据,返回自身
     * @param value
     * @return
     */
    public ZoneRankConsumePO add(ZoneRankConsumePO value) {
        // A record with a different owner is ignored and this entry comes back unchanged. On a
        // match the totals add up, e.g. 30 plus 20 gives 50, the snapshot is replaced and
        // recordTime becomes now, so the entry drops behind equal totals that were recorded
        // earlier.
        if (this.owner._idHex.equals(value.owner._idHex)) {
            // 累加增量
            this.value += value.value;
            // 更新快照数据
            this.owner = value.owner;
            // 更新时间
            this.recordTime = System.currentTimeMillis();
        }
        return this;
    }

    public long getValue() {
        return value;
    }

    public long getRecordTime() {
        return recordTime;
    }


    @Override
    public String toString() {
        return "ZoneRankConsumePO{" +
                "name='" + owner.profile.name + '\'' +
                ", idx=" + owner._idHex +
                ", value=" + value +
                ", recordTime=" + recordTime +
                '}';
    }
}
