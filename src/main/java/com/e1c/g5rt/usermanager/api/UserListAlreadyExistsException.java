/*
 * Thrown through the API when a registered user list id already exists.
 */
package com.e1c.g5rt.usermanager.api;

import java.util.function.Supplier;

public final class UserListAlreadyExistsException extends UserManagerException {
    public UserListAlreadyExistsException(Supplier<String> message, Throwable cause) {
        super(message, cause);
    }
}
