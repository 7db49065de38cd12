/*
 * Thrown through the API when the user to update is absent.
 */
package com.e1c.g5rt.usermanager.api;

import java.util.function.Supplier;

public final class UserNotFoundException extends UserManagerException {
    public UserNotFoundException(Supplier<String> message, Throwable cause) {
        super(message, cause);
    }
}
