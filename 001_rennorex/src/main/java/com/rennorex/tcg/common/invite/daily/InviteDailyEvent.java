/*
 * Event payload telling an inviter that the invited player logged in. It bundles the guest profile
 * with the invite record and that record's id.
 */
package com.rennorex.tcg.common.invite.daily;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.common.invite.InviteGuestInfo;
import com.rennorex.tcg.common.invite.InviteRecordEntity;

@ApiClass(note = "每日邀请事件", description = "通知邀请人我登陆了一次游戏")
public class InviteDailyEvent {
    private int recordId;
    /**
     * Starts non-null, so callers can fill it through the getGuest() setters; record starts null
     * until it is set.
     */
    private InviteGuestInfo guest = new InviteGuestInfo();
    private InviteRecordEntity record;

    @Override
    public String toString() {
        // Omits record, so logs show only recordId and guest.
        return "InviteDailyEvent{" +
                "recordId=" + recordId +
                ", guest=" + guest +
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
}
