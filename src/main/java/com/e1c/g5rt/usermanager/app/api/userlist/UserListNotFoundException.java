/*
 * Unchecked, raised when updating a list id that is not stored.
 */
package com.e1c.g5rt.usermanager.app.api.userlist;

public final class UserListNotFoundException extends RuntimeException {
    public UserListNotFoundException(String message) {
        super(message);
    }
}
