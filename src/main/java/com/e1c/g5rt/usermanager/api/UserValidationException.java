/*
 * Thrown through the API when user data fails its checks.
 */
package com.e1c.g5rt.usermanager.api;

import java.util.function.Supplier;

public final class UserValidationException extends UserManagerException {
    public UserValidationException(Supplier<String> message, Throwable cause) {
        super(message, cause);
    }
}
