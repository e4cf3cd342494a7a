package app.core;

import e.b.c_2;

/**
 * Keeps no state; each get call returns a new SessionManager.
 */
public final class SessionManagerFactory implements c_2<SessionManager> {
    private static final SessionManagerFactory INSTANCE = new SessionManagerFactory();

    public static SessionManagerFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public SessionManager get() {
        return new SessionManager();
    }
}
