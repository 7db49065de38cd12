/*
 * Signs the given bytes with a private key read from the key store file named by the
 * usermanager.esia.keystore setting. The key is looked up under the alias made of the user list
 * id, a slash and the service id of the type. The same password opens both the store and the key.
 * The algorithm is SHA-256 combined with the key's own algorithm, and every signing call reads the
 * settings and the store again.
 */
package com.e1c.g5rt.usermanager.esia.security;

import com.e1c.g5rt.usermanager.domain.accountservice.AccountServiceType;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

/**
 * Signs with the key under the alias {@code <userListId>/<serviceId>} in the key store of the settings.
 */
@Service("UserManager.EsiaSecurityService")
final class EsiaSecurityService implements IEsiaSecurityService {
    @Autowired
    private Environment environment;

    @Override
    public byte[] sign(UUID userListId, AccountServiceType serviceType, byte[] dataToSign) throws EsiaCryptoException {
        String alias = userListId + "/" + serviceType.serviceId();
        String keyStoreFile = environment.getProperty("usermanager.esia.keystore");
        if (keyStoreFile == null) {
            throw new EsiaCryptoException("usermanager.esia.keystore is not set, cannot sign with " + alias, null);
        }
        // A missing password setting falls back to an empty password instead of failing.
        char[] password = environment.getProperty("usermanager.esia.keystore.password", "").toCharArray();
        try {
            KeyStore keyStore = KeyStore.getInstance(new File(keyStoreFile), password);
            // An alias that is absent from the store gives a null key, which fails this check and
            // so raises an error that names the alias.
            if (!(keyStore.getKey(alias, password) instanceof PrivateKey key)) {
                throw new EsiaCryptoException("No private key under the alias " + alias, null);
            }
            // For an RSA key this gives SHA256withRSA.
            Signature signature = Signature.getInstance("SHA256with" + key.getAlgorithm());
            signature.initSign(key);
            signature.update(dataToSign);
            return signature.sign();
        } catch (IOException | GeneralSecurityException e) {
            throw new EsiaCryptoException("Cannot sign with " + alias, e);
        }
    }
}
