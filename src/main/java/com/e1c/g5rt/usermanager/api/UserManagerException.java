package com.e1c.g5rt.usermanager.api;

import java.util.function.Supplier;

/**
 * Base of the API exceptions. The message is asked of the supplier only when it is read.
 */
public abstract class UserManagerException extends RuntimeException {
    private final transient Supplier<String> message;

    protected UserManagerException(Supplier<String> message, Throwable cause) {
        super(cause);
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message.get();
    }
}
