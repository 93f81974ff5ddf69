/*
 * Tests RabbitMQ routing. run opens a connection and channel, declares a fanout exchange and a
 * direct exchange, binds one queue with a logging consumer to both, and then publishes one message
 * to each exchange. The fanout message reaches every queue bound to it. The direct message reaches
 * only queues bound with the same routing key. close is a separate step that ends the channel and
 * then the connection.
 */
package com.rennorex.mq;

import com.rennorex.basic.util.CharsetTool;
import com.rennorex.tcg.CommonDef;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.BuiltinExchangeType;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 注意，该类并未实现单例，只做实验使用
 */
public class MqLab {

    private Logger logger = LoggerFactory.getLogger(MqLab.class);

    private Connection conn;
    private Channel channel;

    /**
     * These two codes build both the queue name and the direct routing key, so the key used in
     * send matches the binding made in setup.
     */
    final String crossCode = "c0";
    final String srvCode = "ds0";


    public void run() {
        logger.info("开始");
        open();
        // open logs its failures and leaves channel null, so run stops here instead of declaring
        // or publishing.
        if (channel == null) {
            return;
        }
        setup();
        send();
    }

    private void open() {
        MqConf conf = new MqConf();
        conf.host = "192.168.10.106";
        conf.username = "guest";
        conf.password = "guest";

        ConnectionFactory factory = new ConnectionFactory();
        factory.setHost(conf.host);
        factory.setUsername(conf.username);
        factory.setPassword(conf.password);
        // After a network failure the client reconnects automatically, trying every 5000 ms.
        factory.setAutomaticRecoveryEnabled(true);
        factory.setNetworkRecoveryInterval(5000);
        try {
            conn = factory.newConnection();
            channel = conn.createChannel();
        } catch (Exception e) {
            logger.error("", e);
            return;
        }
        logger.info("创建channel完成");
    }

    private void setup() {
        try {
            // The false argument makes these exchanges non-durable.
            channel.exchangeDeclare("ex.cross.all", BuiltinExchangeType.FANOUT, false);
            channel.exchangeDeclare("ex.cross.member", BuiltinExchangeType.DIRECT, false);

            MqLabConsumer consumer = new MqLabConsumer(channel);

            String queueName = CommonDef.mq.getCrossQueueName(crossCode, srvCode);
            // The queue is non-durable, exclusive and auto-delete, so it goes away with this
            // connection.
            channel.queueDeclare(queueName, false, true, true, null);
            // Auto-ack is on, so the broker counts each message as acknowledged when it is
            // delivered. "x1" is the consumer tag.
            channel.basicConsume(queueName, true, "x1", consumer);

            // The fanout exchange ignores routing keys, so an empty key is enough.
            channel.queueBind(queueName, "ex.cross.all", "");//所有服务器都需要绑定
            channel.queueBind(queueName, "ex.cross.member", CommonDef.mq.getCrossMemberRoutingKey(crossCode, srvCode));

        } catch (IOException e) {
            logger.error("", e);
        }
    }

    private void send() {
        byte[] messageBodyBytes1;
        byte[] messageBodyBytes2;
        try {
            messageBodyBytes1 = "发给组内所有".getBytes(CharsetTool.getDefaultCharsetName());
            messageBodyBytes2 = "只发给指定".getBytes(CharsetTool.getDefaultCharsetName());
        } catch (UnsupportedEncodingException e) {
            logger.error("", e);
            return;
        }
        // The consumer reads this content type back and logs it.
        AMQP.BasicProperties properties = new AMQP.BasicProperties.Builder().contentType("苹果").build();
        try {
            channel.basicPublish("ex.cross.all", "", properties, messageBodyBytes1);
            channel.basicPublish("ex.cross.member", CommonDef.mq.getCrossMemberRoutingKey(crossCode, srvCode), properties, messageBodyBytes2);
        } catch (IOException e) {
            logger.error("", e);
        }
    }

    /**
     * Each close has its own try, so a failing channel close still lets the connection close. If
     * open failed, the null channel causes an exception that is caught and logged.
     */
    public void close() {
        try {
            channel.close();
        } catch (Exception e) {
            logger.error("", e);
        }
        logger.info("channel关闭完成");

        try {
            conn.close();
        } catch (Exception e) {
            logger.error("", e);
        }
        logger.info("conn关闭完成");
    }
}
