/*
 * Inserts a list of mail targets in one call, and reads or deletes all targets of one mail by its
 * id.
 */
package com.rennorex.tcg.gm.mail;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 邮件目标
 * GmMailTarMapper
 */
public interface GmMailTarMapper {
    int insertAll(@Param("tars") List<GmMailTar> tars);

    List<GmMailTar> select(int gmMailId);

    int delete(int gmMailId);
}
