/*
 * Client for cloud device records under the cloud/device/ path, sending its requests through the
 * parent WebApi. Listing takes an optional filter, and the lookup by code reuses that filtered
 * list. Create, update and delete go through the WebApiSub helpers. Two commands work on a device
 * by id: one sets its time and one triggers an svn script update. list, setTime and
 * svnUpdateScript turn exceptions into failed results.
 */
package com.rennorex.tcg.console.api.cloud;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiAuth;
import com.rennorex.api.WebApiSub;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.cloud.CloudDevice;
import com.rennorex.tcg.cloud.CloudDeviceFilter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudDeviceApi extends WebApiSub {

    public CloudDeviceApi(WebApi parent) {
        super(parent);
    }

    /**
     * Prefix that each endpoint name here is appended to; for example, getPath() + "list" gives
     * cloud/device/list.
     */
    protected String getPath() {
        return "cloud/device/";
    }

    /**
     * 获取所有云服务器的信息
     */
    public EcResult<List<CloudDevice>> list(WebApiAuth auth, CloudDeviceFilter filter) {
        try {
            // A null filter passes null as the parameter map instead of calling toMap.
            String json = parent.GET(auth, getPath() + "list", filter != null ? filter.toMap() : null);
            return JsonTool.i().decodeEcList(json, CloudDevice.class);
        } catch (Exception e) {
            logger.error("获取所有云服务器的信息，错误原因：", e);
            return new EcResult<List<CloudDevice>>().fail(e.getMessage());
        }
    }

    public EcResult<CloudDevice> oneByCode(WebApiAuth auth, String code) {
        // Sets just the code on a fresh filter so the server narrows the list. The Mongo, MQ and
        // MySQL clients instead fetch the whole list and scan it locally.
        CloudDeviceFilter filter = new CloudDeviceFilter();
        filter.setCode(code);
        EcResult<List<CloudDevice>> r_list = list(auth, filter);

        EcResult<CloudDevice> r = new EcResult<>();
        if (r_list.ok()) {
            List<CloudDevice> l = r_list.getData();
            // An empty list still counts as success, but no data is set, so callers must handle a
            // missing device. When several devices match, the first one is returned.
            if (l.size() > 0) {
                r.setData(l.get(0));
            }
            return r.success();
        } else {
            // Forwards the list error message so the caller sees why the lookup failed.
            return r.fail(r_list.getErrormsg());
        }
    }

    /**
     * 创建新的CloudDevice
     *
     * @param auth
     * @param item
     */
    public EcResult<Integer> create(WebApiAuth auth, CloudDevice item) {
        return __create__(auth, item);
    }

    /**
     * 更新CloudDevice
     *
     * @param auth
     * @param item
     */
    public EcResult<Integer> update(WebApiAuth auth, CloudDevice item) {
        return __update__(auth, item);
    }

    /**
     * 删除CloudDevice
     *
     * @param auth
     * @param id
     */
    public EcResult<Integer> delete(WebApiAuth auth, int id) {
        return __delete__(auth, id);
    }

    public EcResult setTime(WebApiAuth auth, long time, int id) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("id", id);
            params.put("time", time);
            // The id and the time are sent as parameters of a GET. The reply carries no payload,
            // so it is decoded against Void.
            String json = parent.GET(auth, getPath() + "set/time", params);
            return JsonTool.i().decodeEc(json, Void.class);
        } catch (Exception e) {
            return new EcResult<>().fail(e.getMessage());
        }
    }


    public EcResult svnUpdateScript(WebApiAuth auth, int id) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("id", id);
            // Only the device id is sent. As with setTime, the reply is decoded against Void and
            // any exception becomes a failed result.
            String json = parent.GET(auth, getPath() + "svn/update/script", params);
            return JsonTool.i().decodeEc(json, Void.class);
        } catch (Exception e) {
            return new EcResult<>().fail(e.getMessage());
        }
    }

}
