/*
 * Request options for deleting mail: explicit hex ids, plus flags asking to delete read mail or
 * claimed mail; any field may be null.
 */
package com.rennorex.tcg.game.mail.vo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

import java.util.List;

@ApiClass(note="邮件删除选项")
public class MailDeleteOption {

    @ApiField(note="需要删除的邮件的_idHex们", description="可以为NULL")
    public List<String> _idHexList;

    @ApiField(note="已读的都删除", description="可以为NULL")
    public Boolean deleteRead;

    @ApiField(note="已领取的都删除", description="可以为NULL")
    public Boolean deleteGot;

}
