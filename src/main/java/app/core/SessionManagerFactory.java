/*
 * Dagger factory kept as one static instance; each get() returns a new SessionManager, so separate
 * calls never share session state.
 */
package app.core;

import dagger.internal.Factory;

public final class SessionManagerFactory implements Factory<SessionManager> {
    private static final SessionManagerFactory INSTANCE = new SessionManagerFactory();

    public static SessionManagerFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public SessionManager get() {
        return new SessionManager();
    }
}
