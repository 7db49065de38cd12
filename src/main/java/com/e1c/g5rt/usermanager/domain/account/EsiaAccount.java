package com.e1c.g5rt.usermanager.domain.account;

import com.e1c.g5rt.usermanager.domain.accountservice.AccountServiceType;

/**
 * Its account is the account of the ESIA service whose id is the ESIA id.
 */
public record EsiaAccount(Account account, String email, String telephone, String snils, String inn) {
    public static EsiaAccount create(AccountServiceType serviceType, String email, String telephone, String snils,
        String inn, String esiaId) {
        return new EsiaAccount(Account.create(serviceType, esiaId), email, telephone, snils, inn);
    }
}
