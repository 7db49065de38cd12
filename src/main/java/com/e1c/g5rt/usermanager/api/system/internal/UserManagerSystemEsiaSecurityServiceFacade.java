/*
 * Exposes ESIA data signing to API callers. It converts the API service type into a domain
 * AccountServiceType, then passes the user list id, that service and the bytes to
 * IEsiaSecurityService.sign and returns its result unchanged. The security layer's
 * EsiaCryptoException is rethrown as the API's EsiaCryptoException, with the message supplied
 * lazily and the original kept as cause.
 */
package com.e1c.g5rt.usermanager.api.system.internal;

import com.e1c.g5rt.usermanager.api.EsiaCryptoException;
import com.e1c.g5rt.usermanager.api.IAccountServiceType;
import com.e1c.g5rt.usermanager.api.IUserManagerEsiaSecurityServiceFacade;
import com.e1c.g5rt.usermanager.api.adapter.ServiceTypeAdapter;
import com.e1c.g5rt.usermanager.domain.accountservice.AccountServiceType;
import com.e1c.g5rt.usermanager.esia.security.IEsiaSecurityService;

import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("UserManager.Facade.System.UserManagerSystemEsiaSecurityServiceFacade")
public final class UserManagerSystemEsiaSecurityServiceFacade implements IUserManagerEsiaSecurityServiceFacade {
    @Autowired
    private IEsiaSecurityService securityService;

    @Override
    public byte[] sign(UUID userListId, IAccountServiceType serviceType, byte[] dataToSign)
        throws EsiaCryptoException {
        // The type conversion runs before the try block, so exceptions from it are not turned into
        // the API EsiaCryptoException.
        AccountServiceType domainService = AccountServiceType.of(
            ServiceTypeAdapter.toServiceType(serviceType.serviceType()), serviceType.serviceId());
        try {
            return securityService.sign(userListId, domainService, dataToSign);
        } catch (com.e1c.g5rt.usermanager.esia.security.EsiaCryptoException e) {
            throw new EsiaCryptoException(e::getLocalizedMessage, e);
        }
    }
}
