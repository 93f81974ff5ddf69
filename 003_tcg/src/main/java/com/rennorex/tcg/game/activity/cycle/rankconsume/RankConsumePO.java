/*
 * One player's consumption total for the cross-server ranking, stored both in the local map and in
 * the cross collection. Records are identified by the owner's hex id rather than by _id, and add
 * merges a new amount into an existing record.
 */
package com.rennorex.tcg.game.activity.cycle.rankconsume;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IBatchMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.rank.po.IRankItem;

import org.bson.types.ObjectId;

@ApiClass(note = "跨服元宝消耗")
public class RankConsumePO implements IRankItem, IBatchMongoPO {

    @ApiField(note = "id")
    @MongoMark
    public ObjectId _id;

    @ApiField(note = "主角快照")
    @MongoMark
    public MasterSnapshotPO owner;

    @ApiField(note = "数量")
    @MongoMark
    public long value;

    @ApiField(note = "时间")
    @MongoMark
    public long recordTime;

    public RankConsumePO() {
    }

    public RankConsumePO(MasterSnapshotPO masterSnapshot) {
        owner = masterSnapshot;
    }

    @Override
    @JsonIgnore
    public String getIdHex() {
        return this.owner._idHex;
    }

    @JsonIgnore
    public Object getIdValue() {
        return owner._idHex;
    }

    /**
     * Field path used together with getIdValue to match the stored document by the owner's hex id.
     */
    @JsonIgnore
    public String getIdFieldName() {
        return "owner._idHex";
    }

    public void set_id(ObjectId _id) {
        this._id = _id;
    }

    /**
     * Merges only when both records have the same owner; otherwise this is returned unchanged.
     * Example: a value of 30 plus a record of 20 gives 50, taking the other record's _id and
     * snapshot and a fresh recordTime.
     */
    public RankConsumePO add(RankConsumePO toAdd) {
        if (this.owner._idHex.equals(toAdd.owner._idHex)) {
            this._id = toAdd._id;
            this.value += toAdd.value;
            this.owner = toAdd.owner;
            this.recordTime = System.currentTimeMillis();
        }

        return this;
    }

    @Override
    public String toString() {
        return "RankConsumePO{" +
                "name='" + owner.profile.name + '\'' +
                ", idx=" + _id +
                ", value=" + value +
                ", recordTime=" + recordTime +
                '}';
    }
}
