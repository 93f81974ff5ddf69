/*
 * Request options listing hex ids of mails to mark as read and of mails whose rewards are to be
 * claimed; either list may be null.
 */
package com.rennorex.tcg.game.mail.vo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

import java.util.List;

@ApiClass(note="邮件操作选项")
public class MailOperOption {

    @ApiField(note="需要被设为已读的邮件的_idHex们", description="可以为NULL")
    public List<String> readList;

    @ApiField(note="需要被领取奖励的邮件的_idHex们", description="可以为NULL")
    public List<String> gotList;

}
