/*
 * Keeps users in memory, keyed by user id, and serves both the management and lookup services.
 * Writes first validate the user, including a check through the injected list locator that its
 * user list exists, so UserListService must hold the list before users are added to it. Except
 * findById, every lookup scans all stored users, keeps those whose list is among the requested ids
 * and tests a predicate. Single results take the first match. Since map iteration order is not
 * fixed, which user comes back when several match is not fixed either.
 */
package com.e1c.g5rt.usermanager.app;

import com.e1c.g5rt.usermanager.app.api.user.IUserLocatorService;
import com.e1c.g5rt.usermanager.app.api.user.IUserManagementService;
import com.e1c.g5rt.usermanager.app.api.user.UserAlreadyExistsException;
import com.e1c.g5rt.usermanager.app.api.user.UserNotFoundException;
import com.e1c.g5rt.usermanager.app.api.user.UserValidationException;
import com.e1c.g5rt.usermanager.app.api.userlist.IUserListLocatorService;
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
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("UserManager.App.UserService")
final class UserService implements IUserManagementService, IUserLocatorService {
    /**
     * Keys are UserId records, so two ids holding equal UUIDs address the same user.
     */
    private final Map<UserId, User> users = new ConcurrentHashMap<>();

    /**
     * Set by Spring field injection; it must be present before register or update is called.
     */
    @Autowired
    private IUserListLocatorService userListLocator;

    @Override
    public User register(User user) {
        // Validation comes first, so a user that fails it is never stored.
        validate(user);
        // putIfAbsent is atomic: of two registrations with the same id, only the first is stored.
        if (users.putIfAbsent(user.id(), user) != null) {
            throw new UserAlreadyExistsException("User " + user.id().value() + " already exists");
        }
        // The passed instance itself is returned and stored.
        return user;
    }

    @Override
    public void update(User user) {
        validate(user);
        // replace changes only an existing entry; for an unknown id it returns null and nothing is
        // inserted.
        if (users.replace(user.id(), user) == null) {
            throw new UserNotFoundException("User " + user.id().value() + " not found");
        }
    }

    @Override
    public void delete(User user) {
        // Only the id matters here; deleting an unknown id does nothing.
        users.remove(user.id());
    }

    @Override
    public Optional<User> findById(UserId userId, UserListId userListId) {
        // A user stored under the id but belonging to another list gives an empty result.
        return Optional.ofNullable(users.get(userId)).filter(user -> user.userListId().equals(userListId));
    }

    @Override
    public Optional<User> findByName(String name, UserListId userListId) {
        // Matches the name exactly, case included, within the one list.
        return find(List.of(userListId), user -> user.name().equals(name));
    }

    @Override
    public Optional<User> findByLogin(Login login, List<UserListId> userListIds) {
        // The parameter is the receiver of equals, so a user with a null login simply does not
        // match; a null parameter would throw.
        return find(userListIds, user -> login.equals(user.login()));
    }

    @Override
    public Optional<User> findByTelephone(Telephone telephone, List<UserListId> userListIds) {
        // Record equality compares the normalised digits, so values parsed from "+7 900 123-45-67"
        // and "+79001234567" are equal.
        return find(userListIds, user -> telephone.equals(user.telephone()));
    }

    @Override
    public Optional<User> findByEmail(Email email, List<UserListId> userListIds) {
        // Email.parse lowercases, so two parsed values that differ only in case match.
        return find(userListIds, user -> email.equals(user.email()));
    }

    @Override
    public Optional<User> findByDevice(DeviceId deviceId, List<UserListId> userListIds) {
        // Expects each stored user's devices list to be non-null, as UserAdapter builds it.
        return find(userListIds, user -> user.devices().contains(deviceId));
    }

    @Override
    public Optional<User> findByAccount(Account account, List<UserListId> userListIds) {
        // Account equality covers the service type, the service id and the account id together.
        return find(userListIds, user -> user.accounts().contains(account));
    }

    @Override
    public Optional<User> findByEsiaAccount(EsiaAccount esiaAccount, UserListId userListId) {
        // Only the embedded account is compared; the email, telephone, snils and inn of the
        // EsiaAccount play no part.
        return find(List.of(userListId), user -> user.accounts().contains(esiaAccount.account()));
    }

    @Override
    public Optional<User> findByAccessToken(ClientId clientId, List<UserListId> userListIds) {
        return find(userListIds, user -> user.accessTokens().contains(clientId));
    }

    @Override
    public List<User> findUsersInUserList(UserListId userListId) {
        // Returns every user of the list in map order, unmodifiable.
        return users.values().stream().filter(user -> user.userListId().equals(userListId)).toList();
    }

    @Override
    public List<User> findAll() {
        // A snapshot unaffected by later writes.
        return List.copyOf(users.values());
    }

    /**
     * An empty id list matches nobody; a user passes only if its list is requested and the
     * predicate holds.
     */
    private Optional<User> find(List<UserListId> userListIds, Predicate<User> match) {
        return users.values().stream()
            .filter(user -> userListIds.contains(user.userListId()) && match.test(user))
            .findFirst();
    }

    private void validate(User user) {
        // A name that is null, empty or whitespace only is rejected before the list is checked.
        if (user.name() == null || user.name().isBlank()) {
            throw new UserValidationException("User " + user.id().value() + " needs a name");
        }
        // The list must exist at write time; deleting it later leaves the users stored.
        if (userListLocator.findUserListById(user.userListId()).isEmpty()) {
            throw new UserValidationException("User list " + user.userListId().value() + " not found");
        }
    }
}
