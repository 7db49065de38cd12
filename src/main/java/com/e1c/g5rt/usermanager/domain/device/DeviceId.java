/*
 * A device id that may not be null or blank when parsed.
 */
package com.e1c.g5rt.usermanager.domain.device;

import com.e1c.g5rt.usermanager.domain.EntityValidationException;

public record DeviceId(String value) {
    public static DeviceId parse(String value) {
        if (value == null || value.isBlank()) {
            throw new EntityValidationException("Device id must not be blank");
        }
        return new DeviceId(value);
    }
}
