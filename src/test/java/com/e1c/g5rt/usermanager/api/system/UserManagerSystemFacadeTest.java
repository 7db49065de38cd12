/*
 * Exercises the user manager end to end through its facade, with one Spring context that scans the
 * whole user manager package. All tests share that context. Each test instance registers a fresh
 * user list, so lists and users from different tests coexist, and the assertions look only at
 * their own ids or check containment. The tests cover the lifecycle of user lists and users with
 * duplicate, missing and invalid cases, lookups limited to the given lists, deferred interruption,
 * telephone and email parsing, and signing with a key store made during the test.
 */
package com.e1c.g5rt.usermanager.api.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.usermanager.api.EsiaCryptoException;
import com.e1c.g5rt.usermanager.api.IAccount;
import com.e1c.g5rt.usermanager.api.IUser;
import com.e1c.g5rt.usermanager.api.IUserDescription;
import com.e1c.g5rt.usermanager.api.IUserList;
import com.e1c.g5rt.usermanager.api.IUserListDescription;
import com.e1c.g5rt.usermanager.api.IUserManagerEsiaSecurityServiceFacade;
import com.e1c.g5rt.usermanager.api.IUserManagerFacade;
import com.e1c.g5rt.usermanager.api.IUserManagerUserFacade;
import com.e1c.g5rt.usermanager.api.IUserManagerUserListFacade;
import com.e1c.g5rt.usermanager.api.IUserManagerUserListLocator;
import com.e1c.g5rt.usermanager.api.IUserManagerUserLocator;
import com.e1c.g5rt.usermanager.api.ServiceType;
import com.e1c.g5rt.usermanager.api.UserAlreadyExistsException;
import com.e1c.g5rt.usermanager.api.UserListAlreadyExistsException;
import com.e1c.g5rt.usermanager.api.UserListNotFoundException;
import com.e1c.g5rt.usermanager.api.UserListValidationException;
import com.e1c.g5rt.usermanager.api.UserNotFoundException;
import com.e1c.g5rt.usermanager.api.UserValidationException;
import com.e1c.g5rt.usermanager.api.system.internal.IMessageList;
import com.e1c.g5rt.usermanager.deferred.interruption.IDeferredInterruptionExecutor;
import com.e1c.g5rt.usermanager.domain.EntityValidationException;
import com.e1c.g5rt.usermanager.domain.common.Email;
import com.e1c.g5rt.usermanager.domain.common.Telephone;

import java.io.File;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.Signature;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class UserManagerSystemFacadeTest {
    /**
     * Static, so every test instance reuses the same beans and the same stored state.
     */
    static final AnnotationConfigApplicationContext CONTEXT =
        new AnnotationConfigApplicationContext("com.e1c.g5rt.usermanager");
    static final IUserManagerFacade FACADE = CONTEXT.getBean(IUserManagerFacade.class);

    /**
     * The records' accessors implement the description interfaces, which lets tests pass plain
     * values to the facade.
     */
    record UserList(UUID id, String name) implements IUserListDescription {
    }

    record Account(ServiceType serviceType, String serviceId, String accountId) implements IAccount {
    }

    record User(UUID id, UUID userListId, String name, String login, String email, String telephone,
        List<String> devices, List<IAccount> accounts, List<String> accessTokens) implements IUserDescription {
    }

    static final Account ESIA = new Account(ServiceType.ESIA, "esia", "1000001");
    static final Account LOCAL = new Account(ServiceType.LOCAL, "local", "anna");
    final IUserManagerUserLocator locator = FACADE.userLocator();
    /**
     * JUnit makes a new instance for each test method by default, so every test gets its own
     * registered list named Staff.
     */
    final UUID listId = FACADE.userListManager().registerUserList(UUID.randomUUID(), "Staff").id();
    /**
     * The email has mixed case and the telephone has formatting, so the lookups can check
     * normalization. ESIA comes first among the accounts, and registersUpdatesAndDeletesUsers
     * reads it at index 0.
     */
    final User anna = new User(UUID.randomUUID(), listId, "Anna", "anna", "Anna@Example.com", "+7 (900) 123-45-67",
        List.of("phone-1"), List.of(ESIA, LOCAL), List.of("mobile-app"));

    @Test
    void facadeHandsOutTheContextsServices() {
        assertSame(CONTEXT.getBean(IUserManagerUserListFacade.class), FACADE.userListManager());
        assertSame(CONTEXT.getBean(IUserManagerUserListLocator.class), FACADE.userListLocator());
        assertSame(CONTEXT.getBean(IUserManagerUserFacade.class), FACADE.userManager());
        assertSame(CONTEXT.getBean(IUserManagerUserLocator.class), FACADE.userLocator());
        // A message from the localized message list resolves to its Russian text.
        assertEquals("Список пользователей не найден.", IMessageList.Messages.user_list_not_found());
    }

    @Test
    void registersRenamesFindsAndDeletesUserLists() {
        UUID id = UUID.randomUUID();
        // This list may share the name Staff with listId, since only a repeated id is rejected, as
        // the next assertion shows.
        assertEquals("Staff", FACADE.userListManager().registerUserList(id, "Staff").name());
        assertThrows(UserListAlreadyExistsException.class,
            () -> FACADE.userListManager().registerUserList(id, "Again"));
        assertThrows(UserListValidationException.class,
            () -> FACADE.userListManager().registerUserList(UUID.randomUUID(), " "));

        FACADE.userListManager().updateUserList(new UserList(id, "Employees"));
        assertThrows(UserListNotFoundException.class,
            () -> FACADE.userListManager().updateUserList(new UserList(UUID.randomUUID(), "None")));

        assertEquals("Employees", FACADE.userListLocator().findById(id).orElseThrow().name());
        // The random id is skipped, and the results keep the order of the requested ids: id first,
        // then listId.
        assertEquals(List.of(id, listId), FACADE.userListLocator().findByIds(List.of(id, UUID.randomUUID(), listId))
            .stream().map(IUserList::id).toList());
        assertEquals(List.of(id),
            FACADE.userListLocator().findByName("Employees").stream().map(IUserList::id).toList());
        // Only presence is checked, because other tests leave their own lists in the shared
        // context.
        assertTrue(FACADE.userListLocator().findAll().stream().anyMatch(userList -> userList.id().equals(listId)));

        FACADE.userListManager().deleteUserList(id);
        assertTrue(FACADE.userListLocator().findById(id).isEmpty());
    }

    @Test
    void executorDefersAPendingInterruption() {
        IDeferredInterruptionExecutor executor = CONTEXT.getBean(IDeferredInterruptionExecutor.class);
        // The interrupt flag is set before the call, yet the task sees false, so the executor
        // clears the flag while the task runs.
        Thread.currentThread().interrupt();
        assertFalse(executor.execute(() -> Thread.currentThread().isInterrupted()));
        // An exception thrown by the task reaches the caller unchanged.
        assertThrows(IllegalStateException.class, () -> executor.execute(() -> {
            throw new IllegalStateException();
        }));
        // Thread.interrupted both reads and clears the flag. True shows that the executor restored
        // the pending interruption, and clearing it keeps the flag from leaking into later tests
        // on this thread.
        assertTrue(Thread.interrupted());
    }

    @Test
    void registersUpdatesAndDeletesUsers() {
        IUser registered = FACADE.userManager().registerUser(anna);
        assertEquals("anna@example.com", registered.email());
        assertEquals(ESIA.accountId(), registered.accounts().get(0).accountId());
        assertThrows(UserAlreadyExistsException.class, () -> FACADE.userManager().registerUser(anna));
        // A user with only a name, in a list id that was never registered, is rejected with a
        // validation error.
        assertThrows(UserValidationException.class, () -> FACADE.userManager().registerUser(
            new User(UUID.randomUUID(), UUID.randomUUID(), "Boris", null, null, null, null, null, null)));

        // Among the non-null fields only the login changes, to anna2, and the lookup below reads
        // it back.
        FACADE.userManager().updateUser(new User(anna.id(), listId, "Anna", "anna2", null, null, null, null, null));
        assertEquals("anna2", locator.findById(anna.id(), listId).orElseThrow().login());
        // Updating an id that was never registered raises not found instead of creating the user.
        assertThrows(UserNotFoundException.class, () -> FACADE.userManager().updateUser(
            new User(UUID.randomUUID(), listId, "Nobody", null, null, null, null, null, null)));

        FACADE.userManager().deleteUser(anna);
        assertTrue(locator.findById(anna.id(), listId).isEmpty());
    }

    @Test
    void findsUsersOnlyInTheListsSearched() {
        // anna has a random id in each test instance, so this registration does not clash with the
        // other tests.
        FACADE.userManager().registerUser(anna);
        UUID otherListId = FACADE.userListManager().registerUserList(UUID.randomUUID(), "Other").id();
        IUser boris = FACADE.userManager().registerUser(
            new User(UUID.randomUUID(), otherListId, "Boris", null, null, null, null, null, null));
        // Lookups over both lists still find anna, who lives only in listId.
        List<UUID> both = List.of(otherListId, listId);
        Optional<IUser> found = locator.findById(anna.id(), listId);

        assertEquals(anna.id(), found.orElseThrow().id());
        assertEquals(found, locator.findByName("Anna", listId));
        assertEquals(found, locator.findByLogin("anna", both));
        // The telephone is matched in normalized form: the stored +7 (900) 123-45-67 is found by
        // +79001234567.
        assertEquals(found, locator.findByTelephone("+79001234567", both));
        // The email lookup ignores case, and the next line shows that it stays limited to the
        // lists passed in.
        assertEquals(found, locator.findByEmail("anna@EXAMPLE.com", both));
        assertTrue(locator.findByEmail("anna@example.com", List.of(otherListId)).isEmpty());
        assertEquals(found, locator.findByDevice("phone-1", both));
        assertEquals(found, locator.findByAccount("anna", LOCAL, both));
        // The ESIA lookup takes the account id, four null arguments, the ESIA account and a single
        // list id.
        assertEquals(found, locator.findByEsiaAccount("1000001", null, null, null, null, ESIA, listId));
        assertEquals(found, locator.findByAccessToken("mobile-app", both));
        // A blank token is rejected rather than treated as no match.
        assertThrows(UserValidationException.class, () -> locator.findByAccessToken(" ", both));

        // otherListId is fresh and holds only Boris, so the result is exactly him.
        assertEquals(List.of(boris), locator.findInUserList(otherListId));
        // findAll spans every list, including those from other tests, so only containment is
        // checked.
        assertTrue(locator.findAll().containsAll(List.of(boris, found.orElseThrow())));
    }

    @Test
    void rejectsInvalidTelephonesAndEmails() {
        assertThrows(EntityValidationException.class, () -> Telephone.parse("7+900 abc"));
        // Covers a missing domain, two at signs and a space in the local part.
        for (String invalid : List.of("anna@", "a@b@c", "an na@example.com")) {
            assertThrows(EntityValidationException.class, () -> Email.parse(invalid));
        }
    }

    @Test
    void signsWithTheUserListsKey(@TempDir Path folder) throws Exception {
        // The alias is the list id, a slash and esia, the form under which the signing service
        // looks keys up.
        String alias = listId + "/esia";
        File keyStore = folder.resolve("esia.p12").toFile();
        // Runs the JDK's keytool to make an RSA key pair with a certificate in a new key store,
        // and an exit code of 0 means it worked. The store and the key share the password secret,
        // which fits the single password the service uses for both.
        assertEquals(0, new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
            "-keyalg", "RSA", "-alias", alias, "-dname", "CN=esia", "-keystore", keyStore.toString(),
            "-storepass", "secret").inheritIO().start().waitFor());
        // The Spring Environment reads system properties when sign is called, so these settings
        // take effect even though the context already exists.
        System.setProperty("usermanager.esia.keystore", keyStore.toString());
        System.setProperty("usermanager.esia.keystore.password", "secret");
        IUserManagerEsiaSecurityServiceFacade facade = CONTEXT.getBean(IUserManagerEsiaSecurityServiceFacade.class);

        // Verifies with the certificate's public key and the same SHA256withRSA that the service
        // derives for an RSA key.
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(KeyStore.getInstance(keyStore, "secret".toCharArray()).getCertificate(alias));
        verifier.update("data".getBytes());
        assertTrue(verifier.verify(facade.sign(listId, ESIA, "data".getBytes())));

        UUID unknown = UUID.randomUUID();
        // A random list id has no key under its alias, so signing fails and the message names the
        // alias it tried.
        EsiaCryptoException e = assertThrows(EsiaCryptoException.class, () -> facade.sign(unknown, ESIA, new byte[1]));
        assertTrue(e.getMessage().contains(unknown + "/esia"));
    }
}
