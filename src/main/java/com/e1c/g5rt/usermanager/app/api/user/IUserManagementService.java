/*
 * Stores, replaces and removes domain users.
 */
package com.e1c.g5rt.usermanager.app.api.user;

import com.e1c.g5rt.usermanager.domain.user.User;

public interface IUserManagementService {
    User register(User user);

    void update(User user);

    void delete(User user);
}
