/*
 * Checked failure of an ESIA cryptographic operation.
 */
package com.e1c.g5rt.usermanager.esia.security;

public final class EsiaCryptoException extends Exception {
    public EsiaCryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
