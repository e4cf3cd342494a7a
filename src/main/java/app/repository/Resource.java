/*
 * Immutable result of a repository call: a status, the payload, and a message that only the error
 * factory sets. The repositories here build success and error values from it.
 */
package app.repository;

public class Resource<T> {

    public enum ResourceStatus { SUCCESS, ERROR, LOADING }

    public final ResourceStatus status;
    public final String message;
    public final T data;

    public Resource(ResourceStatus status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<T>(ResourceStatus.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(String msg, T data) {
        return new Resource<T>(ResourceStatus.ERROR, data, msg);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<T>(ResourceStatus.LOADING, data, null);
    }
}
