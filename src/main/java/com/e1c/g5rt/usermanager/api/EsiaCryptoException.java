/*
 * Unchecked failure of ESIA signing raised through the public API.
 */
package com.e1c.g5rt.usermanager.api;

import java.util.function.Supplier;

public final class EsiaCryptoException extends UserManagerException {
    public EsiaCryptoException(Supplier<String> message, Throwable cause) {
        super(message, cause);
    }
}
