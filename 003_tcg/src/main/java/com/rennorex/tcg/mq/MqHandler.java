package com.rennorex.tcg.mq;

import com.rennorex.mq.MqConf;
import com.rennorex.tcg.basis.InitDependency;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One RabbitMQ connection and channel, opened by setup() from the subclass's getConf().
 */
public abstract class MqHandler implements InitDependency {

    protected final Logger logger = LoggerFactory.getLogger(getClass());

    private Connection conn;

    protected Channel channel;

    /**
     * 连接配置, null when there is none
     */
    protected abstract MqConf getConf();

    /**
     * Opens the connection and channel; the client reconnects on its own after a network failure.
     * Without a config, or when the broker can't be reached, channel stays null and it is logged.
     */
    protected void setup() {
        MqConf conf = getConf();
        if (conf == null) {
            logger.error("没有mq配置，无法建立连接");
            return;
        }
        ConnectionFactory factory = new ConnectionFactory();
        factory.setHost(conf.host);
        factory.setUsername(conf.username);
        factory.setPassword(conf.password);
        factory.setAutomaticRecoveryEnabled(true);
        factory.setNetworkRecoveryInterval(5000);
        try {
            conn = factory.newConnection();
            channel = conn.createChannel();
        } catch (Exception e) {
            logger.error("mq连接失败 host=" + conf.host, e);
        }
    }

    /**
     * Closes the channel, then the connection; either may never have been opened.
     */
    public void close() {
        try {
            if (channel != null && channel.isOpen()) {
                channel.close();
            }
        } catch (Exception e) {
            logger.error("", e);
        }
        try {
            if (conn != null && conn.isOpen()) {
                conn.close();
            }
        } catch (Exception e) {
            logger.error("", e);
        }
    }
}
