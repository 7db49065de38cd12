/*
 * Thrown through the API when a registered user id already exists.
 */
package com.e1c.g5rt.usermanager.api;

import java.util.function.Supplier;

public final class UserAlreadyExistsException extends UserManagerException {
    public UserAlreadyExistsException(Supplier<String> message, Throwable cause) {
        super(message, cause);
    }
}
