/*
 * Signs bytes for a user list and an account service.
 */
package com.e1c.g5rt.usermanager.api;

import java.util.UUID;

public interface IUserManagerEsiaSecurityServiceFacade {
    byte[] sign(UUID userListId, IAccountServiceType serviceType, byte[] dataToSign) throws EsiaCryptoException;
}
