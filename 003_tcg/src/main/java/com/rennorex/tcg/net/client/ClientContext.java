/*
 * Holds per-connection state for a logged-in client: identity fields plus the Netty context used
 * to write frames. setCtx derives the id from the channel and registers this object in
 * SA.clients.holder, and kickOff unregisters it and closes the channel. send only writes and must
 * be followed by flush, while sendNow writes and flushes at once. Messages queued with addHold go
 * out together in sendHold. Sending is skipped when sendDisabled is set, in unit-test mode, or
 * before a context is attached.
 */
package com.rennorex.tcg.net.client;

import com.rennorex.tcg.game.base.ActiveObject;
import com.rennorex.tcg.game.config.d.GD;
import com.rennorex.tcg.msg.MsgOutput;
import com.rennorex.tcg.net.StandAloneUtils;
import com.rennorex.tcg.sa.SA;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 客户端上下文工具<br/>
 * 每个客户端登陆后都会记录一个客户端上下文信息<br/>
 * 用于服务器端向客户端发送结构化数据
 */
public class ClientContext extends ActiveObject {

    private static Logger logger = LoggerFactory.getLogger(ClientContext.class);

    /** 直接客户端的ChannelHandlerContext **/
    private ChannelHandlerContext ctx;
    private String cid;

    /**
     * Call this before sending; until then cid is null and allowWrite refuses every write.
     */
    public void setCtx(ChannelHandlerContext ctx) {
        this.ctx = ctx;
        this.cid = StandAloneUtils.ccid(ctx);
        SA.clients.holder.register(cid, this);
    }

    public String getCid() {
        return cid;
    }

    public ClientContext() {
        duration = 90000; // 90s

        active();
    }

    /** 客户端标识 **/
    public int clientType = 0;
    /** 父包名 **/
    public String gameId;

    /** 通过netty获得的ip **/
    public String ip;

    /** 从平台帐号获得的IMEI **/
    public String IMEI;

    public String accountUid;
    public String masterIdHex;

    public boolean sendDisabled = false;

    /**
     * Guarded by this object's monitor through the synchronized addHold and sendHold.
     */
    private List<MsgOutput> holdingList = new ArrayList<>();

    public synchronized void addHold(MsgOutput msg) {
        holdingList.add(msg);
    }

    public synchronized void sendHold() {
        for(MsgOutput msg : holdingList) {
            // Every held message is written first and flushed once at the end.
            send(msg);
        }
        holdingList.clear();

        flush();
    }



    /**
     * 服务器端向当前客户端发送消息<br/>
     *     <b><font color='red'>只写入不刷新,请搭配flush()使用</font></b>
     */
    public void send(MsgOutput msg) {
        if(sendDisabled) {
            return;
        } else {
            // Stamps this client's id into the message before it is encoded.
            msg.ccid = cid;
            BinaryWebSocketFrame frame = msg.encode();
            send(frame);
        }
    }

    /**
     * 发送数据帧信息
     */
    public void send(WebSocketFrame frame) {
        if(GD.UNIT_TEST_MODE) {
            return;
        } else if(allowWrite()) {
            ctx.write(frame);
        }
    }

    /**
     * 直接发送消息并刷新缓存
     */
    public void sendNow(MsgOutput msg) {
        if(sendDisabled) {
            return;
        } else {
            msg.ccid = cid;
            BinaryWebSocketFrame frame = msg.encode();
            sendNow(frame);
        }
    }

    public void sendNow(WebSocketFrame frame) {
        if(GD.UNIT_TEST_MODE) {
            return;
        } else if(allowWrite()) {
            ctx.writeAndFlush(frame);
        }
    }

    /**
     * 是否允许发送
     */
    private boolean allowWrite() {
        if(ctx == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 刷新当前缓存
     */
    public void flush() {
        if (GD.UNIT_TEST_MODE) {
            return;
        } else if(ctx != null) {
            ctx.flush();
        }
    }

    /**
     * 离线客户端上下文
     */
    public static ClientContext createOffline() {
        // No context is set here, so this instance has no cid, is never registered, and all of its
        // writes are skipped.
        ClientContext cc = new ClientContext();
        cc.active();
        return cc;
    }

    /**
     * 踢下线：注销上下文并关闭连接
     */
    public void kickOff() {
        try {
            // unregister ignores a null cid, so an offline context passes through this without
            // error.
            SA.clients.holder.unregister(cid);
            if(ctx != null) {
                ctx.close();
            }
        } catch (Exception e) {
            logger.error("",e);
        }
    }

}
