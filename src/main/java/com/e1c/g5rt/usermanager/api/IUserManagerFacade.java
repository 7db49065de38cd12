/*
 * Entry point that groups the four API parts for lists and users.
 */
package com.e1c.g5rt.usermanager.api;

public interface IUserManagerFacade {
    IUserManagerUserListFacade userListManager();

    IUserManagerUserListLocator userListLocator();

    IUserManagerUserFacade userManager();

    IUserManagerUserLocator userLocator();
}
