/*
 * Runs an echo loop over raw text frames for lab mode. onLogin sends an ECHO command if the echo
 * task is unfinished, and each ECHO_RESP is counted, advances the task and sends another echo
 * until the task reports done. Packet-based messages are ignored.
 */
package com.rennorex.tcg.robot.lab;

import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.robot.RobotMonitor;
import com.rennorex.tcg.robot.RobotPlayer;
import com.rennorex.tcg.sys.TextFrameCmd;

import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;

/**
 * 实验室模式的消息处理
 */
public class RobotLabHandler {
    private RobotPlayer player;

    public RobotLabHandler(RobotPlayer player) {
        this.player = player;
    }

    public void onLogin(){
        if(!player.task.echo.isDone()) {
            sendEcho();
        }
    }

    public void recv(Msg msg){
    }

    public void recv(TextFrameCmd cmd){
        // Only the ECHO_RESP type is handled; every other command type is ignored.
        switch (cmd.type){
            case "ECHO_RESP":
                handle_echo_resp(cmd.body);
                return;
        }

    }

    private void handle_echo_resp(String body) {
        RobotMonitor.echoResp.add();
        player.task.echo.did();
        if(!player.task.echo.isDone()) {
            sendEcho();
        }
    }

    /**
     * Static, so it is encoded once and then reused by every handler instance, since each echo has
     * the same type and body; a new frame is still built for each send.
     */
    private static String echoContent = null;
    private void sendEcho(){
        if(echoContent == null) {
            TextFrameCmd cmd = new TextFrameCmd();
            cmd.type = "ECHO";
            cmd.body = "test";
            echoContent = cmd.encode();
        }
        TextWebSocketFrame frame = new TextWebSocketFrame(echoContent);
        player.sendFrame(frame);
    }
}
