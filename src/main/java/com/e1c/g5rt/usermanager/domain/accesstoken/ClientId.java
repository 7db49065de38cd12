/*
 * A client id that may not be null or blank when parsed.
 */
package com.e1c.g5rt.usermanager.domain.accesstoken;

import com.e1c.g5rt.usermanager.domain.EntityValidationException;

public record ClientId(String value) {
    /**
     * The canonical constructor does no check; only parse rejects bad input.
     */
    public static ClientId parse(String value) {
        if (value == null || value.isBlank()) {
            throw new EntityValidationException("Client id must not be blank");
        }
        return new ClientId(value);
    }
}
