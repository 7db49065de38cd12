/*
 * Answers read-only user-list queries. It converts UUIDs to UserListId, asks
 * IUserListLocatorService inside the executor bound to the user-manager data source, and adapts
 * each domain UserList to the API IUserList. The single-id lookup returns an Optional that is
 * empty when nothing matches; the other queries return lists.
 */
package com.e1c.g5rt.usermanager.api.system.internal;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.usermanager.api.IUserList;
import com.e1c.g5rt.usermanager.api.IUserManagerUserListLocator;
import com.e1c.g5rt.usermanager.api.adapter.UserListAdapter;
import com.e1c.g5rt.usermanager.app.api.userlist.IUserListLocatorService;
import com.e1c.g5rt.usermanager.deferred.interruption.IDeferredInterruptionExecutor;
import com.e1c.g5rt.usermanager.domain.userlist.UserListId;
import com.e1c.g5rt.usermanager.repo.instance.UserManagerDs;
import com.e1c.g5rt.utils.common.G5Preconditions;

import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("UserManager.Facade.System.UserManagerSystemUserListLocator")
final class UserManagerSystemUserListLocator implements IUserManagerUserListLocator {
    @Autowired
    private IUserListLocatorService locatorService;

    @UserManagerDs
    @Autowired
    private IDeferredInterruptionExecutor executor;

    @Nonnull
    @Override
    public Optional<IUserList> findById(UUID userListId) {
        G5Preconditions.checkArgumentNotNull(userListId);
        // The Optional is mapped inside the lambda, so adaptation happens while the executor runs.
        return executor.execute(() -> locatorService
            .findUserListById(UserListId.of(userListId))
            .map(UserListAdapter::to));
    }

    @Override
    public List<IUserList> findByIds(List<UUID> userListIds) {
        // Ids are converted before execute, so a failure in UserListId.of occurs before any lookup
        // starts.
        List<UserListId> ids = userListIds.stream()
            .map(UserListId::of)
            .collect(Collectors.toList());

        return executor.execute(() -> locatorService
            .findByIds(ids)
            .stream()
            .map(UserListAdapter::to)
            .collect(Collectors.toList()));
    }

    @Nonnull
    @Override
    public List<IUserList> findByName(String userListName) {
        G5Preconditions.checkArgumentNotNull(userListName);
        // Here execute returns the mapped stream and collect runs after it returns. Because
        // streams are lazy, UserListAdapter::to is applied to the lookup result at that later
        // point.
        return executor.execute(() -> locatorService
            .findUserListByName(userListName).stream()
            .map(UserListAdapter::to))
            .collect(Collectors.toList());
    }

    @Nonnull
    @Override
    public List<IUserList> findAll() {
        // An empty result from the locator yields an empty list.
        return executor.execute(() -> locatorService
            .findAll()
            .stream()
            .map(UserListAdapter::to)
            .collect(Collectors.toList()));
    }
}
