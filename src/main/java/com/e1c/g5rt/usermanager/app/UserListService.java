/*
 * Keeps user lists in memory, keyed by id, and serves both the management and lookup services.
 * Writes validate first and then use atomic map operations, so a list failing validation is never
 * stored. Lookups read the live map, and the list-returning methods give unmodifiable results.
 */
package com.e1c.g5rt.usermanager.app;

import com.e1c.g5rt.usermanager.app.api.userlist.IUserListLocatorService;
import com.e1c.g5rt.usermanager.app.api.userlist.IUserListManagementService;
import com.e1c.g5rt.usermanager.app.api.userlist.UserListAlreadyExistsException;
import com.e1c.g5rt.usermanager.app.api.userlist.UserListNotFoundException;
import com.e1c.g5rt.usermanager.app.api.userlist.UserListValidationException;
import com.e1c.g5rt.usermanager.domain.userlist.UserList;
import com.e1c.g5rt.usermanager.domain.userlist.UserListId;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Service;

@Service("UserManager.App.UserListService")
final class UserListService implements IUserListManagementService, IUserListLocatorService {
    /**
     * ConcurrentHashMap makes each single-key write atomic when callers run concurrently.
     */
    private final Map<UserListId, UserList> userLists = new ConcurrentHashMap<>();

    @Override
    public void register(UserList userList) {
        validate(userList);
        // putIfAbsent keeps the first list registered under an id; a second one with the same id
        // throws and changes nothing.
        if (userLists.putIfAbsent(userList.id(), userList) != null) {
            throw new UserListAlreadyExistsException("User list " + userList.id().value() + " already exists");
        }
    }

    @Override
    public void update(UserList userList) {
        validate(userList);
        // The stored list's account service capabilities carry over to the updated one.
        if (userLists.computeIfPresent(userList.id(), (id, stored) -> {
            stored.accountServiceCapabilities().forEach(userList::registerAccountServiceCapability);
            // The passed object replaces the stored one.
            return userList;
        }) == null) {
            throw new UserListNotFoundException("User list " + userList.id().value() + " not found");
        }
    }

    @Override
    public void delete(UserListId userListId) {
        // Removing an absent id does nothing; only the list entry goes, and users referring to it
        // are left as they are.
        userLists.remove(userListId);
    }

    @Override
    public Optional<UserList> findUserListById(UserListId userListId) {
        return Optional.ofNullable(userLists.get(userListId));
    }

    @Override
    public List<UserList> findByIds(List<UserListId> userListIds) {
        // Results follow the order of the requested ids; unknown ids are dropped, and a repeated
        // id gives a repeated list.
        return userListIds.stream().map(userLists::get).filter(Objects::nonNull).toList();
    }

    @Override
    public List<UserList> findUserListByName(String name) {
        // The name must match exactly, case included, and several lists may share one name.
        return userLists.values().stream().filter(userList -> userList.name().equals(name)).toList();
    }

    @Override
    public List<UserList> findAll() {
        // A snapshot that later writes do not change.
        return List.copyOf(userLists.values());
    }

    private static void validate(UserList userList) {
        // Rejects a null id value and a null, empty or whitespace-only name.
        if (userList.id().value() == null || userList.name() == null || userList.name().isBlank()) {
            throw new UserListValidationException("A user list needs an id and a name");
        }
    }
}
