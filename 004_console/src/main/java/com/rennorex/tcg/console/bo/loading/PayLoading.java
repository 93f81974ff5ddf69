package com.rennorex.tcg.console.bo.loading;

/**
 * The pay server's start config from the console's srv/pay/loading. It carries what the stat
 * server's does, the version, so it takes that shape.
 */
public class PayLoading extends StatLoading {
}
