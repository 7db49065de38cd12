/*
 * The id and name that describe a user list.
 */
package com.e1c.g5rt.usermanager.api;

import java.util.UUID;

public interface IUserListDescription {
    UUID id();

    String name();
}
