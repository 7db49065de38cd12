/*
 * Translates API user operations into calls on IUserManagementService. Each input is checked for
 * null and converted by UserAdapter into a domain User, and the service call runs inside the
 * executor bound to the user-manager data source. Register returns the stored user converted back
 * to the API type, while update and delete return nothing. Register and update map app-layer
 * already-exists, not-found and validation exceptions to their API counterparts; delete maps none.
 */
package com.e1c.g5rt.usermanager.api.system.internal;

import com.e1c.g5rt.usermanager.api.IUser;
import com.e1c.g5rt.usermanager.api.IUserDescription;
import com.e1c.g5rt.usermanager.api.IUserManagerUserFacade;
import com.e1c.g5rt.usermanager.api.UserAlreadyExistsException;
import com.e1c.g5rt.usermanager.api.UserNotFoundException;
import com.e1c.g5rt.usermanager.api.UserValidationException;
import com.e1c.g5rt.usermanager.api.adapter.UserAdapter;
import com.e1c.g5rt.usermanager.app.api.user.IUserManagementService;
import com.e1c.g5rt.usermanager.deferred.interruption.IDeferredInterruptionExecutor;
import com.e1c.g5rt.usermanager.domain.user.User;
import com.e1c.g5rt.usermanager.repo.instance.UserManagerDs;
import com.e1c.g5rt.utils.common.G5Preconditions;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("UserManager.Facade.System.UserManagerSystemUserFacade")
final class UserManagerSystemUserFacade implements IUserManagerUserFacade {
    @Autowired
    private IUserManagementService managementService;

    /**
     * The UserManagerDs qualifier selects the executor tied to the user-manager data source; every
     * service call in this class goes through it.
     */
    @UserManagerDs
    @Autowired
    private IDeferredInterruptionExecutor executor;

    @Override
    public IUser registerUser(IUserDescription user) throws UserAlreadyExistsException, UserValidationException {
        G5Preconditions.checkArgumentNotNull(user);
        try {
            return executor.execute(() -> {
                // Both the WRITE-mode conversion and the conversion back to IUser sit inside the
                // lambda, so they run under the executor together with the register call.
                User newUser = managementService.register(UserAdapter.from(user, UserAdapter.Mode.WRITE));
                return UserAdapter.to(newUser);
            });
        } catch (com.e1c.g5rt.usermanager.app.api.user.UserAlreadyExistsException e) {
            // App-layer exceptions map to the same-named API exceptions, keeping the
            // lazily supplied message and the cause.
            throw new UserAlreadyExistsException(e::getLocalizedMessage, e);
        } catch (com.e1c.g5rt.usermanager.app.api.user.UserValidationException e) {
            throw new UserValidationException(e::getLocalizedMessage, e);
        }
    }

    @Override
    public void updateUser(IUserDescription user) throws UserNotFoundException, UserValidationException {
        G5Preconditions.checkArgumentNotNull(user);
        try {
            executor.execute(() -> {
                managementService.update(UserAdapter.from(user, UserAdapter.Mode.WRITE));
            });
        } catch (com.e1c.g5rt.usermanager.app.api.user.UserNotFoundException e) {
            throw new UserNotFoundException(e::getLocalizedMessage, e);
        } catch (com.e1c.g5rt.usermanager.app.api.user.UserValidationException e) {
            throw new UserValidationException(e::getLocalizedMessage, e);
        }
    }

    @Override
    public void deleteUser(IUserDescription user) {
        G5Preconditions.checkArgumentNotNull(user);
        executor.execute(() -> {
            // Deletion converts with READ mode, unlike the WRITE mode used by register and update.
            managementService.delete(UserAdapter.from(user, UserAdapter.Mode.READ));
        });
    }
}
