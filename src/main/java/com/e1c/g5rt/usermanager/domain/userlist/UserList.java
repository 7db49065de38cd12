/*
 * A user list with an id, a name and a growing list of account service capabilities. Id and name
 * are fixed at creation. Capabilities can only be added, never removed. No equals is defined, so
 * two instances with the same id are still different objects.
 */
package com.e1c.g5rt.usermanager.domain.userlist;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UserList {
    private final UserListId id;
    private final String name;
    /**
     * CopyOnWriteArrayList lets capabilities be added while other threads read.
     */
    private final List<AccountServiceCapabilities> accountServiceCapabilities = new CopyOnWriteArrayList<>();

    private UserList(UserListId id, String name) {
        this.id = id;
        this.name = name;
    }

    public static UserList create(UserListId id, String name) {
        return new UserList(id, name);
    }

    public UserListId id() {
        return id;
    }

    public String name() {
        return name;
    }

    public List<AccountServiceCapabilities> accountServiceCapabilities() {
        // Returns an unmodifiable snapshot, so callers cannot change the list through it.
        return List.copyOf(accountServiceCapabilities);
    }

    public void registerAccountServiceCapability(AccountServiceCapabilities capabilities) {
        // Adds the capability without checking, so repeated entries are kept.
        accountServiceCapabilities.add(capabilities);
    }
}
