/*
 * Converts users between API descriptions and the domain User record. from parses raw strings into
 * domain value objects, and how much it parses depends on Mode. to unwraps the value objects back
 * into plain strings and lists inside private view records. Both directions share map, which turns
 * a null list into an empty one.
 */
package com.e1c.g5rt.usermanager.api.adapter;

import com.e1c.g5rt.usermanager.api.IAccount;
import com.e1c.g5rt.usermanager.api.IUser;
import com.e1c.g5rt.usermanager.api.IUserDescription;
import com.e1c.g5rt.usermanager.api.ServiceType;
import com.e1c.g5rt.usermanager.domain.accesstoken.ClientId;
import com.e1c.g5rt.usermanager.domain.account.Account;
import com.e1c.g5rt.usermanager.domain.accountservice.AccountServiceType;
import com.e1c.g5rt.usermanager.domain.common.Email;
import com.e1c.g5rt.usermanager.domain.common.Telephone;
import com.e1c.g5rt.usermanager.domain.device.DeviceId;
import com.e1c.g5rt.usermanager.domain.localaccount.Login;
import com.e1c.g5rt.usermanager.domain.user.User;
import com.e1c.g5rt.usermanager.domain.user.UserId;
import com.e1c.g5rt.usermanager.domain.userlist.UserListId;

import java.util.List;
import java.util.UUID;
import java.util.function.Function;

public final class UserAdapter {
    /**
     * WRITE takes and parses every field; READ takes only the id, the user list id and the name.
     */
    public enum Mode {
        READ,
        WRITE
    }

    private UserAdapter() {
    }

    /**
     * The ids are wrapped without checks in either mode.
     */
    public static User from(IUserDescription user, Mode mode) {
        UserId id = UserId.of(user.id());
        UserListId userListId = UserListId.of(user.userListId());
        if (mode == Mode.READ) {
            // READ gives empty lists rather than null, so list searches on the result do not meet
            // null.
            return new User(id, userListId, user.name(), null, null, null, List.of(), List.of(), List.of());
        }
        return new User(id, userListId, user.name(),
            user.login() == null ? null : Login.parse(user.login()),
            user.email() == null ? null : Email.parse(user.email()),
            user.telephone() == null ? null : Telephone.parse(user.telephone()),
            map(user.devices(), DeviceId::parse),
            map(user.accounts(), account -> Account.create(AccountServiceType.of(
                ServiceTypeAdapter.toServiceType(account.serviceType()), account.serviceId()), account.accountId())),
            map(user.accessTokens(), ClientId::parse));
    }

    /**
     * Optional fields come back as null when absent; each account is flattened into an AccountView
     * holding the API service type, the service id and the account id.
     */
    public static IUser to(User user) {
        return new UserView(user.id().value(), user.userListId().value(), user.name(),
            user.login() == null ? null : user.login().value(),
            user.email() == null ? null : user.email().value(),
            user.telephone() == null ? null : user.telephone().value(),
            map(user.devices(), DeviceId::value),
            map(user.accounts(), account -> new AccountView(
                ServiceTypeAdapter.fromServiceType(account.serviceType().serviceType()),
                account.serviceType().serviceId(), account.accountId())),
            map(user.accessTokens(), ClientId::value));
    }

    /**
     * A null source yields List.of(); otherwise the mapper runs on each element and toList returns
     * an unmodifiable list.
     */
    private static <S, T> List<T> map(List<S> values, Function<S, T> mapper) {
        return values == null ? List.of() : values.stream().map(mapper).toList();
    }

    /**
     * Immutable carriers that give record accessors for the API interfaces.
     */
    private record UserView(UUID id, UUID userListId, String name, String login, String email, String telephone,
        List<String> devices, List<IAccount> accounts, List<String> accessTokens) implements IUser {
    }

    private record AccountView(ServiceType serviceType, String serviceId, String accountId) implements IAccount {
    }
}
