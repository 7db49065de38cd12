/*
 * Domain kinds of account service.
 */
package com.e1c.g5rt.usermanager.domain.accountservice;

public enum ServiceType {
    LOCAL,
    ESIA
}
