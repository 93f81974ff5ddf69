/*
 * A console mail as a bean of type, title, content, reward and operation, each with a getter and
 * setter, and a toString that prints every field.
 */
package com.rennorex.tcg.gm.mail;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

/**
 * A mail that staff send from the console: its text, its reward code, and whether it goes to
 * every player (type 1) or to chosen ones (type 2).
 */
@ApiClass(note = "GM邮件")
public class GmMailEntity {

    /**
     * Per the field's description, 1 sends to the whole server and 2 to chosen players; the setter
     * accepts any int.
     */
    @ApiField(note = "邮件类型", description = "1全服 2指定玩家")
    private int type;

    @ApiField(note = "邮件标题")
    private String title;

    @ApiField(note = "邮件内容")
    private String content;

    /**
     * The reward is kept as one string, and this class does not parse it.
     */
    @ApiField(note = "奖励")
    private String reward;

    @ApiField(note = "操作码")
    private int operation;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    @Override
    public String toString() {
        // Content is printed in full, so long mail text gives long log lines.
        return "GmMailEntity{type=" + type + ", title='" + title + "', content='" + content + "', reward='" + reward + "', operation=" + operation + '}';
    }
}
