/*
 * Wraps a UUID as a user id.
 */
package com.e1c.g5rt.usermanager.domain.user;

import java.util.UUID;

public record UserId(UUID value) {
    public static UserId of(UUID value) {
        return new UserId(value);
    }
}
