package app.packet.game;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import app.packet.AlertBox;
import app.packet.BackgroundWorker;
import app.packet.Callback;
import app.packet.GameClient;
import app.packet.ScreenContext;
import app.packet.SelectScreen;

/**
 * The MIDlet: it makes the canvas current, starts the frame loop and the background worker, and
 * shows the login screen.
 */
public class GameMidlet extends MIDlet {
    /**
     * Set by the constructor; openUrl and the tests read it before any other screen exists.
     */
    public static GameMidlet INSTANCE;
    public static BackgroundWorker worker;

    public static void cinitclone() {
    }

    public static void clears() {
        INSTANCE = null;
        worker = null;
    }

    public GameMidlet() {
        INSTANCE = this;
    }

    protected void startApp() {
        // MIDP calls startApp again on every resume, so everything is built only while
        // AlertBox.canvas is null, and a resume starts no second frame loop or worker.
        if (AlertBox.canvas == null) {
            AlertBox canvas = new AlertBox();
            AlertBox.selectScreen = new SelectScreen();
            AlertBox.gameScreen = new GameClient();
            // The screens exist before the canvas is shown and its thread starts, so the first
            // frame already has a current screen.
            AlertBox.currentScreen = ScreenContext.getMain();
            Display.getDisplay(this).setCurrent(canvas);
            new Thread(canvas).start();
            worker = new BackgroundWorker();
            new Thread(worker).start();
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        // With the canvas cleared, a later startApp builds the screens and threads again.
        AlertBox.canvas = null;
    }

    public void shutdown() {
        destroyApp(true);
        notifyDestroyed();
    }

    /** Hands the address to the platform; a platform that must close the game first gets it closed. */
    public static void openUrl(String url) {
        try {
            if (INSTANCE.platformRequest(url)) {
                worker.quitRequested = true;
            }
        } catch (ConnectionNotFoundException e) {
            AlertBox.showMessage(e.toString());
        }
    }

    /**
     * Sends a text message (WMA) to an sms:// address on a thread of its own, then runs sent, or
     * failed when the phone cannot send it.
     */
    public static void sendSms(final String text, final String url, final Callback sent, final Callback failed) {
        // Connector.open and send can block, for example on the phone's permission prompt, so the
        // caller does not wait.
        new Thread() {
            public void run() {
                MessageConnection connection = null;
                try {
                    connection = (MessageConnection) Connector.open(url);
                    TextMessage message = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
                    message.setPayloadText(text);
                    connection.send(message);
                } catch (Exception e) {
                    // Exactly one of the two callbacks runs, on this thread and not the frame
                    // loop; the return keeps sent from running after a failure.
                    failed.execute();
                    return;
                } finally {
                    try {
                        if (connection != null) {
                            connection.close();
                        }
                    } catch (Exception e) {
                    }
                }
                sent.execute();
            }
        }.start();
    }
}
