/*
 * Holds local environment settings as public fields, each tagged with an ApiField note; the skin
 * id here is what Entry reads to pick a look and feel.
 */
package com.rennorex.tcg.officer;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.sys.NetProcess;

/**
 * 环境设置(本地)
 */
public class Env {
    @ApiField(note = "标题", description = "完成迁移")
    public String title;
    /**
     * 控制台的NetProcess
     */
    @ApiField(note = "控制台的网络进程")
    public NetProcess consoleNP;
    /**
     * 元数据服务URL
     */
    @ApiField(note = "元数据服务URL")
    public String metaUrl;
    /**
     * 皮肤ID
     */
    @ApiField(note = "皮肤ID")
    public int skinId;
    @ApiField(note = "加载图")
    public String loadingPic;
}
