/*
 * Names an account service by its kind and its id.
 */
package com.e1c.g5rt.usermanager.api;

public interface IAccountServiceType {
    ServiceType serviceType();

    String serviceId();
}
