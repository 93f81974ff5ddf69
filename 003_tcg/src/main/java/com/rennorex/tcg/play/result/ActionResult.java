/*
 * Base for every battle action result. Each subclass stamps its own type code in its constructor,
 * and callers fill the target pid through chained setters. The annotated fields are what get
 * stored and later rebuilt through ActionResultDecoder.
 */
package com.rennorex.tcg.play.result;

import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoDecodeBuilder;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.play.PlayEnum;
import com.rennorex.tcg.play.debug.FHelper;
import com.rennorex.tcg.play.fighter.Fighter;

/**
 * 行为结果
 */
@MongoDecodeBuilder(decodeClass = ActionResultDecoder.class)
public abstract class ActionResult<T> implements IMongoPO {

    /** 是否启用，默认为是 */
    public boolean enabled() {
        return true;
    }

    /** 设置目标 */
    public T pidSet(int pid) {
        this.pid = pid;
        // The unchecked cast holds because each subclass names itself as T, so chaining keeps the
        // subclass type.
        return (T)this;
    }

    public T pidSet(Fighter fighter) {
        this.pid = fighter.getPid();
        return (T)this;
    }

    @ApiField(note = "结果类型")
    @MongoMark
    public byte type;

    @ApiField(note = "目标的剧本临时ID")
    @MongoMark
    public int pid;

    /**是否被暴击*/
    public boolean hasBeenStrike() {
        return false;
    }

    @Override
    public String toString() {
        return PlayEnum.ResultType.desc(this.type)+" "+ FHelper.name(pid)+" ";
    }
}
