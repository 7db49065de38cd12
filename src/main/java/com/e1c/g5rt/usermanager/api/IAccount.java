/*
 * An external account identified by its id within a service.
 */
package com.e1c.g5rt.usermanager.api;

public interface IAccount extends IAccountServiceType {
    String accountId();
}
