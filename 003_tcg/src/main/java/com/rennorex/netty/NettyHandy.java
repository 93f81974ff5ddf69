package com.rennorex.netty;

import com.rennorex.protobuf.DemoManyMacProto;

/**
 * Builds the protobuf messages the server sends with codec 10.
 */
public class NettyHandy {

    private NettyHandy() {
    }

    public static DemoManyMacProto.Mac getDemoManyMacProto(String name, int price) {
        return DemoManyMacProto.Mac.newBuilder().setName(name).setPrice(price).build();
    }
}
