/*
 * Region-server environment settings extending EnvBase, each field described by an @ApiField note.
 * global is not local configuration; SrvApi.initialize fills it from console. readLocal merges a
 * second SrvEnv into this one but copies only srvCode and consoleNP, and only when the incoming
 * value is non-blank or non-null. Every other local field is ignored. toString lists the main
 * settings but leaves out gmPassword and dev.
 */
package com.rennorex.tcg.sa;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.DebugConf;
import com.rennorex.tcg.console.bo.GlobalConf;
import com.rennorex.tcg.sys.EnvBase;
import com.rennorex.tcg.sys.NetProcess;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "区域服环境配置")
public class SrvEnv extends EnvBase {
    @ApiField(note = "调试配置")
    public DebugConf debug = new DebugConf();
    @ApiField(note = "关联的分区编码")
    public String srvCode;
    @ApiField(note = "excel目录")
    public String excelDir;
    @ApiField(note = "script脚本目录")
    public String scriptDir;

    @ApiField(note = "是否向Console激活")
    public boolean activeConsole;
    @ApiField(note = "允许GM工具")
    public boolean allowGM;
    @ApiField(note = "GM权限密码", description = "AuthReq比对的密码；为空时不能提升为GM")
    public String gmPassword;

    @ApiField(note = "控制台的网络进程")
    public NetProcess consoleNP;

    @ApiField(note = "言论监控服务地址", description = "为空时用ChatRule内的默认地址")
    public String chatAuditUrl;

    @ApiField(note = "微信屏蔽词接口地址", description = "后接GameID；为空时用SdkYzx内的默认地址")
    public String wxForbiddenWordUrl;

    /**
     * Has no default, so it stays null unless the configuration supplies it.
     */
    @ApiField(note = "开发服务器")
    public Dev dev;

    public static class Dev {
        @ApiField(note = "开发服务器ssh主机")
        public String sshHost;
        @ApiField(note = "开发服务器ssh端口")
        public int sshPort;
        @ApiField(note = "开发服务器ssh用户名")
        public String sshUser;
        @ApiField(note = "开发服务器ssh密码")
        public String sshPassword;
    }

    @ApiField(note = "全局配置", description = "通过console获取")
    public GlobalConf global;


    public void initialize() {

    }

    /**
     * @param localEnv 本地配置环境
     */
    public void readLocal(SrvEnv localEnv) {
        // srvCode
        if (StringUtils.isNotBlank(localEnv.srvCode)) {
            this.srvCode = localEnv.srvCode;
        }

        // consoleNP
        if (localEnv.consoleNP != null) {
            this.consoleNP = localEnv.consoleNP;
        }
    }

    public void useless() {

    }

    @Override
    public String toString() {
        // Builds a one-line summary by concatenating each listed field; null values print as
        // "null".
        return "SrvEnv{" +
                "debug=" + debug +
                ", srvCode='" + srvCode + '\'' +
                ", excelDir='" + excelDir + '\'' +
                ", scriptDir='" + scriptDir + '\'' +
                ", activeConsole=" + activeConsole +
                ", allowGM=" + allowGM +
                ", consoleNP=" + consoleNP +
                ", chatAuditUrl='" + chatAuditUrl + '\'' +
                ", wxForbiddenWordUrl='" + wxForbiddenWordUrl + '\'' +
                ", global=" + global +
                '}';
    }
}
