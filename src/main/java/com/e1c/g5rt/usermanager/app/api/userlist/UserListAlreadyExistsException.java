/*
 * Unchecked, with a plain message, raised on a duplicate list id.
 */
package com.e1c.g5rt.usermanager.app.api.userlist;

public final class UserListAlreadyExistsException extends RuntimeException {
    public UserListAlreadyExistsException(String message) {
        super(message);
    }
}
