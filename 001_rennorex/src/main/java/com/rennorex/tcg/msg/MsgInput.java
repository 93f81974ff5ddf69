package com.rennorex.tcg.msg;

/**
 * A message the server handles. Subclasses carry @MsgDef and are found by MsgUtils.initialize();
 * a new instance handles each message.
 */
public abstract class MsgInput {

    public abstract void handle(Msg msg);
}
