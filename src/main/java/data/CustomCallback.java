/*
 * Result channel for asynchronous repository calls; the Parse repositories report failures either
 * as a Parse error code or as 0.
 */
package data;

public interface CustomCallback<T> {
    public void onSuccess(T result);
    public void onError(int errorCode);

}
