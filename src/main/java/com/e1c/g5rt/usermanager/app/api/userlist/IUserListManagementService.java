/*
 * Writes domain user lists; register and update validate, and delete ignores unknown ids.
 */
package com.e1c.g5rt.usermanager.app.api.userlist;

import com.e1c.g5rt.usermanager.domain.userlist.UserList;
import com.e1c.g5rt.usermanager.domain.userlist.UserListId;

public interface IUserListManagementService {
    void register(UserList userList);

    void update(UserList userList);

    void delete(UserListId userListId);
}
