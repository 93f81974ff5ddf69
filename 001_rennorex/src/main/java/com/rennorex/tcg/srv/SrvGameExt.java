/*
 * Holds the extra per-server switches for one game server, identified by the same kind of code as
 * SrvGame: refund of tokens on a data wipe, z10GiftCode, WeChat blocked-word integration, and a
 * free-text note. It is a plain bean with no table mapping. Its check() does nothing, so any
 * state, including a blank code or a zero id, passes.
 */
package com.rennorex.tcg.srv;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.pattern.IdCodeItem;

@ApiClass(note = "游戏服扩展配置")
public class SrvGameExt implements IdCodeItem {

    /**
     * A row identifier separate from code. getId returns it to satisfy IdCodeItem.
     */
    @ApiField(note = "ID")
    protected int id;

    /**
     * Holds the same kind of value as SrvGame.code, such as s0. Nothing here checks that such a
     * server exists.
     */
    @ApiField(note = "游戏服编号", example = "s0")
    protected String code;

    /**
     * The three feature flags all default to false, so a new object has every feature off.
     */
    @ApiField(note = "启用删档返代币")
    protected boolean payRefundEnabled;

    @ApiField(note = "专10礼包码特性")
    protected boolean z10GiftCode;

    @ApiField(note = "微信屏蔽词接入")
    protected boolean wxForbiddenWord;

    @ApiField(note = "备注")
    protected String note;

    //
    // 安全检查
    //

    @Override
    public void check() {
        // do nothing
    }

    //
    // toString
    //

    @Override
    public String toString() {
        // String fields are quoted, so an unset note prints as note='null'.
        return "SrvGameExt{" +
                "id=" + id +
                ", code='" + code + '\'' +
                ", payRefundEnabled=" + payRefundEnabled +
                ", z10GiftCode=" + z10GiftCode +
                ", wxForbiddenWord=" + wxForbiddenWord +
                ", note='" + note + '\'' +
                '}';
    }

    //
    // getter and setter
    //

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isPayRefundEnabled() {
        return payRefundEnabled;
    }

    public void setPayRefundEnabled(boolean payRefundEnabled) {
        this.payRefundEnabled = payRefundEnabled;
    }

    public boolean isZ10GiftCode() {
        return z10GiftCode;
    }

    public void setZ10GiftCode(boolean z10GiftCode) {
        this.z10GiftCode = z10GiftCode;
    }

    public boolean isWxForbiddenWord() {
        return wxForbiddenWord;
    }

    public void setWxForbiddenWord(boolean wxForbiddenWord) {
        this.wxForbiddenWord = wxForbiddenWord;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
