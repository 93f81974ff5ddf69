/*
 * Connects this game server to the cross-server RabbitMQ broker when cross play is enabled. It
 * receives cross messages through an MqCrossConsumer and publishes JSON messages either to one
 * member server or to the whole cross group. Connection settings come from the cross loading
 * config through getConf. send and sendAll publish on the channel, which initDependency's setup
 * call is commented as establishing.
 */
package com.rennorex.tcg.mq.cross;

import com.rennorex.basic.util.JsonTool;
import com.rennorex.mq.MqConf;
import com.rennorex.tcg.CommonDef;
import com.rennorex.tcg.console.bo.loading.GameLoadingCross;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.mq.MqHandler;
import com.rennorex.tcg.sa.SA;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.BuiltinExchangeType;

import java.io.IOException;

public class MqCrossHandler extends MqHandler {

    public void init() {
        //什么都不用干
    }

    @Override
    protected MqConf getConf() {
        GameLoadingCross crossSource = SA.basis.loading.getCross();
        // Returns null when no cross loading config is loaded.
        return (crossSource != null) ? crossSource.getMq() : null;
    }

    /**
     * 跨服相关的编号即可
     *
     * @return String
     */
    private String getCrossCode() {
        return SA.basis.cross.getCode();
    }

    private String getSrvCode() {
        return Game.env.srvCode;
    }

    @Override
    public void initDependency() {
        // With cross disabled, no connection, exchange or queue is created; send and sendAll
        // return early on the same check.
        if (!SA.basis.cross.enabled()) {
            return;
        }

        setup();// 首先建立链接, 下面的声明都需要链接噢

        try {
            channel.exchangeDeclare("ex.cross.all", BuiltinExchangeType.DIRECT, false);
            channel.exchangeDeclare("ex.cross.member", BuiltinExchangeType.DIRECT, false);

            MqCrossConsumer consumer = new MqCrossConsumer(channel);
            String queueName = CommonDef.mq.getCrossQueueName(getCrossCode(), getSrvCode());
            // The queue is non-durable, exclusive to this connection and auto-deleted, and it is
            // named from the cross code plus this server's code so each server in a group gets its
            // own.
            channel.queueDeclare(queueName, false, true, true, null);
            // Auto-acknowledge mode: a message counts as handled as soon as it is delivered to the
            // consumer.
            channel.basicConsume(queueName, true, "", consumer);
            // This binding uses a key shared by the whole cross group, matching sendAll, while the
            // next uses a key unique to this server, matching send.
            channel.queueBind(queueName, "ex.cross.all", CommonDef.mq.getCrossRoutingKey(getCrossCode()));
            channel.queueBind(queueName, "ex.cross.member", CommonDef.mq.getCrossMemberRoutingKey(this.getCrossCode(), this.getSrvCode()));
        } catch (IOException e) {
            logger.error("", e);
        }
    }

    public void send(String srvCode, String contentType, Object messageBody) {
        if (!SA.basis.cross.enabled()) {
            return;
        }

        AMQP.BasicProperties properties;
        properties = new AMQP.BasicProperties.Builder()
                .contentType(contentType)
                .build();

        try {
            String json = JsonTool.i().encode(messageBody);
            byte[] messageBodyBytes = json.getBytes();
            // Published on the member exchange with the target server's key, so only the queue
            // that server bound with that key receives it.
            channel.basicPublish(
                    "ex.cross.member",
                    CommonDef.mq.getCrossMemberRoutingKey(this.getCrossCode(), srvCode),
                    properties,
                    messageBodyBytes);
        } catch (IOException e) {
            logger.error("", e);
        }
    }

    /**
     * 广播跨服
     *
     * @param contentType 内容类型
     * @param messageBody 消息体
     */
    public void sendAll(String contentType, Object messageBody) {
        if (!SA.basis.cross.enabled()) {
            return;
        }

        AMQP.BasicProperties properties;
        properties = new AMQP.BasicProperties.Builder()
                .contentType(contentType)
                .build();

        try {
            String json = JsonTool.i().encode(messageBody);
            byte[] messageBodyBytes = json.getBytes();
            // Every server bound with this group key receives the broadcast, including the sending
            // server itself.
            channel.basicPublish(
                    "ex.cross.all",
                    CommonDef.mq.getCrossRoutingKey(this.getCrossCode()),
                    properties,
                    messageBodyBytes);
        } catch (IOException e) {
            logger.error("", e);
        }
    }

}
