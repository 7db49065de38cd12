/*
 * Runs the user manager end to end against a Spring context built by scanning the
 * com.e1c.g5rt.usermanager package. It takes the facade bean, registers a user list, then
 * registers users into it, searches, renames the list, deletes a user and prints both full
 * listings. The small records here implement the API description interfaces so plain values can be
 * passed in. Signing runs only when the environment configures a keystore.
 */
import com.e1c.g5rt.usermanager.api.IAccount;
import com.e1c.g5rt.usermanager.api.IUserDescription;
import com.e1c.g5rt.usermanager.api.IUserListDescription;
import com.e1c.g5rt.usermanager.api.IUserManagerEsiaSecurityServiceFacade;
import com.e1c.g5rt.usermanager.api.IUserManagerFacade;
import com.e1c.g5rt.usermanager.api.ServiceType;

import java.util.List;
import java.util.UUID;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public final class Example {
    record UserList(UUID id, String name) implements IUserListDescription {
    }

    record Account(ServiceType serviceType, String serviceId, String accountId) implements IAccount {
    }

    record User(UUID id, UUID userListId, String name, String login, String email, String telephone,
        List<String> devices, List<IAccount> accounts, List<String> accessTokens) implements IUserDescription {
    }

    public static void main(String[] args) throws Exception {
        // Try-with-resources closes the context, and with it its beans, when main ends or throws.
        try (var context = new AnnotationConfigApplicationContext("com.e1c.g5rt.usermanager")) {
            IUserManagerFacade facade = context.getBean(IUserManagerFacade.class);
            // The list id is fixed so that later calls can refer to the same list.
            UUID listId = UUID.fromString("00000000-0000-0000-0000-000000000001");
            System.out.println(facade.userListManager().registerUserList(listId, "Staff"));
            Account esia = new Account(ServiceType.ESIA, "esia", "1000001");
            User anna = new User(UUID.randomUUID(), listId, "Anna", "anna", "Anna@Example.com", "+7 900 123-45-67",
                List.of("phone-1"), List.of(esia), List.of("mobile-app"));
            System.out.println(facade.userManager().registerUser(anna));
            // Boris has only a name; his login, email, telephone and lists are null.
            User boris = new User(UUID.randomUUID(), listId, "Boris", null, null, null, null, null, null);
            facade.userManager().registerUser(boris);
            System.out.println(facade.userLocator().findByTelephone("+79001234567", List.of(listId)));
            facade.userListManager().updateUserList(new UserList(listId, "Employees"));
            facade.userManager().deleteUser(anna);
            System.out.println("lists: " + facade.userListLocator().findAll());
            System.out.println("users: " + facade.userLocator().findAll());
            // Without the usermanager.esia.keystore property the ESIA facade bean is never asked
            // for.
            if (context.getEnvironment().containsProperty("usermanager.esia.keystore")) {
                byte[] signature = context.getBean(IUserManagerEsiaSecurityServiceFacade.class)
                    .sign(listId, esia, "data".getBytes());
                System.out.println("signature: " + signature.length + " bytes");
            }
        }
    }
}
