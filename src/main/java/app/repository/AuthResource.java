/*
 * Immutable holder that pairs an authentication state with an optional payload and message, built
 * through static factories. Only the error factories set the message, and notAuthenticated carries
 * neither data nor message.
 */
package app.repository;

public class AuthResource<T> {

    public enum AuthStatus { AUTHENTICATED, ERROR, LOADING, NOT_AUTHENTICATED }

    public final AuthStatus status;
    public final String message;
    public final T data;

    public AuthResource(AuthStatus status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> AuthResource<T> authenticated(T data) {
        return new AuthResource<T>(AuthStatus.AUTHENTICATED, data, null);
    }

    public static <T> AuthResource<T> error(String msg, T data) {
        return new AuthResource<T>(AuthStatus.ERROR, data, msg);
    }

    public static <T> AuthResource<T> loading(T data) {
        return new AuthResource<T>(AuthStatus.LOADING, data, null);
    }

    /**
     * An alias that delegates to authenticated, so both give identical objects; authError likewise
     * delegates to error.
     */
    public static <T> AuthResource<T> authSuccess(T data) { return authenticated(data); }

    public static <T> AuthResource<T> authError(String msg, T data) { return error(msg, data); }

    public static <T> AuthResource<T> notAuthenticated() {
        return new AuthResource<T>(AuthStatus.NOT_AUTHENTICATED, null, null);
    }
}
