/*
 * Pairs a service kind with a service id; LOCAL uses the id "local".
 */
package com.e1c.g5rt.usermanager.domain.accountservice;

public record AccountServiceType(ServiceType serviceType, String serviceId) {
    public static final AccountServiceType LOCAL = of(ServiceType.LOCAL, "local");

    public static AccountServiceType of(ServiceType serviceType, String serviceId) {
        return new AccountServiceType(serviceType, serviceId);
    }
}
