/*
 * Gathers one example field for each of the nine result kinds the decoder recognises, so the API
 * annotations can describe them together; it has no morph or null fields.
 */
package com.rennorex.tcg.play.result;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "行动结果各种示例")
public class ResultSample {


    /**
     * These fields carry no MongoMark and are never assigned here.
     */
    @ApiField(note = "瞄准结果")
    public AimResult aimResult;

    @ApiField(note = "属性改变结果")
    public AttrChangeResult attrChangeResult;

    @ApiField(note = "buff添加结果")
    public BuffAddResult buffAddResult;

    @ApiField(note = "buff添加失败结果")
    public BuffAddFailResult buffAddFailResult;

    @ApiField(note = "buff移除结果")
    public BuffRemoveResult buffRemoveResult;

    @ApiField(note = "buff更新结果")
    public BuffUpdateResult buffUpdateResult;

    @ApiField(note = "复活结果")
    public ResurrectResult resurrectResult;

    @ApiField(note = "死亡结果")
    public DeadResult deadResult;

    @ApiField(note = "buff播报结果")
    public BuffAnnounceResult buffAnnounceResult;
}
