/*
 * Contract for signing bytes on behalf of a user list and an account service type.
 */
package com.e1c.g5rt.usermanager.esia.security;

import com.e1c.g5rt.usermanager.domain.accountservice.AccountServiceType;

import java.util.UUID;

public interface IEsiaSecurityService {
    byte[] sign(UUID userListId, AccountServiceType serviceType, byte[] dataToSign) throws EsiaCryptoException;
}
