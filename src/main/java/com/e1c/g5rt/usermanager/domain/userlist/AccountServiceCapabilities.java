/*
 * Settings and flags for one account service on a user list. The settings map is kept as the
 * reference passed in. Equality compares all four fields.
 */
package com.e1c.g5rt.usermanager.domain.userlist;

import com.e1c.g5rt.usermanager.domain.accountservice.AccountServiceType;

import java.util.Map;

public record AccountServiceCapabilities(AccountServiceType serviceType, boolean required,
    Map<String, String> settings, boolean enabled) {
    public static AccountServiceCapabilities of(AccountServiceType serviceType, boolean required,
        Map<String, String> settings, boolean enabled) {
        return new AccountServiceCapabilities(serviceType, required, settings, enabled);
    }
}
