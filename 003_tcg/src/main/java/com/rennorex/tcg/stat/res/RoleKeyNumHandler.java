/*
 * Collects one key-figure snapshot per role in a concurrent map and uploads the collected batch
 * from a periodic tick. record builds the snapshot through RoleKeyNumWriter and keys it by role
 * id. tick drains the map and sends the batch through SA.api.stat.res.updateBatch.
 */
package com.rennorex.tcg.stat.res;

import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.time.IntervalCounter;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.sa.SA;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 基于角色的关键数据统计处理类
 *
 */
public class RoleKeyNumHandler {
    private Logger logger = LoggerFactory.getLogger(RoleKeyNumHandler.class);
    /** 触发器 */
    private IntervalCounter trigger = new IntervalCounter(60);

    /**
     * 流水所使用的定时器(同步)
     */
    public void tick(){
        // Returns early unless the interval counter fires, and skips the upload when nothing has
        // been recorded since the last drain.
        if (!trigger.trigger() || map.size() == 0) return;

        //提取数据再直接发送
        List<RoleKeyNumEntity> itemList = map.keySet().stream().map(map::remove).filter(Objects::nonNull).collect(Collectors.toList());

        //进行上传
        EcResult r = SA.api.stat.res.updateBatch(WebApiAuth.SECRET,itemList);
        // The entries were removed before the call, so a failed upload is only logged and the
        // batch is not put back.
        if (r.ok()) {
            logger.debug("已成功同步{}个RoleKeyNumEntity(基于角色的关键数据)", itemList.size());
        }else{
            logger.error("同步{}个RoleKeyNumEntity(基于角色的关键数据)失败:{}", itemList.size(), r.getErrormsg());
        }
    }


// ███████████████████████████████████████████████████████████████████
// > map
// ███████████████████████████████████████████████████████████████████
    //进行临时交换的对象
    private Map<String, RoleKeyNumEntity> map = new ConcurrentHashMap<>();


    /**
     *
     * 记录数据
     * @param master
     */
    public void record(MasterPO master){
        RoleKeyNumEntity item = RoleKeyNumWriter.build(master);
        // Keying by role id means a newer snapshot for the same role replaces the older one. Only
        // the latest state per role is uploaded.
        map.put(item.getRoleId(),item);
    }
}
