/*
 * Callback through which each server call reports success and its result.
 */
package io.aida.plato.data;

/**
 * Answer of a server call, delivered on the main thread. On failure response is null.
 */
public interface JobCallback<T> {
    void onResult(boolean success, T response);
}
