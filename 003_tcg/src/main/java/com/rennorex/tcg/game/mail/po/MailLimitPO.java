/*
 * A stored condition for receiving a mail, identified by an integer type code.
 */
package com.rennorex.tcg.game.mail.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "接收邮件的附加条件")
public class MailLimitPO implements IMongoPO {
    @ApiField(note="附加条件类型")
    @MongoMark
    public int type;

    /**
     * Returns true for any master; type is not consulted.
     */
    public boolean accept(MasterPO master) {
        return true;
    }
    
}
