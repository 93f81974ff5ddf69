/*
 * Handles deliveries for the lab queue by logging the routing key, content type and delivery tag,
 * then the body decoded with CharsetTool's default charset. It sends no acknowledgement; it relies
 * on the auto-ack set in MqLab's basicConsume.
 */
package com.rennorex.mq;

import com.rennorex.basic.util.CharsetTool;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.DefaultConsumer;
import com.rabbitmq.client.Envelope;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MqLabConsumer extends DefaultConsumer {
    private Logger logger = LoggerFactory.getLogger(MqLabConsumer.class);

    public MqLabConsumer(Channel channel) {
        super(channel);
    }

    @Override
    public void handleDelivery(String consumerTag, Envelope envelope, AMQP.BasicProperties properties, byte[] body) throws IOException {
        // For messages from the fanout exchange this is empty, because they were published with
        // "".
        String routingKey = envelope.getRoutingKey();
        String contentType = properties.getContentType();
        long deliveryTag = envelope.getDeliveryTag();
        logger.info("消费的路由键:{}, 消费的内容类型:{}, deliveryTag={}", routingKey, contentType, deliveryTag);

        String text = new String(body, CharsetTool.getDefaultCharsetName());
        logger.info("消费的消息体内容:{}", text);
    }
}
