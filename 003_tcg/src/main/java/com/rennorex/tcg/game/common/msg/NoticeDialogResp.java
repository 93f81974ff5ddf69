/*
 * Dialog notice payload (10000/12). type holds TYPE_DEFAULT or TYPE_REWARD, and content is a
 * config id with parameters. reward holds template rewards, and instanceMap lists instance ids per
 * bag type. There is no constructor, so the sender fills the fields.
 */
package com.rennorex.tcg.game.common.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;
import java.util.Map;

@MsgDef(codec = 1, a = 10000, b = 12, from = 2,  to = 0,
        title = "对话框通知(包含了标题内容和奖励等信息)", hasContent = true)
public class NoticeDialogResp extends GameMsgOutput{

    /**
     * Expected values of the type field below.
     */
    public static final byte TYPE_DEFAULT = 0;
    public static final byte TYPE_REWARD = 1;

    @ApiField(note = "通知类型", example = "0:默认, 1:获得奖励通知")
    public byte type;

    @ApiField(note = "通知标题", example = "公会战即将开始")
    public String title;

    @ApiField(note = "内容ID", example = "0: #, 代表以第一个参数替换整个配置文本")
    public int contentId;

    @ApiField(note = "内容参数")
    public List<Object> paramList;

    @ApiField(note = "奖励", description = "模板数据")
    public MixRes reward;

    @ApiField(note = "实例奖励", description = "Map<背包类型,实例id们>")
    public Map<Byte, List<String>> instanceMap;

}
