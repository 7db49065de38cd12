/*
 * Thrown through the API when user list data fails its checks.
 */
package com.e1c.g5rt.usermanager.api;

import java.util.function.Supplier;

public final class UserListValidationException extends UserManagerException {
    public UserListValidationException(Supplier<String> message, Throwable cause) {
        super(message, cause);
    }
}
