package com.e1c.g5rt.usermanager.deferred.interruption;

import java.util.function.Supplier;

/**
 * Runs an action on the calling thread with a pending interruption cleared while it runs and set
 * again after it, even when it throws.
 */
public interface IDeferredInterruptionExecutor {
    <T> T execute(Supplier<T> action);

    void execute(Runnable action);
}
