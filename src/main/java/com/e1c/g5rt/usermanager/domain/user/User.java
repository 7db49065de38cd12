/*
 * The domain user record, compared by value across all fields. Login, email and telephone may be
 * null. Lookups check list membership with contains, so these value types need value equality.
 */
package com.e1c.g5rt.usermanager.domain.user;

import com.e1c.g5rt.usermanager.domain.accesstoken.ClientId;
import com.e1c.g5rt.usermanager.domain.account.Account;
import com.e1c.g5rt.usermanager.domain.common.Email;
import com.e1c.g5rt.usermanager.domain.common.Telephone;
import com.e1c.g5rt.usermanager.domain.device.DeviceId;
import com.e1c.g5rt.usermanager.domain.localaccount.Login;
import com.e1c.g5rt.usermanager.domain.userlist.UserListId;

import java.util.List;

public record User(UserId id, UserListId userListId, String name, Login login, Email email, Telephone telephone,
    List<DeviceId> devices, List<Account> accounts, List<ClientId> accessTokens) {
}
