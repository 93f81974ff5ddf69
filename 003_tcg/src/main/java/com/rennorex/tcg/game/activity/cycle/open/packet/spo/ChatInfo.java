/*
 * One entry in the shared activity chat channel. It is either a packet announcement carrying
 * packetIdHex and packetType, or a text remark carrying contentId.
 */
package com.rennorex.tcg.game.activity.cycle.open.packet.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "一条聊天消息", description = "可能是红包 也可能是一句话")
public class ChatInfo {

    @ApiField(note = "发送者信息")
    @MongoMark
    public MasterSimpleInfo sender;
    @ApiField(note = "发送时间")
    @MongoMark
    public long time;
    @ApiField(note = "如果有红包 那就有这个id")
    @MongoMark
    public String packetIdHex;
    @ApiField(note = "如果有红包 那就有类型")
    @MongoMark
    public int packetType;
    @ApiField(note = "如果有聊天消息 那就不是0")
    @MongoMark
    public int contentId;

    public ChatInfo() {
    }

    /**
     * Packet announcement: contentId stays 0, and the sender and current time are captured.
     */
    public ChatInfo(MasterPO master, String packetIdHex, int packetType) {
        this.sender = new MasterSimpleInfo(master);
        this.time = System.currentTimeMillis();
        this.packetIdHex = packetIdHex;
        this.packetType = packetType;
    }

    /**
     * Text remark: packetIdHex stays null and packetType stays 0.
     */
    public ChatInfo(MasterPO master, int contentId) {
        this.sender = new MasterSimpleInfo(master);
        this.time = System.currentTimeMillis();
        this.contentId = contentId;
    }
}
