/*
 * Answers user queries for API callers. String and UUID arguments are checked for null and turned
 * into domain values such as UserId, UserListId, Login, Telephone, Email, DeviceId, Account or
 * EsiaAccount. These are passed to IUserLocatorService inside the executor bound to the
 * user-manager data source, and each domain User found is adapted to IUser. Lookups by identifier
 * return an Optional that is empty when nothing matches, while findInUserList and findAll return
 * lists. Some methods parse or build values before calling execute and others do it inside the
 * lambda, which decides whether a parse failure arises before or during execution.
 */
package com.e1c.g5rt.usermanager.api.system.internal;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.usermanager.api.IAccountServiceType;
import com.e1c.g5rt.usermanager.api.IUser;
import com.e1c.g5rt.usermanager.api.IUserManagerUserLocator;
import com.e1c.g5rt.usermanager.api.UserValidationException;
import com.e1c.g5rt.usermanager.api.adapter.ServiceTypeAdapter;
import com.e1c.g5rt.usermanager.api.adapter.UserAdapter;
import com.e1c.g5rt.usermanager.app.api.user.IUserLocatorService;
import com.e1c.g5rt.usermanager.deferred.interruption.IDeferredInterruptionExecutor;
import com.e1c.g5rt.usermanager.domain.EntityValidationException;
import com.e1c.g5rt.usermanager.domain.accesstoken.ClientId;
import com.e1c.g5rt.usermanager.domain.account.Account;
import com.e1c.g5rt.usermanager.domain.account.EsiaAccount;
import com.e1c.g5rt.usermanager.domain.accountservice.AccountServiceType;
import com.e1c.g5rt.usermanager.domain.common.Email;
import com.e1c.g5rt.usermanager.domain.common.Telephone;
import com.e1c.g5rt.usermanager.domain.device.DeviceId;
import com.e1c.g5rt.usermanager.domain.localaccount.Login;
import com.e1c.g5rt.usermanager.domain.user.UserId;
import com.e1c.g5rt.usermanager.domain.userlist.UserListId;
import com.e1c.g5rt.usermanager.repo.instance.UserManagerDs;
import com.e1c.g5rt.utils.common.G5Preconditions;

import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("UserManager.Facade.System.UserManagerSystemUserLocator")
final class UserManagerSystemUserLocator implements IUserManagerUserLocator {
    @Autowired
    private IUserLocatorService locatorService;

    @UserManagerDs
    @Autowired
    private IDeferredInterruptionExecutor executor;

    @Nonnull
    @Override
    public Optional<IUser> findById(UUID userId, UUID userListId) {
        G5Preconditions.checkArgumentNotNull(userId);
        G5Preconditions.checkArgumentNotNull(userListId);

        // Both id conversions and the adaptation run inside the lambda, so all of it happens under
        // the executor.
        return executor.execute(() -> locatorService
            .findById(UserId.of(userId), UserListId.of(userListId))
            .map(UserAdapter::to));
    }

    @Nonnull
    @Override
    public Optional<IUser> findByName(String name, UUID userListId) {
        G5Preconditions.checkArgumentNotNull(name);
        G5Preconditions.checkArgumentNotNull(userListId);

        return executor.execute(() -> locatorService
            .findByName(name, UserListId.of(userListId))
            .map(UserAdapter::to));
    }

    @Nonnull
    @Override
    public Optional<IUser> findByLogin(String login, List<UUID> userListIds) {
        G5Preconditions.checkArgumentNotNull(login);
        G5Preconditions.checkArgumentNotNull(userListIds);

        // Login.parse and the list id conversion are evaluated inside the lambda, so their
        // failures surface from within execute and are not wrapped as UserValidationException.
        return executor.execute(() -> locatorService
            .findByLogin(Login.parse(login), userListIds.stream()
                .map(UserListId::of)
                .collect(Collectors.toList()))
            .map(UserAdapter::to));
    }

    @Nonnull
    @Override
    public Optional<IUser> findByTelephone(String telephone, List<UUID> userListIds) {
        G5Preconditions.checkArgumentNotNull(telephone);
        G5Preconditions.checkArgumentNotNull(userListIds);

        // As in findByLogin, telephone parsing and list id conversion happen inside the lambda.
        return executor.execute(() -> locatorService
            .findByTelephone(Telephone.parse(telephone), userListIds.stream()
                .map(UserListId::of)
                .collect(Collectors.toList()))
            .map(UserAdapter::to));
    }

    @Nonnull
    @Override
    public Optional<IUser> findByEmail(String email, List<UUID> userListIds) {
        G5Preconditions.checkArgumentNotNull(email);
        G5Preconditions.checkArgumentNotNull(userListIds);

        // Email parsing likewise runs inside the lambda.
        return executor.execute(() -> locatorService
            .findByEmail(Email.parse(email), userListIds.stream()
                .map(UserListId::of)
                .collect(Collectors.toList()))
            .map(UserAdapter::to));
    }

    @Nonnull
    @Override
    public Optional<IUser> findByDevice(String deviceId, List<UUID> userListIds) {
        G5Preconditions.checkArgumentNotNull(deviceId);
        G5Preconditions.checkArgumentNotNull(userListIds);
        // Here the list ids are converted before execute, while DeviceId.parse still runs inside
        // the lambda.
        List<UserListId> listIds = userListIds.stream()
            .map(UserListId::of)
            .collect(Collectors.toList());

        return executor.execute(() -> locatorService
            .findByDevice(DeviceId.parse(deviceId), listIds)
            .map(UserAdapter::to));
    }

    @Nonnull
    @Override
    public Optional<IUser> findByAccount(String accountId, IAccountServiceType accountType, List<UUID> userListIds) {
        G5Preconditions.checkArgumentNotNull(accountId);
        G5Preconditions.checkArgumentNotNull(accountType);
        G5Preconditions.checkArgumentNotNull(userListIds);

        List<UserListId> listIds = userListIds.stream()
            .map(UserListId::of)
            .collect(Collectors.toList());

        // The domain service type is built from the converted API type and its service id;
        // Account.create then pairs it with accountId inside the lambda.
        AccountServiceType accountServiceType = AccountServiceType.of(
            ServiceTypeAdapter.toServiceType(accountType.serviceType()),
            accountType.serviceId());

        return executor.execute(() -> locatorService
            .findByAccount(Account.create(accountServiceType, accountId), listIds)
            .map(UserAdapter::to));
    }

    /**
     * Only accountType and userListId are checked; esiaId, email, telephone, snils and inn go to
     * EsiaAccount.create as given. Unlike the other account lookups, this one searches a single
     * user list.
     */
    public Optional<IUser> findByEsiaAccount(String esiaId, String email, String telephone, String snils, String inn,
        IAccountServiceType accountType, UUID userListId) {
        G5Preconditions.checkArgumentNotNull(accountType);
        G5Preconditions.checkArgumentNotNull(userListId);

        UserListId listId = UserListId.of(userListId);

        AccountServiceType accountServiceType = AccountServiceType.of(
            ServiceTypeAdapter.toServiceType(accountType.serviceType()),
            accountType.serviceId());

        // The ESIA account is built before execute, so failures in EsiaAccount.create arise
        // outside the executor.
        EsiaAccount esiaAccount = EsiaAccount.create(accountServiceType, email, telephone, snils, inn, esiaId);
        return executor.execute(() -> locatorService
            .findByEsiaAccount(esiaAccount, listId)
            .map(UserAdapter::to));
    }

    @Nonnull
    @Override
    public Optional<IUser> findByAccessToken(String clientId, List<UUID> userListIds) {
        G5Preconditions.checkArgumentNotNull(clientId);

        ClientId id;
        // A client id that fails domain validation is rethrown as the API UserValidationException
        // before any lookup runs; this is the only parse in the class whose failure is translated.
        try {
            id = ClientId.parse(clientId);
        } catch (EntityValidationException e) {
            throw new UserValidationException(e::getLocalizedMessage, e);
        }

        // As in findByDevice, the list ids are converted before execute.
        List<UserListId> listIds = userListIds.stream()
            .map(UserListId::of)
            .collect(Collectors.toList());

        return executor.execute(() -> locatorService
            .findByAccessToken(id, listIds)
            .map(UserAdapter::to));
    }

    @Nonnull
    @Override
    public List<IUser> findInUserList(UUID userListId) {
        G5Preconditions.checkArgumentNotNull(userListId);

        // The stream is collected inside the lambda, so every user is adapted under the executor.
        return executor.execute(() -> locatorService
            .findUsersInUserList(UserListId.of(userListId))
            .stream()
            .map(UserAdapter::to)
            .collect(Collectors.toList()));
    }

    @Nonnull
    @Override
    public List<IUser> findAll() {
        // Returns all users reported by the locator, each adapted to IUser.
        return executor.execute(() -> locatorService
            .findAll()
            .stream()
            .map(UserAdapter::to)
            .collect(Collectors.toList()));
    }
}
