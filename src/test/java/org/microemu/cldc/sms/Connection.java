package org.microemu.cldc.sms;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

/**
 * The tests' sms:// connection for MicroEmulator. Like MicroEmulator itself it has none, so a send
 * fails, until a test's own call sets delivers; then it keeps the address and text it was sent.
 */
public class Connection implements ConnectionImplementation {
    /**
     * Static, so a value set by one test carries over to the next unless that test clears it.
     */
    public static boolean delivers;
    public static String sent;

    public javax.microedition.io.Connection openConnection(final String url, int mode, boolean timeouts) throws IOException {
        // Checked when the connection is opened, so a test must set delivers before it opens one.
        if (!delivers) {
            throw new ConnectionNotFoundException(url);
        }
        // One-element array, so the message can store text that send then reads. Every message
        // from one connection shares it, so the last text set is what gets sent.
        final String[] text = new String[1];
        return new MessageConnection() {
            public Message newMessage(String type) {
                return new TextMessage() {
                    public void setPayloadText(String data) {
                        text[0] = data;
                    }
                };
            }

            public void send(Message message) {
                // Gives the address, a space and the text, or "null" as the text if none was set.
                sent = url + " " + text[0];
            }

            public void close() {
            }
        };
    }
}
