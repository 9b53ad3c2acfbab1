package server;

/**
 * One endpoint of the server replacement: returns the reply's data, or throws ApiError.
 */
interface Endpoint {
    Object handle(Call call);
}
