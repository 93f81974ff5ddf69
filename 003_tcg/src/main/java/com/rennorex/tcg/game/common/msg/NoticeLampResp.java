/*
 * Marquee notice (10000/13), given either as a config content id with parameters or as a ready
 * string.
 */
package com.rennorex.tcg.game.common.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

@MsgDef(codec = 1, a = 10000, b = 13, from = 2,  to = 0,
        title = "跑马灯通知", hasContent = true)
public class NoticeLampResp extends GameMsgOutput {

    public NoticeLampResp(int contentId, List<Object> paramList){
        this.contentId = contentId;
        this.paramList = paramList;
    }

    /**
     * 直接指定内容文本的通知
     */
    public NoticeLampResp(String content){
        // Id 0 with the text as the sole parameter follows the convention noted in
        // NoticeDialogResp, where the first parameter replaces the whole configured text.
        contentId = 0;
        paramList = new ArrayList<>();
        paramList.add(content);
    }



    @ApiField(note = "内容ID")
    public int contentId;

    @ApiField(note = "内容参数")
    public List<Object> paramList;
}
