/*
 * Converts between the API and domain ServiceType enums by constant name.
 */
package com.e1c.g5rt.usermanager.api.adapter;

import com.e1c.g5rt.usermanager.api.ServiceType;

public final class ServiceTypeAdapter {
    private ServiceTypeAdapter() {
    }

    /**
     * valueOf fails with IllegalArgumentException for a name missing from the target enum; a null
     * argument fails on name().
     */
    public static com.e1c.g5rt.usermanager.domain.accountservice.ServiceType toServiceType(ServiceType serviceType) {
        return com.e1c.g5rt.usermanager.domain.accountservice.ServiceType.valueOf(serviceType.name());
    }

    /**
     * Both enums declare LOCAL and ESIA, so each current constant has a counterpart.
     */
    public static ServiceType fromServiceType(com.e1c.g5rt.usermanager.domain.accountservice.ServiceType serviceType) {
        return ServiceType.valueOf(serviceType.name());
    }
}
