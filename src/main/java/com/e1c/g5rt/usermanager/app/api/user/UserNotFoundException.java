/*
 * Unchecked, with a plain message, raised when updating an unknown user.
 */
package com.e1c.g5rt.usermanager.app.api.user;

public final class UserNotFoundException extends RuntimeException {
    public UserNotFoundException(String message) {
        super(message);
    }
}
