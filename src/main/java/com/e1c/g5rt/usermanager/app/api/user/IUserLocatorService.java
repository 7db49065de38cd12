/*
 * Finds domain users; the lists are the user lists to search, and single results are empty when
 * nothing matches.
 */
package com.e1c.g5rt.usermanager.app.api.user;

import com.e1c.g5rt.usermanager.domain.accesstoken.ClientId;
import com.e1c.g5rt.usermanager.domain.account.Account;
import com.e1c.g5rt.usermanager.domain.account.EsiaAccount;
import com.e1c.g5rt.usermanager.domain.common.Email;
import com.e1c.g5rt.usermanager.domain.common.Telephone;
import com.e1c.g5rt.usermanager.domain.device.DeviceId;
import com.e1c.g5rt.usermanager.domain.localaccount.Login;
import com.e1c.g5rt.usermanager.domain.user.User;
import com.e1c.g5rt.usermanager.domain.user.UserId;
import com.e1c.g5rt.usermanager.domain.userlist.UserListId;

import java.util.List;
import java.util.Optional;

public interface IUserLocatorService {
    /**
     * Yields a user only when it is in the given list.
     */
    Optional<User> findById(UserId userId, UserListId userListId);

    Optional<User> findByName(String name, UserListId userListId);

    Optional<User> findByLogin(Login login, List<UserListId> userListIds);

    Optional<User> findByTelephone(Telephone telephone, List<UserListId> userListIds);

    Optional<User> findByEmail(Email email, List<UserListId> userListIds);

    Optional<User> findByDevice(DeviceId deviceId, List<UserListId> userListIds);

    Optional<User> findByAccount(Account account, List<UserListId> userListIds);

    /**
     * Searches one list by the account inside the ESIA account.
     */
    Optional<User> findByEsiaAccount(EsiaAccount esiaAccount, UserListId userListId);

    Optional<User> findByAccessToken(ClientId clientId, List<UserListId> userListIds);

    /**
     * Every user of one list.
     */
    List<User> findUsersInUserList(UserListId userListId);

    List<User> findAll();
}
