/*
 * An account id under a service type; equality compares both, without checks.
 */
package com.e1c.g5rt.usermanager.domain.account;

import com.e1c.g5rt.usermanager.domain.accountservice.AccountServiceType;

public record Account(AccountServiceType serviceType, String accountId) {
    public static Account create(AccountServiceType serviceType, String accountId) {
        return new Account(serviceType, accountId);
    }
}
