/*
 * Builds and owns the MongoDB driver client that MgDatabase and MgCollection reach through raw.
 * setup turns a MongoConf into a connection string, lays pool and socket limits from MgClientParam
 * over it, attaches listeners that log driver events at debug level, and creates the client. Every
 * other method reads the client that setup stored, so setup must come first, and close releases
 * it.
 */
package com.rennorex.mongo;

import com.mongodb.ConnectionString;
import com.mongodb.MongoClientSettings;
import com.mongodb.MongoCredential;
import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;
import com.mongodb.client.MongoDatabase;
import com.mongodb.event.ClusterClosedEvent;
import com.mongodb.event.ClusterDescriptionChangedEvent;
import com.mongodb.event.ClusterListener;
import com.mongodb.event.ClusterOpeningEvent;
import com.mongodb.event.ConnectionAddedEvent;
import com.mongodb.event.ConnectionCheckedInEvent;
import com.mongodb.event.ConnectionCheckedOutEvent;
import com.mongodb.event.ConnectionPoolClosedEvent;
import com.mongodb.event.ConnectionPoolListener;
import com.mongodb.event.ConnectionPoolOpenedEvent;
import com.mongodb.event.ConnectionPoolWaitQueueEnteredEvent;
import com.mongodb.event.ConnectionPoolWaitQueueExitedEvent;
import com.mongodb.event.ConnectionRemovedEvent;
import com.mongodb.event.ServerClosedEvent;
import com.mongodb.event.ServerDescriptionChangedEvent;
import com.mongodb.event.ServerHeartbeatFailedEvent;
import com.mongodb.event.ServerHeartbeatStartedEvent;
import com.mongodb.event.ServerHeartbeatSucceededEvent;
import com.mongodb.event.ServerListener;
import com.mongodb.event.ServerMonitorListener;
import com.mongodb.event.ServerOpeningEvent;
import com.rennorex.mongo.conf.MgClientParam;
import com.rennorex.mongo.conf.MongoConf;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 总客户端，服务层应保存为单例
 */
public class MgClient {
    private static Logger logger = LoggerFactory.getLogger(MgClient.class);
    private MongoClient cli;

    public MongoClient raw() {
        return cli;
    }

    /**
     * A null param is replaced by MgClientParam.getDefault(), so callers may pass null to get
     * default pool and socket limits.
     */
    public MgClient setup(MongoConf mc, MgClientParam param) {
        if (param == null) {
            param = MgClientParam.getDefault();
        }
        // param is reassigned above, so the lambdas cannot capture it; they read this effectively
        // final copy instead.
        MgClientParam mParam = param;
        String url;
        if (mc.mode == MongoConf.MODE_SINGLE) {
            if (!StringUtils.isBlank(mc.username) && !StringUtils.isBlank(mc.password)) {
                // Name and password are URL-encoded so characters such as '@', ':' or '/' cannot
                // break the URI; a password a@b goes in as a%40b. Credentials are used only when
                // both are non-blank.
                url = "mongodb://" + URLEncoder.encode(mc.username, StandardCharsets.UTF_8) + ":" + URLEncoder.encode(mc.password, StandardCharsets.UTF_8) + "@" + mc.host + ":" + mc.port;
            } else {
                //单机未开启验证
                url = "mongodb://" + mc.host + ":" + mc.port;
            }
        } else if (mc.mode == MongoConf.MODE_REPLICA) {
            // Replica mode takes the whole URL, hosts and options included, from the config; its
            // credential is attached separately below.
            url = mc.url;
        } else {
            throw new RuntimeException("不支持的MongoConf的mode=" + mc.mode);
        }
        // The constructor parses the URL and throws IllegalArgumentException if it is malformed,
        // before any client exists.
        ConnectionString connectionString = new ConnectionString(url);
        logger.info("mode={}, hosts={}", mc.mode, connectionString.getHosts());
        MongoClientSettings.Builder mcsb = MongoClientSettings.builder();
        // The connection string is applied first and again inside each section, and the explicit
        // calls in each lambda come after it. MgClientParam values therefore override the same
        // options given in the URL; a maxPoolSize in the URL gives way to connectionPool.maxSize.
        mcsb.applyConnectionString(connectionString)
                .applyToServerSettings(b -> {
                    b.applyConnectionString(connectionString);
                    b.addServerMonitorListener(new LoggingServerMonitorListener());
                    b.addServerListener(new LoggingServerListener());
                })
                .applyToConnectionPoolSettings(b -> {
                    b.applyConnectionString(connectionString);
                    // MgClientParam durations are read as milliseconds: a maxWaitTime of 5000 lets
                    // a caller wait at most five seconds for a free pooled connection.
                    b.maxConnectionIdleTime(mParam.connectionPool.maxConnectionIdleTime, TimeUnit.MILLISECONDS);
                    b.maxWaitTime(mParam.connectionPool.maxWaitTime, TimeUnit.MILLISECONDS);
                    b.minSize(mParam.connectionPool.minSize);
                    b.maxSize(mParam.connectionPool.maxSize);
                    b.addConnectionPoolListener(new LoggingConnectionPoolListener());
                })
                .applyToSocketSettings(b -> {
                    b.applyConnectionString(connectionString);
                    // connectTimeout bounds opening a socket and readTimeout bounds waiting for a
                    // reply, both in milliseconds.
                    b.connectTimeout(mParam.socket.connectTimeout, TimeUnit.MILLISECONDS);
                    b.readTimeout(mParam.socket.readTimeout, TimeUnit.MILLISECONDS);
                });
        if (mc.mode == MongoConf.MODE_REPLICA) {
            // Replica mode authenticates with SCRAM-SHA-1 against the source database. Unlike
            // single mode, the password must be non-null here because it is turned into a char
            // array.
            MongoCredential credential = MongoCredential.createScramSha1Credential(mc.username, mc.source, mc.password.toCharArray());
            mcsb.credential(credential);
        }
        MongoClientSettings mongoClientSettings = mcsb.build();
        cli = MongoClients.create(mongoClientSettings);
        return this;
    }

    //-------------------- 深度操作DataBase
    public MgDatabase getDatabase(String databaseName) {
        // Returns a new lightweight wrapper on each call; it stores only the client and name and
        // looks up the driver database when its raw is used.
        return new MgDatabase().setup(this, databaseName);
    }

    //获取原生 MongoDatabase
    public MongoDatabase createDatabase(String databaseName) {
        // Goes straight to the driver; MongoDB creates a database on the server only when data is
        // first written, so this lookup does not create one.
        return cli.getDatabase(databaseName);
    }

    public void close() {
        // The null check lets close be called before setup without failing.
        if (cli != null) {
            cli.close();
        }
    }

    //------------------------------------------------------------------------------------------------------------------
    private class LoggingConnectionPoolListener implements ConnectionPoolListener {
        /**
         * These listeners only log; they change no driver behaviour and print nothing unless debug
         * logging is on for their classes.
         */
        private final Logger logger = LoggerFactory.getLogger(LoggingConnectionPoolListener.class);

        public void connectionPoolOpened(final ConnectionPoolOpenedEvent event) {
            logger.debug("connectionPoolOpened: {}", event.getServerId().getAddress());
        }

        public void connectionPoolClosed(final ConnectionPoolClosedEvent event) {
            logger.debug("connectionPoolClosed: {}", event.getServerId().getAddress());
        }

        public void connectionCheckedOut(final ConnectionCheckedOutEvent event) {
            // Connection events print the driver's local connection id and the id the server
            // assigned, separated by a slash.
            logger.debug("connectionCheckedOut: {}/{}", event.getConnectionId().getLocalValue(), event.getConnectionId().getServerValue());
        }

        public void connectionCheckedIn(final ConnectionCheckedInEvent event) {
            logger.debug("connectionCheckedIn: {}/{}", event.getConnectionId().getLocalValue(), event.getConnectionId().getServerValue());
        }

        public void waitQueueEntered(final ConnectionPoolWaitQueueEnteredEvent event) {
            logger.debug("waitQueueEntered: {}/{}", event.getServerId().getAddress());
        }

        public void waitQueueExited(final ConnectionPoolWaitQueueExitedEvent event) {
            logger.debug("waitQueueExited: {}/{}", event.getServerId().getAddress());
        }

        public void connectionAdded(final ConnectionAddedEvent event) {
            logger.debug("connectionAdded: {}/{}", event.getConnectionId().getLocalValue(), event.getConnectionId().getServerValue());
        }

        public void connectionRemoved(final ConnectionRemovedEvent event) {
            logger.debug("connectionRemoved: {}/{}", event.getConnectionId().getLocalValue(), event.getConnectionId().getServerValue());
        }
    }

    /**
     * Logs heartbeat outcomes the driver's monitor reports for each server, with that server's
     * address.
     */
    private class LoggingServerMonitorListener implements ServerMonitorListener {
        private final Logger logger = LoggerFactory.getLogger(LoggingServerMonitorListener.class);

        public void serverHearbeatStarted(final ServerHeartbeatStartedEvent event) {
            logger.debug("serverHeartbeatStarted: {}", event.getConnectionId().getServerId().getAddress());
        }

        public void serverHeartbeatSucceeded(final ServerHeartbeatSucceededEvent event) {
            logger.debug("serverHeartbeatSucceeded: {}", event.getConnectionId().getServerId().getAddress());
        }

        public void serverHeartbeatFailed(final ServerHeartbeatFailedEvent event) {
            logger.debug("serverHeartbeatFailed: {}", event.getConnectionId().getServerId().getAddress());
        }
    }

    private class LoggingClusterListener implements ClusterListener {
        private final Logger logger = LoggerFactory.getLogger(LoggingClusterListener.class);

        public void clusterOpening(final ClusterOpeningEvent event) {
            logger.debug("clusterOpening: {}", event.getClusterId().getDescription());
        }

        public void clusterClosed(final ClusterClosedEvent event) {
            logger.debug("clusterClosed: {}", event.getClusterId().getDescription());
        }

        public void clusterDescriptionChanged(final ClusterDescriptionChangedEvent event) {
            logger.debug("clusterDescriptionChanged: {} from {} to {}", event.getClusterId().getDescription(), event.getPreviousDescription(), event.getNewDescription());
        }
    }

    private class LoggingServerListener implements ServerListener {
        /**
         * Logs when the driver starts or stops tracking a server and each change in its
         * description, with old and new values.
         */
        private final Logger logger = LoggerFactory.getLogger(LoggingServerListener.class);

        public void serverOpening(final ServerOpeningEvent event) {
            logger.debug("serverOpening: {}", event.getServerId().getAddress());
        }

        public void serverClosed(final ServerClosedEvent event) {
            logger.debug("serverClosed: {}", event.getServerId().getAddress());
        }

        public void serverDescriptionChanged(final ServerDescriptionChangedEvent event) {
            logger.debug("serverDescriptionChanged: {} from {} to {}", event.getServerId().getAddress(), event.getPreviousDescription(), event.getNewDescription());
        }
    }
}
