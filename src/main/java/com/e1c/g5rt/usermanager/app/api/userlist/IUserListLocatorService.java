/*
 * Reads domain user lists: one by id, several by ids in request order, by exact name, or all.
 */
package com.e1c.g5rt.usermanager.app.api.userlist;

import com.e1c.g5rt.usermanager.domain.userlist.UserList;
import com.e1c.g5rt.usermanager.domain.userlist.UserListId;

import java.util.List;
import java.util.Optional;

public interface IUserListLocatorService {
    Optional<UserList> findUserListById(UserListId userListId);

    List<UserList> findByIds(List<UserListId> userListIds);

    List<UserList> findUserListByName(String name);

    List<UserList> findAll();
}
