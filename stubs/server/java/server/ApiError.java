package server;

/**
 * A refused request: its code and readable message go back to the app.
 */
public class ApiError extends RuntimeException {
    final int code;

    ApiError(String message) {
        this(1, message);
    }

    ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
