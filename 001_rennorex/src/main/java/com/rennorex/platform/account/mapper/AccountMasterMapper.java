/*
 * MyBatis mapper for account-master rows: batch upsert, lookup by account UID, and filtered select
 * and count sharing one AccountMasterFilter.
 */
package com.rennorex.platform.account.mapper;

import com.rennorex.platform.account.AccountMasterEntity;
import com.rennorex.platform.account.AccountMasterFilter;

import java.util.List;

public interface AccountMasterMapper {
    int upsertMany(List<AccountMasterEntity> accountMasters);

    List<AccountMasterEntity> selectByAccountUid(String accountUid);

    List<AccountMasterEntity> select(AccountMasterFilter filter);

    int count(AccountMasterFilter filter);
}
