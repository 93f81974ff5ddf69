/*
 * Receives cross-server messages from RabbitMQ and hands each to one game module chosen by the
 * message's AMQP content type. handleDelivery logs the routing key, content type and delivery tag,
 * turns the body bytes into a JSON string and passes both to exe. In exe, a switch calls the
 * matching handler with the raw JSON, with a decoded ChatPublicItem, or with nothing.
 * MqCrossHandler creates this consumer on its channel and sets the content type when it publishes.
 */
package com.rennorex.tcg.mq.cross;

import com.rennorex.basic.util.CharsetTool;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.chat.ChatPublicItem;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.DefaultConsumer;
import com.rabbitmq.client.Envelope;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MqCrossConsumer extends DefaultConsumer {

    private Logger logger = LoggerFactory.getLogger(MqCrossConsumer.class);

    public MqCrossConsumer(Channel channel) {
        super(channel);
    }

    /**
     * Called by the RabbitMQ client on its consumer dispatch thread, so every game handler reached
     * through exe runs on that thread.
     */
    @Override
    public void handleDelivery(String consumerTag,
                               Envelope envelope,
                               AMQP.BasicProperties properties,
                               byte[] body) throws IOException {
        String routingKey = envelope.getRoutingKey();
        String contentType = properties.getContentType();//表明这条消息的用途
        // The delivery tag is only logged: MqCrossHandler consumes in auto-acknowledge mode, so no
        // ack is sent here and a failed handler does not cause redelivery.
        long deliveryTag = envelope.getDeliveryTag();
        logger.debug("跨服消费的路由键:{}, 消费的内容类型:{}, deliveryTag={}", routingKey, contentType, deliveryTag);
        // The whole body is treated as one JSON text, decoded with the charset named by
        // CharsetTool.
        String json = new String(body, CharsetTool.getDefaultCharsetName());
        logger.debug("跨服消费的消息体内容:{}", json);
        // Any exception from exe is logged here instead of leaving handleDelivery, including a
        // JSON decode failure or a null content type, which makes the String switch throw.
        try {
            exe(contentType, json);
        } catch (Exception e) {
            logger.error("消息队列处理时发生异常", e);
        }
    }

    /**
     * Matches by string equality against the MqCrossContentType constants; each case makes one
     * call and breaks, so a message reaches exactly one handler.
     */
    private void exe(String contentType, String json) {
        switch (contentType) {
            case MqCrossContentType.CROSS_PVP_SCORE_CHANGE:
                Game.mix.crossPvp.handleScoreChange(json);
                break;
            case MqCrossContentType.CROSS_PVP_VIDEO:
                Game.mix.crossPvp.handleVideo(json);
                break;
            case MqCrossContentType.CROSS_PVP_RECORD:
                Game.mix.crossPvp.handleRecord(json);
                break;
            case MqCrossContentType.FARM_LEARN_FROM_TARGET_REQ:
                Game.farm.learnFrom.handleCrossTargetReq(json);
                break;
            case MqCrossContentType.FARM_LEARN_FROM_EXE:
                Game.farm.learnFrom.handleCrossExe(json);
                break;
            case MqCrossContentType.MASTER_DETAIL_REQ:
                Game.master.handleCrossMasterDetailReq(json);
                break;
            case MqCrossContentType.MASTER_DETAIL_NOTICE:
                Game.master.handleCrossMasterDetelNotice(json);
                break;
            // The two chat cases decode the JSON into a ChatPublicItem before calling Game.chat;
            // the other cases pass the raw JSON string, or nothing at all.
            case MqCrossContentType.CHAT_PUBLIC_REQ:
                Game.chat.handleCross(JsonTool.i().q.decode(json, ChatPublicItem.class, null));
                break;
            case MqCrossContentType.CHAT_CW_CAMP_CHAT_REQ:
                Game.chat.handleCwChat(JsonTool.i().q.decode(json, ChatPublicItem.class, null));
                break;
            case MqCrossContentType.DT_SYNC_ALL:
                Game.mix.dt.sync.handleCrossSyncAll(json);
                break;
            case MqCrossContentType.DT_SYNC_ITEM:
                Game.mix.dt.sync.handleCrossSyncItem(json);
                break;
            case MqCrossContentType.DT_SYNC_RWD:
                Game.mix.dt.sync.handleCrossSyncRwd(json);
                break;
            case MqCrossContentType.DT_ROB_RESULT:
                Game.mix.dt.handleRobResult(json);
                break;
            // The body is ignored for this type, and the content type alone triggers
            // handleSettlePeriod; RANK_CROSS_CONSUME below works the same way.
            case MqCrossContentType.DT_SETTLE_PERIOD:
                Game.mix.dt.handleSettlePeriod();
                break;
            case MqCrossContentType.LING_XIAO_PT_DATA:
                Game.mix.lingXiao.handleDtData(json);
                break;
            case MqCrossContentType.LING_XIAO_DATA:
                Game.mix.lingXiao.handleData(json);
                break;
            case MqCrossContentType.LING_XIAO_RECORD:
                Game.mix.lingXiao.handleRecord(json);
                break;
            case MqCrossContentType.GUILD_WAR_MATCH:
                Game.mix.guildWar.handleMatch(json);
                break;
            case MqCrossContentType.GUILD_WAR_SIDE_UPDATE:
                Game.mix.guildWar.handleSideUpdate(json);
                break;
            case MqCrossContentType.CROSS_GRADE_CHALLENGE_RESULT:
                Game.mix.crossGrade.handleChallengeResult(json);
                break;
            case MqCrossContentType.CROSS_GRADE_SIX_GOD:
                Game.mix.crossGrade.handleSixGod(json);
                break;
            case MqCrossContentType.CW_SYNC_ALL_RESP:
                Game.mix.cw.sync.handleCrossSyncAll(json);
                break;
            case MqCrossContentType.CW_SYNC_PART_RESP:
                Game.mix.cw.sync.handleCrossSyncPart(json);
                break;
            case MqCrossContentType.CW_PT_RESP:
                Game.mix.cw.sync.handleCrossPtResp(json);
                break;
            case MqCrossContentType.GC_SYNC_ALL_RESP:
                Game.mix.gc.sync.handleCrossSyncAll(json);
                break;
            case MqCrossContentType.GC_SYNC_TEAM_UPDATE:
                Game.mix.gc.sync.handleCrossTeamUpdate(json);
                break;
            case MqCrossContentType.RANK_CROSS_CONSUME:
                Game.activity.rankConsume.handleRankBroadcast();
                break;
            // Content types with no case are logged at info level and dropped.
            default:
                logger.info("收到了无法处理的MQ消息contentType={}", contentType);
        }
    }

}
