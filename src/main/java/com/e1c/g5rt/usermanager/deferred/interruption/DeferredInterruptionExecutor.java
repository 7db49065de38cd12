/*
 * Implements the deferred-interruption contract with a clear-run-restore sequence on the calling
 * thread.
 */
package com.e1c.g5rt.usermanager.deferred.interruption;

import com.e1c.g5rt.usermanager.repo.instance.UserManagerDs;

import java.util.function.Supplier;

import org.springframework.stereotype.Component;

@UserManagerDs
@Component("UserManager.DeferredInterruptionExecutor")
final class DeferredInterruptionExecutor implements IDeferredInterruptionExecutor {
    @Override
    public <T> T execute(Supplier<T> action) {
        // Thread.interrupted reads and clears the flag, so blocking calls in the action are not
        // cut short by it.
        boolean interrupted = Thread.interrupted();
        try {
            return action.get();
        } finally {
            // The flag is set again only if it was set on entry; the finally block does this on a
            // throw too.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void execute(Runnable action) {
        // Adapts the Runnable to the Supplier form, which returns null.
        execute(() -> {
            action.run();
            return null;
        });
    }
}
