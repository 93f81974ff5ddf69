package com.rennorex.tcg.login.self;

/**
 * Plain int counters, all starting at zero; the class only holds them.
 */
public class ApiCallCount {

    //帳號API
    public int accountLogin; //帳號登入次數
    public int accountRegister; //執行註冊次數
    public int accountMasterList; //帳號列表次數
    public int accountMasterUpdate; //更新帳號主檔次數

    //遊戲伺服器API
    public int gameSrvActive; //伺服器啟動次數
}
