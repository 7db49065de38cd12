/*
 * Registers, updates and deletes users given as descriptions; registerUser returns the stored
 * user.
 */
package com.e1c.g5rt.usermanager.api;

public interface IUserManagerUserFacade {
    IUser registerUser(IUserDescription user) throws UserAlreadyExistsException, UserValidationException;

    void updateUser(IUserDescription user) throws UserNotFoundException, UserValidationException;

    void deleteUser(IUserDescription user);
}
