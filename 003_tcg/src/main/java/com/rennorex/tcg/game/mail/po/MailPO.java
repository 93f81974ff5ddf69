/*
 * Models one persisted mail: its type and title, a content id with parameters, an optional reward,
 * the creation time, read and claimed flags, and the operation that produced it. copy turns a
 * shared template into a per-recipient instance. demo builds sample mails whose parameters mix
 * several value types.
 */
package com.rennorex.tcg.game.mail.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "一封邮件")
public class MailPO extends MongoPO {
    @MongoMark
    @ApiField(note = "邮件类型", description = "默认为0")
    public byte type;

    @MongoMark
    @ApiField(note = "邮件标题")
    public String title;

    @MongoMark
    @ApiField(note = "邮件内容ID")
    public int contentId;

    @MongoMark(elementClass = Object.class)
    @ApiField(note = "邮件内容参数")
    public List<Object> paramList;

    @MongoMark
    @ApiField(note = "奖励")
    public MixRes reward;

    @MongoMark
    @ApiField(note = "创建时间")
    public long createTime;

    @MongoMark
    @ApiField(note = "是否已读")
    public boolean read;

    @MongoMark
    @ApiField(note = "是否已领奖励")
    public boolean got;

    @MongoMark
    @ApiField(note = "因为什么操作得到该邮件")
    public int operation;

    @MongoMark
    @ApiField(note = "操作子类型")
    public int operationSub;

    /**
     * Switches the mail to literal text. contentId becomes 0 and the text becomes the only
     * parameter, replacing any earlier list.
     */
    public void setContent(String content) {
        contentId = 0;
        paramList = new ArrayList<>();
        paramList.add(content);
    }
    

    public MailPO copy() {        
        MailPO cp = new MailPO();
        // _id and _idHex are carried over, so every copy of one mass mail shares the same id.
        cp._id = this._id;
        cp._idHex = this._idHex;
        cp.type=this.type;
        cp.title=this.title;
        cp.contentId=this.contentId;
        // paramList is shared by reference with the source, so changing one list changes the
        // other. The reward instead goes through MixRes.copy, and a null reward stays null.
        cp.paramList=this.paramList;
        if (this.reward != null) {            
            cp.reward = this.reward.copy();
        }
        cp.createTime=this.createTime;
        cp.read=this.read;
        cp.got=this.got;
        cp.operation=this.operation;
        cp.operationSub=this.operationSub;

        return cp;
    }


    private static int demoCounter = 0;

    /**
     * Builds a sample mail whose parameters are an int, a string, a map and a list. demoCounter
     * increments on every call, so successive titles differ.
     */
    public static MailPO demo() {
        MailPO mail = new MailPO();
        mail.title = "测试邮件"+(demoCounter++);
        mail.contentId=0;
        mail.paramList = new ArrayList<>();
        mail.paramList.add(10086);
        mail.paramList.add("号的");
        Map<String, String> mm = new HashMap<>();
        mm.put("o", "K");
        mm.put("好", "的");
        mail.paramList.add(mm);
        List<String> ls = new ArrayList<>();
        ls.add("A");
        ls.add("B");
        mail.paramList.add(ls);
        mail.reward = MixRes.demo();
        mail.createTime = Game.time.now(false);
        mail.read = false;
        mail.got = false;
        return mail;
    }

}
