/*
 * Local configuration stored as JSON in env.json in the working directory. load reads that file,
 * decodes it into a new instance, and puts that instance in MyData.config before applying it. save
 * writes the current fields back, then applies them and asks the loading screen to check again.
 * The login NetProcess is built lazily from platformCode and is never written to the file.
 */
package com.rennorex.tcg.officer.admin.config;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.basic.file.FileGet;
import com.rennorex.basic.file.FileSet;
import com.rennorex.tcg.CommonDef;
import com.rennorex.tcg.officer.api.ApiCall;
import com.rennorex.tcg.officer.apps.MyData;
import com.rennorex.tcg.officer.ui.MyUi;
import com.rennorex.tcg.officer.util.client.LoginClient;
import com.rennorex.tcg.sys.NetProcess;
import com.rennorex.tcg.util.JsonUtils;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

public class ConfigData {
    /**
     * This is a relative path, so the file is read and written in the process's working directory.
     */
    private static final String CONFIG_FILE_PATH = "env.json";

    /**
     * Kept out of the JSON so that only plain settings are saved; it is rebuilt on demand from
     * platformCode.
     */
    @JsonIgnore
    private NetProcess loginNP;

    /**
     * Builds the NetProcess through LoginClient the first time it is asked for and platformCode is
     * not blank, then caches it. While platformCode is null or blank it returns null. Once set, it
     * is kept even if platformCode changes later.
     */
    public NetProcess getLoginNP() {
        if (this.loginNP == null && StringUtils.isNotBlank(platformCode)) {
            LoginClient lc = new LoginClient();
            this.loginNP = lc.getLoginNP(platformCode);
        }

        return this.loginNP;
    }

    public String platformCode;
    public String usernameSaved = "";
    public String passwordSaved = "";
    public String cliTplInputFolder = "";
    public String cliTplOutputFolder = "";

    /**
     * Does not fill this object. It swaps MyData.config for the decoded instance. If the file is
     * missing or decoding returns null, MyData.config is left unchanged.
     */
    public void load() {
        File configFile = new File(CONFIG_FILE_PATH);
        if (configFile.exists()) {
            String json = FileGet.i.readString(configFile, "UTF-8");
            ConfigData d = JsonUtils.decode(json, ConfigData.class);
            if (d != null) {
                MyData.config = d;
                MyData.config.apply();
            }
        }
    }

    public void apply() {
        ApiCall.updateConfigData(this);
    }

    /**
     * apply and the loading check run even when the write fails; in that case the user sees the
     * alert, and the in-memory values still take effect.
     */
    public void save() {
        byte[] bytes = JsonUtils.encodeBytes(this);
        try {
            FileSet.i.writeBytes(CONFIG_FILE_PATH, bytes);
        } catch (Exception e) {
            e.printStackTrace();
            ApiCall.alertFail("配置未能写入 " + CONFIG_FILE_PATH + ": " + e.getMessage(), "保存失败");
        }
        apply();
        MyUi.loading.check();
    }

    /**
     * Only platformCode is reset; the saved credentials and folder paths keep their values.
     */
    public void reset() {
        platformCode = CommonDef.platforms.develop.code;
    }
}
