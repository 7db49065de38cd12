/*
 * Registers, renames and deletes user lists; registration takes the id and name separately.
 */
package com.e1c.g5rt.usermanager.api;

import java.util.UUID;

public interface IUserManagerUserListFacade {
    IUserList registerUserList(UUID userListId, String name)
        throws UserListAlreadyExistsException, UserListValidationException;

    void updateUserList(IUserListDescription userList);

    void deleteUserList(UUID userListId);
}
