/*
 * A login that may not be null or blank when parsed; it is kept as given.
 */
package com.e1c.g5rt.usermanager.domain.localaccount;

import com.e1c.g5rt.usermanager.domain.EntityValidationException;

public record Login(String value) {
    public static Login parse(String value) {
        if (value == null || value.isBlank()) {
            throw new EntityValidationException("Login must not be blank");
        }
        return new Login(value);
    }
}
