/*
 * Collects mail fields through chained setters, each returning the same builder, and turns them
 * into a new MailPO in build(). build stamps the creation time from the game clock, marks the mail
 * unread and unclaimed, and generates its id.
 */
package com.rennorex.tcg.game.mail.vo;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.mail.po.MailPO;

import java.util.ArrayList;
import java.util.List;

public class MailBuilder {

    private String title;
    private int contentId;
    private List<Object> paramList;
    private MixRes reward;
    private int operation;
    private int operationSub;

    public MailBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public MailBuilder setContentId(int contentId) {
        this.contentId = contentId;
        return this;
    }

    public MailBuilder setParamList(List<Object> paramList) {
        this.paramList = paramList;
        return this;
    }

    /**
     * Replaces both the content id and the parameter list: the id becomes 0 and the text becomes
     * the only parameter. A later setContentId or setParamList call overrides this.
     */
    public MailBuilder setContent(String content) {
        this.contentId = 0;
        this.paramList = new ArrayList<>();
        this.paramList.add(content);
        return this;
    }

    public MailBuilder setReward(MixRes reward) {
        this.reward = reward;
        return this;
    }

    public MailBuilder setOperation(int operation) {
        this.operation = operation;
        return this;
    }

    public MailBuilder setOperationSub(int operationSub) {
        this.operationSub = operationSub;
        return this;
    }

    public MailPO build() {
        MailPO mail = new MailPO();
        mail.title = this.title;
        mail.contentId = this.contentId;
        // The list reference is passed as is, so two mails built from one builder share the same
        // list object.
        mail.paramList = this.paramList;
        mail.reward = this.reward;
        mail.createTime = Game.time.now(false);
        mail.operation = this.operation;
        mail.operationSub = this.operationSub;
        mail.read = false;
        mail.got = false;
        mail.genId();
        return mail;
    }

}
