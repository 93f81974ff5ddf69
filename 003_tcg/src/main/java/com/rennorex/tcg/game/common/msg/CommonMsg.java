package com.rennorex.tcg.game.common.msg;

public class CommonMsg {
    public static final int heartbeat_req  = 0; //心跳 の 请求
    public static final int heartbeat_resp = 10; //心跳 の 返回

    public static final int online_resp = 1; //上线通知

    public static final int server_status_resp = 3; //服务器运行状态 の 返回

    public static final int notice_message_resp = 11; //消息通知（上方飘过一行字）
    public static final int notice_dialog_resp = 12; //对话框通知(包含了标题内容和奖励等信息)
    public static final int notice_lamp_resp = 13; //跑马灯通知
    public static final int notice_mini_reward_resp = 14; //迷你奖励通知

    public static final int tip_res_item_resp = 15; //资源变动提示 の 增加物品

    public static final int lock_update_resp = 20; //游戏对象锁状态更新 の 通知
    public static final int lock_item_req = 21; //游戏对象锁定状态修改 の 请求


    public static final int challenge_buy_times_req = 40; //购买挑战次数 の 请求
    public static final int challenge_buy_times_resp = 41; //购买挑战次数 の 返回


    public static final int time_span_resp = 100; //服务器时间调整 の 返回

}
