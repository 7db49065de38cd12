package com.e1c.g5rt.usermanager.api;

import java.util.List;
import java.util.UUID;

/**
 * Login, email and telephone may be null; accessTokens are the ids of the clients that hold an
 * access token of the user.
 */
public interface IUserDescription {
    UUID id();

    UUID userListId();

    String name();

    String login();

    String email();

    String telephone();

    List<String> devices();

    List<IAccount> accounts();

    List<String> accessTokens();
}
