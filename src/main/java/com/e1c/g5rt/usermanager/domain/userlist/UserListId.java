/*
 * Wraps a UUID as a user list id.
 */
package com.e1c.g5rt.usermanager.domain.userlist;

import java.util.UUID;

public record UserListId(UUID value) {
    public static UserListId of(UUID value) {
        return new UserListId(value);
    }
}
