package com.rennorex.stubs;

import com.rennorex.platform.Platform;
import com.rennorex.tcg.CommonDef;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the meta service, which is not in this code: facade/client/start tells the officer
 * where the login server of a platform is, here the login stand-in.
 */
public class MetaStub extends StubServer {

    public MetaStub(StubSettings settings) {
        super(settings);
        open("facade/client/start", this::clientStart);
    }

    private Map<String, Object> clientStart(Call c) {
        Platform platform = CommonDef.platforms.of(c.param("platformId"));
        Map<String, Object> server = new LinkedHashMap<>();
        server.put("note", platform.name);
        server.put("scheme", "http");
        server.put("host", settings.host);
        server.put("port", settings.loginPort);
        server.put("enabled", true);
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("note", platform.name);
        content.put("serverList", List.of(server));
        return content;
    }
}
