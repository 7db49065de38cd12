/**
 * Exports only the facade package to other modules and keeps the internal implementations hidden.
 * It pulls in the user-manager API, app, domain, repository, executor and ESIA security modules
 * that those implementations use.
 */
module com.e1c.g5rt.usermanager.api.system {
    exports com.e1c.g5rt.usermanager.api.system;

    // Opened to Spring so it can reflectively create the component and inject its private
    // autowired fields.
    opens com.e1c.g5rt.usermanager.api.system to
        spring.beans, spring.context, spring.core;
    // Also opened to the i18n module, which LocalizableFactory uses to build the IMessageList
    // instance.
    opens com.e1c.g5rt.usermanager.api.system.internal to
        spring.beans, spring.core, spring.context, com.e1c.g5i18n;

    requires transitive com.e1c.annotations;
    requires transitive com.e1c.g5i18n;
    requires transitive com.e1c.g5rt.utils.crypto;
    requires com.e1c.chassis.app.lifecycle.api;
    requires transitive com.e1c.g5rt.utils.common;
    requires transitive com.e1c.g5rt.usermanager.api;
    requires com.e1c.g5rt.usermanager.deferred.interruption;
    requires com.e1c.g5rt.usermanager.instance.lifecycle;
    requires com.e1c.g5rt.usermanager.app;
    requires com.e1c.g5rt.usermanager.app.api;
    requires com.e1c.g5rt.usermanager.domain;
    requires com.e1c.g5rt.usermanager.repo;
    requires com.e1c.g5rt.usermanager.esia.security;
    requires spring.beans;
    requires spring.context;
    requires spring.core;
    requires com.google.common;
    requires com.e1c.g5rt.usermanager.repo.instance;
}
