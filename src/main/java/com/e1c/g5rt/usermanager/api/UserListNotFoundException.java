/*
 * Thrown through the API when the user list to act on is absent.
 */
package com.e1c.g5rt.usermanager.api;

import java.util.function.Supplier;

public final class UserListNotFoundException extends UserManagerException {
    public UserListNotFoundException(Supplier<String> message, Throwable cause) {
        super(message, cause);
    }
}
