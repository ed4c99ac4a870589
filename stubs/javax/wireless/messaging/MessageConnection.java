/*
 * Stand-in for the WMA (JSR 120) interface javax.wireless.messaging.MessageConnection, which Maven
 * Central does not serve: only what the game calls. The phone supplies the real one; MicroEmulator
 * has no sms:// connection, so there Connector.open fails and no message is sent.
 */
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

/**
 * Lacks receive, setMessageListener and the two-argument newMessage that the JSR 120 interface
 * has.
 */
public interface MessageConnection extends Connection {
    String TEXT_MESSAGE = "text";

    Message newMessage(String type);

    void send(Message message) throws IOException;
}
