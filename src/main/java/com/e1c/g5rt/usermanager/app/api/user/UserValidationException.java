/*
 * Unchecked, raised for a blank name or a missing user list.
 */
package com.e1c.g5rt.usermanager.app.api.user;

public final class UserValidationException extends RuntimeException {
    public UserValidationException(String message) {
        super(message);
    }
}
