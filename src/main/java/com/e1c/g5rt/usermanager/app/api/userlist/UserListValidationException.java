/*
 * Unchecked, raised for a missing id or blank name.
 */
package com.e1c.g5rt.usermanager.app.api.userlist;

public final class UserListValidationException extends RuntimeException {
    public UserListValidationException(String message) {
        super(message);
    }
}
