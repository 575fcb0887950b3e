/*
 * Callback for the result of one request: onSuccess receives the response text, onFailure a code
 * and a message.
 */
package brideRel.flexibilityIconRelational.http;

public interface ResultListener {
    void onSuccess(String data);

    void onFailure(int code, String message);
}
