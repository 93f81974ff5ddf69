/*
 * Dispatches traffic from a Netty websocket. Text frames are parsed into a TextFrameCmd, and only
 * ECHO gets a reply. Other messages are routed by their two ids to a MsgInput from MsgUtils and
 * timed around the handle call. Each timed message feeds the shared costStat tally and the
 * GameMonitor handle counter.
 */
package com.rennorex.tcg.net.msg;

import com.rennorex.tcg.CommonDef;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgInput;
import com.rennorex.tcg.msg.MsgUtils;
import com.rennorex.tcg.sa.GameMonitor;
import com.rennorex.tcg.sys.TextFrameCmd;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageManager {
    private Logger logger = LoggerFactory.getLogger(MessageManager.class);

    public final MessageCostStat costStat = new MessageCostStat();

    public void initialize() {
        MsgUtils.initialize();
    }

    /**
     * Unknown command types are logged as warnings and dropped, with no reply to the client.
     */
    public void handleText(ChannelHandlerContext ctx, String text) {
        logger.debug("收到了文本命令:{}",text);
        TextFrameCmd cmd = new TextFrameCmd(text);
        switch (cmd.type) {
            case "ECHO":{
                doEcho(ctx,cmd.body);
            } break;
            default:{
                logger.warn("受到了无法处理的文本指令，类型={}",cmd.type);
            }
        }
    }

    private void doEcho(ChannelHandlerContext ctx, String body) {
        String response = "Hi,I am game server ! I've received " + body;
        // The reply is an ECHO_RESP command carrying the received body, encoded as a text frame
        // and flushed on the same channel.
        ctx.writeAndFlush(new TextWebSocketFrame(new TextFrameCmd(CommonDef.server.cmd.ECHO_RESP, response).encode()));
    }

    private final static long MS_TO_NANO = 1000000;
    /**
     * 150 ms in nanoseconds is 150,000,000.
     */
    private final static long HIGH_COST_TIME = 150 * MS_TO_NANO;
    public void handleMsg(Msg msg){
        MsgInput msgInput = MsgUtils.genMsgInput(msg.msgIdA, msg.msgIdB);
        // A message with no handler for its id pair is dropped silently. It adds nothing to
        // costStat or the monitor count.
        if(msgInput!=null){
            long startHandleTime = System.nanoTime();
            // If handle throws, the exception leaves this method before any timing or counting is
            // recorded.
            msgInput.handle(msg);
            long cost = System.nanoTime() - startHandleTime;
            // The test is strictly greater than the threshold. A 200,000,000 ns run logs 200 ms
            // and bumps the slow count, and it is still added to the total below.
            if(cost>HIGH_COST_TIME){
                logger.warn("高耗时消息a={},b={},执行耗时={}",msg.msgIdA,msg.msgIdB,cost/MS_TO_NANO);
                costStat.recordSlow(msg.msgIdA, msg.msgIdB);
            }
            costStat.addCost(msg.msgIdA, msg.msgIdB, cost);

            GameMonitor.count.msgHandle.add();
        }
    }
}
