/*
 * Looks up user lists by id, by several ids, by name, or returns all of them.
 */
package com.e1c.g5rt.usermanager.api;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

public interface IUserManagerUserListLocator {
    Optional<IUserList> findById(UUID userListId);

    List<IUserList> findByIds(List<UUID> userListIds);

    List<IUserList> findByName(String userListName);

    List<IUserList> findAll();
}
