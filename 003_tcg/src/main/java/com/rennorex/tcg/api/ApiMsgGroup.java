/*
 * Builds a message group for the API docs: the constructor stores the numeric ID and picks a
 * display name for it from a fixed table, and the group then collects ApiMsg entries in msgList.
 * Callers fill msgList directly, since no add method exists here, and call sort() once all
 * messages are in so they list by their order value. The name is set only once at construction, so
 * changing groupId afterwards leaves the old name in place.
 */
package com.rennorex.tcg.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 消息分组
 */
public class ApiMsgGroup {
    
    // 分组ID
    public int groupId;
    // 名称
    public String name;
    // 消息列表
    public List<ApiMsg> msgList = new ArrayList<>();

    /**
     * Any int is accepted. An ID outside the table is not rejected but gets a generated name, so
     * construction never fails and name is never null.
     */
    public ApiMsgGroup(int groupId) {
        this.groupId = groupId;
        // Known IDs are not contiguous. 0 to 38 form one run, followed by blocks such as 85 to 91,
        // 97 to 100 and 1001 to 1055, then single values up to 100000. Every ID in a gap falls
        // through to the default case.
        switch (groupId) {
            // -1 is the only negative ID in the table, and it is named for data structures rather
            // than for a feature module.
            case -1: this.name = "数据结构"; break;
            case 0: this.name = "实验"; break;
            case 1: this.name = "核心流程"; break;
            case 2: this.name = "主角"; break;
            case 3: this.name = "背包"; break;
            case 4: this.name = "战斗"; break;
            case 5: this.name = "英雄"; break;
            case 6: this.name = "邮件"; break;
            case 7: this.name = "冒险"; break;
            case 8: this.name = "商城"; break;
            case 9: this.name = "点将台"; break;
            case 10: this.name = "好友"; break;
            case 11: this.name = "祭祀小屋"; break;
            case 12: this.name = "八卦炉"; break;
            case 13: this.name = "先祖祭坛"; break;
            case 14: this.name = "无尽轮回"; break;
            case 15: this.name = "金币商店"; break;
            case 16: this.name = "签到"; break;
            case 17: this.name = "图腾"; break;
            case 18: this.name = "公会"; break;
            case 19: this.name = "英雄天赋"; break;
            case 20: this.name = "法宝"; break;
            case 21: this.name = "寻宝"; break;
            case 22: this.name = "悬赏任务"; break;
            case 23: this.name = "七日登录"; break;
            case 24: this.name = "充值福利"; break;
            case 25: this.name = "兽魂祈祷"; break;
            case 26: this.name = "山海经"; break;
            case 27: this.name = "超级首充"; break;
            case 28: this.name = "圣域"; break;
            case 29: this.name = "分享"; break;
            case 30: this.name = "菩提树"; break;
            case 31: this.name = "冠军赛"; break;
            case 32: this.name = "星宿图"; break;
            case 33: this.name = "天界迷宫"; break;
            case 34: this.name = "切磋"; break;
            case 35: this.name = "在线奖励"; break;
            case 36: this.name = "合服奖励"; break;
            case 37: this.name = "资源找回"; break;
            case 38: this.name = "免费回退"; break;
            case 85: this.name = "公会BOSS"; break;
            case 86: this.name = "图腾圣殿"; break;
            case 87: this.name = "玲珑塔"; break;
            case 88: this.name = "每日副本"; break;
            case 89: this.name = "英雄远征"; break;
            case 90: this.name = "演武场"; break;
            case 91: this.name = "跨服竞技场"; break;
            case 97: this.name = "排行榜"; break;
            case 98: this.name = "个人空间"; break;
            case 99: this.name = "历史"; break;
            case 100: this.name = "任务 "; break;
            case 110: this.name = "录像馆"; break;
            case 200: this.name = "种族塔"; break;
            case 666: this.name = "聊天"; break;
            case 1001: this.name = "冒险挂机活动"; break;
            case 1002: this.name = "循环活动之任务比拼活动"; break;
            case 1003: this.name = "循环活动之精英召唤活动"; break;
            case 1004: this.name = "循环活动之战令活动"; break;
            case 1005: this.name = "循环活动之迷宫战令"; break;
            case 1006: this.name = "循环活动之每日限购"; break;
            case 1007: this.name = "循环活动之全服限购"; break;
            case 1008: this.name = "循环活动之疯狂砸金蛋"; break;
            case 1009: this.name = "循环活动之兽魂周卡"; break;
            case 1010: this.name = "循环活动之图腾周卡"; break;
            case 1011: this.name = "循环活动之锦鲤活动"; break;
            case 1012: this.name = "循环活动之世界BOSS"; break;
            case 1013: this.name = "循环活动之限时回退"; break;
            case 1014: this.name = "循环活动之超值礼包"; break;
            case 1015: this.name = "循环活动之符文周卡"; break;
            case 1016: this.name = "循环活动之全服BOSS"; break;
            case 1017: this.name = "循环活动之限定英雄召唤"; break;
            case 1018: this.name = "循环活动之限时皮肤商店"; break;
            case 1019: this.name = "循环活动之私人定制"; break;
            case 1020: this.name = "循环活动之兽魂祈祷up"; break;
            case 1021: this.name = "循环活动之七天乐"; break;
            case 1022: this.name = "循环活动之周限购商城"; break;
            case 1023: this.name = "限时置换"; break;
            case 1024: this.name = "乾坤宝匣"; break;
            case 1025: this.name = "循环活动之循环商城"; break;
            case 1026: this.name = "天降福袋"; break;
            case 1027: this.name = "莽荒纪"; break;
            case 1028: this.name = "暑期狂欢"; break;
            case 1029: this.name = "暑期大作战"; break;
            case 1030: this.name = "装备周卡"; break;
            case 1031: this.name = "军团入侵"; break;
            case 1032: this.name = "自然日循环商城"; break;
            case 1033: this.name = "勤学笔记"; break;
            case 1034: this.name = "跨服元宝排行"; break;
            case 1035: this.name = "多多益善"; break;
            case 1036: this.name = "宝青坊"; break;
            case 1037: this.name = "命理大师"; break;
            case 1038: this.name = "循环活动 之 积天豪礼"; break;
            case 1039: this.name = "循环活动 之 英雄祈愿池"; break;
            case 1040: this.name = "循环活动 之 梦境BOSS"; break;
            case 1041: this.name = "循环活动 之 国庆狂欢"; break;
            case 1042: this.name = "循环活动 之 自然日兑换商城"; break;
            case 1043: this.name = "循环活动 之 国庆大作战"; break;
            case 1044: this.name = "循环活动 之 召唤排行"; break;
            case 1045: this.name = "循环活动 之 双十一"; break;
            case 1046: this.name = "循环活动 之 红包雨"; break;
            case 1047: this.name = "置换"; break;
            case 1048: this.name = "仙器UP"; break;
            case 1049: this.name = "火鸡"; break;
            case 1050: this.name = "研磨商城"; break;
            case 1051: this.name = "召唤福利"; break;
            case 1052: this.name = "特殊累计充值"; break;
            case 1053: this.name = "圣诞树"; break;
            case 1054: this.name = "超级转盘"; break;
            case 1055: this.name = "开服红包"; break;
            case 1100: this.name = "开服活动"; break;
            case 1101: this.name = "狂欢七天乐"; break;
            case 1102: this.name = "合服活动"; break;
            case 2000: this.name = "礼包激活码"; break;
            case 5000: this.name = "新手引导"; break;
            case 10000: this.name = "基础设施"; break;
            case 20000: this.name = "跨服"; break;
            case 30000: this.name = "跨服天梯赛"; break;
            case 33000: this.name = "跨服演武场3v3"; break;
            case 34000: this.name = "跨服BOSS"; break;
            case 40000: this.name = "洞天福地"; break;
            case 50000: this.name = "国战"; break;
            case 51000: this.name = "组队冠军赛"; break;
            case 60000: this.name = "凌霄殿"; break;
            case 61000: this.name = "跨服段位赛"; break;
            case 72000: this.name = "邀请"; break;
            case 73000: this.name = "薅羊毛操作"; break;
            case 74000: this.name = "授权好礼"; break;
            case 74100: this.name = "登录好礼"; break;
            case 75000: this.name = "通用支付逻辑"; break;
            case 88888: this.name = "压力测试"; break;
            case 99999: this.name = "游戏管理员"; break;
            case 100000: this.name = "叶子戏对接"; break;
            // Unknown IDs get a name built from the number. For example, groupId 50 has no case
            // and yields "第50号消息", and an unlisted negative such as -2 yields "第-2号消息".
            default: this.name = "第" + groupId + "号消息"; break;
        }
    }

    /**
     * 排序消息
     */
    public void sort() {
        // Orders messages by their int order field, ascending, in place. List.sort is stable, so
        // messages with equal order keep the sequence in which they were added to msgList. A null
        // element in msgList would fail when its order is read.
        msgList.sort(Comparator.comparingInt(m -> m.order));
    }
    
}
