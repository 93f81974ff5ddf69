/*
 * Holds no code, only a comment listing the release workflow steps.
 */
package com.rennorex.corp;

public class CorpNote {

    /**
     * 全服发布单步骤：1创建全服发布单，2编辑邮件提交审核等，3对邮件进行审核通过，4选择渠道和区服，5选择物品和金币，6选择好了以后进入审核，7审核不通过返回可以重新编辑，8审核通过就到预约，9审核通过后就按发布时间来发布
     */

}
