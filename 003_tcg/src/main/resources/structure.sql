-- Stat tables of the game database game_<srvCode>, written through the stat/mapper statements.
-- Run by db/DbManager at every start, so each table is created only when missing.

CREATE TABLE IF NOT EXISTS stat_online (
    id BIGINT NOT NULL AUTO_INCREMENT,
    srv_code VARCHAR(32),
    online_num INT NOT NULL DEFAULT 0,
    time DATETIME(3),
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS stat_login (
    id BIGINT NOT NULL AUTO_INCREMENT,
    action INT NOT NULL,
    master_id_hex VARCHAR(64),
    master_name VARCHAR(128),
    srv_code VARCHAR(32),
    account_uid VARCHAR(64),
    account_username VARCHAR(128),
    account_open_id VARCHAR(128),
    account_platform_code VARCHAR(64),
    account_channel_code VARCHAR(64),
    ip VARCHAR(64),
    imei VARCHAR(128),
    client_type INT NOT NULL DEFAULT 0,
    time DATETIME(3),
    login_times_total INT NOT NULL DEFAULT 0,
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS stat_import_new (
    srv_code VARCHAR(32) NOT NULL,
    ymd DATETIME NOT NULL,
    platform_code VARCHAR(64) NOT NULL,
    channel_code VARCHAR(64) NOT NULL,
    new_imei INT NOT NULL DEFAULT 0,
    new_ip INT NOT NULL DEFAULT 0,
    PRIMARY KEY (srv_code, ymd, platform_code, channel_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS stat_master (
    master_id_hex VARCHAR(64) NOT NULL,
    master_name VARCHAR(128),
    master_level INT NOT NULL DEFAULT 0,
    master_vip INT NOT NULL DEFAULT 0,
    srv_code VARCHAR(32),
    account_uid VARCHAR(64),
    account_username VARCHAR(128),
    account_open_id VARCHAR(128),
    account_platform_code VARCHAR(64),
    account_channel_code VARCHAR(64),
    pay_sum DOUBLE NOT NULL DEFAULT 0,
    create_time DATETIME(3),
    last_active_time DATETIME(3),
    update_times INT NOT NULL DEFAULT 0,
    PRIMARY KEY (master_id_hex)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS stat_item_io (
    id BIGINT NOT NULL AUTO_INCREMENT,
    master_id_hex VARCHAR(64),
    master_name VARCHAR(128),
    master_level INT NOT NULL DEFAULT 0,
    master_vip INT NOT NULL DEFAULT 0,
    srv_code VARCHAR(32),
    item_type TINYINT NOT NULL DEFAULT 0,
    item_tid INT NOT NULL DEFAULT 0,
    item_name VARCHAR(128),
    item_num BIGINT NOT NULL DEFAULT 0,
    item_num_end BIGINT NOT NULL DEFAULT 0,
    operation INT NOT NULL DEFAULT 0,
    operation_desc VARCHAR(255),
    operation_sub INT NOT NULL DEFAULT 0,
    time DATETIME(3),
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS stat_participate (
    id BIGINT NOT NULL AUTO_INCREMENT,
    srv_code VARCHAR(32),
    func_id INT NOT NULL DEFAULT 0,
    times INT NOT NULL DEFAULT 0,
    num INT NOT NULL DEFAULT 0,
    begin_time DATETIME(3),
    end_time DATETIME(3),
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS stat_pay (
    id BIGINT NOT NULL AUTO_INCREMENT,
    master_id_hex VARCHAR(64),
    master_name VARCHAR(128),
    srv_code VARCHAR(32),
    account_uid VARCHAR(64),
    platform_code VARCHAR(64),
    channel_code VARCHAR(64),
    order_type TINYINT NOT NULL DEFAULT 0,
    platform_order_id VARCHAR(128),
    rmb DOUBLE NOT NULL DEFAULT 0,
    item_tid INT NOT NULL DEFAULT 0,
    item_count INT NOT NULL DEFAULT 0,
    pay_time DATETIME(3),
    PRIMARY KEY (id),
    UNIQUE KEY uk_platform_order_id (platform_order_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
