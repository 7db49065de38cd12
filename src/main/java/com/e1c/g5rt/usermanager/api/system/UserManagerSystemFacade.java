/*
 * Spring component, registered under a fixed bean name, that gives callers one handle to four
 * user-manager services: user-list management, user-list lookup, user management and user lookup.
 * Each service is field-injected by type, and its accessor returns that same injected instance, so
 * the facade holds no state of its own.
 */
package com.e1c.g5rt.usermanager.api.system;

import com.e1c.g5rt.usermanager.api.IUserManagerFacade;
import com.e1c.g5rt.usermanager.api.IUserManagerUserFacade;
import com.e1c.g5rt.usermanager.api.IUserManagerUserListFacade;
import com.e1c.g5rt.usermanager.api.IUserManagerUserListLocator;
import com.e1c.g5rt.usermanager.api.IUserManagerUserLocator;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("UserManager.Facade.System.UserManagerSystemFacade")
final class UserManagerSystemFacade implements IUserManagerFacade {
    /**
     * Injection happens after construction, so an instance made with new rather than by Spring
     * returns null from every accessor.
     */
    @Autowired
    private IUserManagerUserListFacade userListManager;
    @Autowired
    private IUserManagerUserListLocator userListLocator;
    @Autowired
    private IUserManagerUserFacade userManager;
    @Autowired
    private IUserManagerUserLocator userLocator;

    @Override
    public IUserManagerUserListFacade userListManager() {
        return userListManager;
    }

    @Override
    public IUserManagerUserListLocator userListLocator() {
        return userListLocator;
    }

    @Override
    public IUserManagerUserFacade userManager() {
        return userManager;
    }

    @Override
    public IUserManagerUserLocator userLocator() {
        return userLocator;
    }
}
