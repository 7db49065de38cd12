/*
 * Looks up users through the API. Most searches take a list of user list ids and return at most
 * one user. findById, findByName and findByEsiaAccount each search a single list. findInUserList
 * and findAll return every matching user.
 */
package com.e1c.g5rt.usermanager.api;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

public interface IUserManagerUserLocator {
    Optional<IUser> findById(UUID userId, UUID userListId);

    Optional<IUser> findByName(String name, UUID userListId);

    Optional<IUser> findByLogin(String login, List<UUID> userListIds);

    Optional<IUser> findByTelephone(String telephone, List<UUID> userListIds);

    Optional<IUser> findByEmail(String email, List<UUID> userListIds);

    Optional<IUser> findByDevice(String deviceId, List<UUID> userListIds);

    Optional<IUser> findByAccount(String accountId, IAccountServiceType accountType, List<UUID> userListIds);

    /**
     * Takes the ESIA id together with the contact and identity fields, plus the service type.
     */
    Optional<IUser> findByEsiaAccount(String esiaId, String email, String telephone, String snils, String inn,
        IAccountServiceType accountType, UUID userListId);

    /**
     * The client id is the id of a client that holds an access token of the user.
     */
    Optional<IUser> findByAccessToken(String clientId, List<UUID> userListIds);

    List<IUser> findInUserList(UUID userListId);

    List<IUser> findAll();
}
