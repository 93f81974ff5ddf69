/*
 * Drives one simulated player. It can check, register and log in a game account through ApiCall,
 * then talk to the server over the Netty channel held in the public channel field. Every decoded
 * binary frame goes to each module handler in turn, while text frames go only to the lab handler.
 * After each message the robot checks its task and, once the task is done, stops the handlers and
 * closes the channel. The handlers are readied in two phases, afterMasterCreated and then
 * afterMasterInitDone, and all of them share this object as their player.
 */
package com.rennorex.tcg.robot;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.platform.account.AccountLoginVO;
import com.rennorex.platform.account.AccountRegisterVO;
import com.rennorex.platform.account.AccountSession;
import com.rennorex.tcg.CommonDef;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgOutput;
import com.rennorex.tcg.msg.MsgUtils;
import com.rennorex.tcg.officer.api.ApiCall;
import com.rennorex.tcg.officer.apps.robot.RobotLog;
import com.rennorex.tcg.robot.common.RobotCommonHandler;
import com.rennorex.tcg.robot.core.RobotCoreHandler;
import com.rennorex.tcg.robot.core.msg.RobotLoginReq;
import com.rennorex.tcg.robot.farm.RobotFarmHandler;
import com.rennorex.tcg.robot.fight.RobotFightHandler;
import com.rennorex.tcg.robot.friend.RobotFriendHandler;
import com.rennorex.tcg.robot.lab.RobotLabHandler;
import com.rennorex.tcg.robot.master.RobotMasterHandler;
import com.rennorex.tcg.robot.pvp.RobotPvpHandler;
import com.rennorex.tcg.robot.test.RobotTestHandler;
import com.rennorex.tcg.sys.TextFrameCmd;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RobotPlayer implements ChannelFutureListener {
    private static Logger logger = LoggerFactory.getLogger(RobotPlayer.class);

    /**
     * When true, startInit runs the account check, registration and login; otherwise no account
     * session is fetched here and onLogin skips the login request.
     */
    public boolean accountOper;
    private String secret;

    public RobotTask task;
    private String username;
    private String password="123";
    public AccountSession session;


    public Channel channel;
    public String cid;

    public RobotPlayer(RobotParam param) {
        this.accountOper=param.accountOper;
        this.secret=param.secret;
        // Copied so that each robot counts its own progress; the task's static flags are still
        // shared by every robot.
        this.task=param.task.copy();
        // Math.random() is in [0,1), so with accountIndexRange 1000 the index runs from 0 to 999
        // and the name from robot0 to robot999; two robots can draw the same name and so use the
        // same account.
        long index=(long)(Math.random()* param.accountIndexRange);

        username="robot"+index;
    }

    public void startInit() {
        RobotLog.debug("初始化操作",this);
        if(accountOper) {
            checkAccountExist();
        }
    }

    /**
     * 账号操作
     */
    public void checkAccountExist(){
        // Each account call bumps its RobotMonitor counter whether or not it succeeded; a failed
        // call is reported through ApiCall.alert and ends the chain before login.
        EcResult<Boolean> r_exist=ApiCall.login.account.exist(username);
        RobotMonitor.accountExistCheck.add();
        if (!r_exist.ok()){
            ApiCall.alert(r_exist);
            return;
        }
        if(r_exist.getData()){
            logger.debug("账号{}已存在", username);
        }else{
            logger.debug("账号{}不存在", username);
            AccountRegisterVO vo=new AccountRegisterVO();
            vo.setSa(true);
            vo.setSecret(secret);
            vo.setUsername(username);
            vo.setPassword(password);
            vo.setNickname("机器人-"+username);
            vo.setPlatformCode(CommonDef.platforms.develop.code);

            EcResult r_reg=ApiCall.login.account.register(vo);
            RobotMonitor.accountRegister.add();
            if(!r_reg.ok()){
                ApiCall.alert(r_reg);
                return;
            }
        }

        // Reached when the account already existed or its registration succeeded.
        loginAccount();
    }
    private void loginAccount(){
        AccountLoginVO vo=new AccountLoginVO();
        vo.setUsername(username);
        vo.setPassword(password);
        vo.setPlatformCode(CommonDef.platforms.develop.code);
        EcResult<AccountSession> r_login=ApiCall.login.account.login(vo);
        RobotMonitor.accountLogin.add();
        if(!r_login.ok()){
            ApiCall.alert(r_login);
            return;
        }

        // The token in this session is what onLogin sends in RobotLoginReq.
        this.session=r_login.getData();
        logger.debug("获取账户登录会话:{}",session);
    }

    /**
     * 发送消息
     * @param msg
     */
    public void sendMsg(MsgOutput msg) {
        // Stamps the connection id onto every outgoing message before it is encoded.
        msg.ccid=cid;
        BinaryWebSocketFrame f=msg.encode();
        sendFrame(f);
    }
    public void sendFrame(WebSocketFrame frame) {
        // A writable channel counts the frame as sent at once; otherwise a promise defers the
        // count to operationComplete, so msgSent rises when the write finishes.
        if(channel.isWritable()){
            channel.writeAndFlush(frame);
            RobotMonitor.msgSent.add();
        }else{
            ChannelPromise promise=channel.newPromise();
            promise.addListener((ChannelFutureListener) this);
            channel.writeAndFlush(frame,promise);
        }
    }

    @Override
    public void operationComplete(ChannelFuture future) throws Exception {
        RobotMonitor.msgSent.add();
    }

    /**
     * Sends the account login request only when loginAccount produced a session; the lab handler
     * is told of the login in either case.
     */
    public void onLogin() {
        if(session!=null){//若有账号,则相关操作
            new RobotLoginReq().test(this, session.token, null);
        }


        //实验室登录消息
        lab.onLogin();
    }

    /**
     * 收到消息
     * @param ctx
     * @param frame
     */
    public void recv(ChannelHandlerContext ctx,BinaryWebSocketFrame frame){
        // Every handler receives every message in this fixed order and decides for itself whether
        // the ids concern it.
        Msg msg= MsgUtils.decode(frame.content());
        logger.debug("收到消息a={}, b={}",msg.msgIdA,msg.msgIdB);
        lab.recv(msg);
        core.recv(msg);
        master.recv(msg);
        common.recv(msg);
        farm.recv(msg);
        pvp.recv(msg);
        fight.recv(msg);
        friend.recv(msg);
        test.recv(msg);

        // Checked after each message, so the task can end and close the channel from inside the
        // receive path.
        checkDone();
    }

    public void recv(ChannelHandlerContext ctx,String text) {
        TextFrameCmd cmd=new TextFrameCmd(text);
        lab.recv(cmd);

        checkDone();
    }

    /**
     * Field initializers run before the constructor body, so each handler is built with this
     * player before username, task and the other constructor-set fields hold values.
     */
    private RobotLabHandler lab=new RobotLabHandler(this);
    private RobotCoreHandler core=new RobotCoreHandler(this);
    private RobotMasterHandler master=new RobotMasterHandler(this);
    private RobotCommonHandler common= new RobotCommonHandler(this);
    private RobotFarmHandler farm=new RobotFarmHandler(this);
    private RobotPvpHandler pvp=new RobotPvpHandler(this);
    private RobotFightHandler fight=new RobotFightHandler(this);
    private RobotFriendHandler friend=new RobotFriendHandler(this);
    private RobotTestHandler test=new RobotTestHandler(this);

    /**
     * Readies core first, then master and the remaining handlers; lab is not part of this phase.
     */
    public void afterMasterCreated() {
        //核心准备
        core.prepare();

        //英雄准备
        master.prepare();
        common.prepare();
        farm.prepare();
        pvp.prepare();
        fight.prepare();
        friend.prepare();
        test.prepare();
    }

    /**
     * Second phase, which starts the handlers in the same order afterMasterCreated prepared them.
     */
    public void afterMasterInitDone() {
        //核心开启
        core.start();

        //英雄开启
        master.start();
        common.start();
        farm.start();
        pvp.start();
        fight.start();
        friend.start();
        test.start();
    }

    public boolean checkDone() {
        // While RobotTask.unstoppable is true, this never stops the robot.
        if(task.isDone()) {
            stop();
            return true;
        }
        return false;
    }

    /**
     * Handlers are stopped before the channel closes, and channel must already be set.
     */
    public void stop() {
        core.stop();
        master.stop();
        common.stop();
        farm.stop();
        pvp.stop();
        fight.stop();
        friend.stop();
        test.stop();

        channel.close();
    }

    @Override
    public String toString() {
        return ""+username;
    }
}
