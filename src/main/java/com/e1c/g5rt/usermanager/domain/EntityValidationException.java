/*
 * Unchecked failure of a domain value check, such as parsing an email.
 */
package com.e1c.g5rt.usermanager.domain;

public final class EntityValidationException extends RuntimeException {
    public EntityValidationException(String message) {
        super(message);
    }
}
