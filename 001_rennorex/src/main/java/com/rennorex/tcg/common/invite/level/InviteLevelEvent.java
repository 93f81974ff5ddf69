/*
 * Event payload for a guest level change, sent to the inviter. It carries the guest profile, the
 * invite record, the record's id and a level value. It mirrors the daily and pay events and adds
 * only the level field.
 */
package com.rennorex.tcg.common.invite.level;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.common.invite.InviteGuestInfo;
import com.rennorex.tcg.common.invite.InviteRecordEntity;

@ApiClass(note = "邀请等级事件", description = "通知邀请人我的等级提升了")
public class InviteLevelEvent {
    private int recordId;
    /**
     * Created eagerly, so getGuest() returns a usable object unless setGuest(null) is called;
     * record has no such default.
     */
    private InviteGuestInfo guest = new InviteGuestInfo();
    private InviteRecordEntity record;
    /**
     * Separate from guest.level, and nothing here keeps the two in step.
     */
    private int level;

    @Override
    public String toString() {
        return "InviteLevelEvent{" +
                "recordId=" + recordId +
                ", guest=" + guest +
                ", record=" + record +
                ", level=" + level +
                '}';
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public InviteGuestInfo getGuest() {
        return guest;
    }

    public void setGuest(InviteGuestInfo guest) {
        this.guest = guest;
    }

    public InviteRecordEntity getRecord() {
        return record;
    }

    public void setRecord(InviteRecordEntity record) {
        this.record = record;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
