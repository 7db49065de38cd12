/*
 * A telephone number stored as an optional "+" followed by digits.
 */
package com.e1c.g5rt.usermanager.domain.common;

import com.e1c.g5rt.usermanager.domain.EntityValidationException;

public record Telephone(String value) {
    public static Telephone parse(String value) {
        // Whitespace, parentheses and hyphens are dropped: "+7 (900) 123-45-67" becomes
        // "+79001234567". Anything else left makes it invalid, and the message shows the original
        // text.
        String digits = value.replaceAll("[\\s()\\-]", "");
        if (!digits.matches("\\+?\\d+")) {
            throw new EntityValidationException("Invalid telephone: " + value);
        }
        return new Telephone(digits);
    }
}
