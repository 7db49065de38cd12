/*
 * Translates API user-list operations into calls on IUserListManagementService, running each call
 * inside the executor bound to the user-manager data source. Registration builds the domain
 * UserList here, before the executor runs, and returns an API view of that same object. Update
 * converts the API description first and then hands it to the service, and delete passes only the
 * id. App-layer already-exists, not-found and validation exceptions are rethrown as API exceptions
 * that keep the lazy message and cause.
 */
package com.e1c.g5rt.usermanager.api.system.internal;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.usermanager.api.IUserList;
import com.e1c.g5rt.usermanager.api.IUserListDescription;
import com.e1c.g5rt.usermanager.api.IUserManagerUserListFacade;
import com.e1c.g5rt.usermanager.api.UserListAlreadyExistsException;
import com.e1c.g5rt.usermanager.api.UserListValidationException;
import com.e1c.g5rt.usermanager.api.adapter.UserListAdapter;
import com.e1c.g5rt.usermanager.app.api.userlist.IUserListManagementService;
import com.e1c.g5rt.usermanager.app.api.userlist.UserListNotFoundException;
import com.e1c.g5rt.usermanager.deferred.interruption.IDeferredInterruptionExecutor;
import com.e1c.g5rt.usermanager.domain.accountservice.AccountServiceType;
import com.e1c.g5rt.usermanager.domain.userlist.AccountServiceCapabilities;
import com.e1c.g5rt.usermanager.domain.userlist.UserList;
import com.e1c.g5rt.usermanager.domain.userlist.UserListId;
import com.e1c.g5rt.usermanager.repo.instance.UserManagerDs;
import com.e1c.g5rt.utils.common.G5Preconditions;

import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("UserManager.Facade.System.UserManagerSystemUserListFacade")
final class UserManagerSystemUserListFacade implements IUserManagerUserListFacade {
    @Autowired
    private IUserListManagementService managementService;

    @UserManagerDs
    @Autowired
    private IDeferredInterruptionExecutor executor;

    @Nonnull
    @Override
    public IUserList registerUserList(UUID userListId, String name)
        throws UserListAlreadyExistsException, UserListValidationException {
        // Only name is checked here; userListId goes straight to UserListId.of.
        G5Preconditions.checkArgumentNotNull(name);
        UserList userList = UserList.create(UserListId.of(userListId), name);
        // every new list gets the local account service capability
        userList.registerAccountServiceCapability(
            AccountServiceCapabilities.of(AccountServiceType.LOCAL, false, Map.of(), true));
        // The list and its capability are built outside the try, so exceptions from
        // UserList.create or from the capability registration are not mapped to API exceptions.
        try {
            executor.execute(() -> {
                managementService.register(userList);
            });
        } catch (com.e1c.g5rt.usermanager.app.api.userlist.UserListAlreadyExistsException e) {
            throw new UserListAlreadyExistsException(e::getLocalizedMessage, e);
        } catch (com.e1c.g5rt.usermanager.app.api.userlist.UserListValidationException e) {
            throw new UserListValidationException(e::getLocalizedMessage, e);
        }
        // The result is adapted from the locally built userList, not from anything the service
        // returns, so it reflects the object as it was registered here.
        return UserListAdapter.to(userList);
    }

    @Override
    public void updateUserList(IUserListDescription userList) {
        G5Preconditions.checkArgumentNotNull(userList);
        UserList updated = UserListAdapter.from(userList);
        try {
            executor.execute(() -> {
                managementService.update(updated);
            });
        } catch (UserListNotFoundException e) {
            throw new com.e1c.g5rt.usermanager.api.UserListNotFoundException(e::getLocalizedMessage, e);
        } catch (com.e1c.g5rt.usermanager.app.api.userlist.UserListValidationException e) {
            throw new UserListValidationException(e::getLocalizedMessage, e);
        }
    }

    @Override
    public void deleteUserList(UUID userListId) {
        G5Preconditions.checkArgumentNotNull(userListId);
        // Unlike update, delete catches nothing, so service exceptions are not translated here.
        executor.execute(() -> {
            managementService.delete(UserListId.of(userListId));
        });
    }
}
