/*
 * Stand-in for the WMA (JSR 120) interface javax.wireless.messaging.TextMessage, which Maven
 * Central does not serve: only what the game calls. The phone supplies the real one.
 */
package javax.wireless.messaging;

public interface TextMessage extends Message {
    /**
     * Has no getPayloadText, unlike the JSR 120 interface.
     */
    void setPayloadText(String data);
}
