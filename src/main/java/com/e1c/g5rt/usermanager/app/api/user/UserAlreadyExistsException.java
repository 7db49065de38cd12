/*
 * Unchecked, with a plain message, raised when a user id is already stored.
 */
package com.e1c.g5rt.usermanager.app.api.user;

public final class UserAlreadyExistsException extends RuntimeException {
    public UserAlreadyExistsException(String message) {
        super(message);
    }
}
