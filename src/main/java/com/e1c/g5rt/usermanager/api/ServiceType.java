/*
 * Kinds of account service in the API; the adapter maps them by name.
 */
package com.e1c.g5rt.usermanager.api;

public enum ServiceType {
    LOCAL,
    ESIA
}
