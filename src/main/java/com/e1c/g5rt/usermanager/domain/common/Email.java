/*
 * An email address stored in lowercase after a basic shape check.
 */
package com.e1c.g5rt.usermanager.domain.common;

import com.e1c.g5rt.usermanager.domain.EntityValidationException;

import java.util.Locale;

public record Email(String value) {
    public static Email parse(String value) {
        // Requires one "@" with at least one character that is neither "@" nor whitespace on each
        // side; null throws NullPointerException.
        if (!value.matches("[^@\\s]+@[^@\\s]+")) {
            throw new EntityValidationException("Invalid email: " + value);
        }
        return new Email(value.toLowerCase(Locale.ROOT));
    }
}
