/*
 * Converts between API user list descriptions and domain UserList objects.
 */
package com.e1c.g5rt.usermanager.api.adapter;

import com.e1c.g5rt.usermanager.api.IUserList;
import com.e1c.g5rt.usermanager.api.IUserListDescription;
import com.e1c.g5rt.usermanager.domain.userlist.UserList;
import com.e1c.g5rt.usermanager.domain.userlist.UserListId;

import java.util.UUID;

public final class UserListAdapter {
    private UserListAdapter() {
    }

    /**
     * The view holds only the id and the name; account service capabilities are not carried.
     */
    public static IUserList to(UserList userList) {
        return new UserListView(userList.id().value(), userList.name());
    }

    /**
     * Builds a new UserList with no capabilities, without checks.
     */
    public static UserList from(IUserListDescription userList) {
        return UserList.create(UserListId.of(userList.id()), userList.name());
    }

    private record UserListView(UUID id, String name) implements IUserList {
    }
}
