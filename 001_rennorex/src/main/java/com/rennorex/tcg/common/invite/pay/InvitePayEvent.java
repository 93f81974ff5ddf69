/*
 * Event payload for a guest's first payment, sent to the inviter, with the guest profile, the
 * invite record, the record's id and the paid amount.
 */
package com.rennorex.tcg.common.invite.pay;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.common.invite.InviteGuestInfo;
import com.rennorex.tcg.common.invite.InviteRecordEntity;

@ApiClass(note = "邀请首充事件", description = "通知邀请人我首充了")
public class InvitePayEvent {
    private int recordId;
    /**
     * Defaults to an empty profile so callers can populate it in place; record stays null until
     * setRecord is called.
     */
    private InviteGuestInfo guest = new InviteGuestInfo();
    private InviteRecordEntity record;
    /**
     * Stored as a plain double with no unit attached here, so whoever sets it and whoever reads it
     * must agree on the money unit.
     */
    private double amount;

    @Override
    public String toString() {
        return "InvitePayEvent{" +
                "recordId=" + recordId +
                ", guest=" + guest +
                ", record=" + record +
                ", amount=" + amount +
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

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
