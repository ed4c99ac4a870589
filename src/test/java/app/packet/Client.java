package app.packet;

import org.microemu.app.Headless;

import server.GameServer;

/**
 * Runs the game as a player does, once per test JVM: the server stand-in on a free loopback port and
 * the MIDlet in MicroEmulator without a window, sharing this class loader so tests see its state.
 */
final class Client {
    static GameServer server;

    static synchronized void start() throws Exception {
        // The server and the emulator start once per JVM; synchronized so two callers cannot both
        // start them.
        if (server == null) {
            // Port 0 takes a free port. Its address must be set before the MIDlet starts and reads
            // it.
            server = new GameServer(0).start();
            System.setProperty("server.address", "socket://localhost:" + server.port());
            // The system class loader makes the MIDlet's statics the same ones the tests read.
            Headless.main(new String[] {"--usesystemclassloader", "app.packet.game.GameMidlet"});
            // Waits until startApp has set a screen.
            waitFor(new Check() {
                public boolean done() {
                    return AlertBox.currentScreen != null;
                }
            });
        }
        // every test starts logged out, with nothing open
        AlertBox.closeDialog();
        AlertBox.closeMenu();
        new SceneLoader(null).load();
        // Lets the frame loop settle after the reset.
        frames(3);
    }

    interface Check {
        boolean done();
    }

    static void waitFor(Check check) throws InterruptedException {
        // A 20 s cap, polled every 20 ms. The AssertionError makes JUnit report a failure instead
        // of hanging.
        long end = System.currentTimeMillis() + 20000L;
        while (!check.done()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20L);
        }
    }

    static void waitForScreen(final Layout screen) throws InterruptedException {
        waitFor(new Check() {
            public boolean done() {
                return AlertBox.currentScreen == screen;
            }
        });
    }

    static void frames(int count) throws InterruptedException {
        // tick counts frames, so this waits for count frames after now.
        final int end = AlertBox.tick + count;
        waitFor(new Check() {
            public boolean done() {
                return AlertBox.tick >= end;
            }
        });
    }

    /** Presses a key and lets the frame loop take it. */
    static void key(int keyCode) throws InterruptedException {
        // The key is pressed from the test thread; two frames let the loop act on it.
        AlertBox.canvas.keyPressed(keyCode);
        frames(2);
    }

    static void type(String text) throws InterruptedException {
        for (int i = 0; i < text.length(); i++) {
            // Characters are passed as their own key codes. The wait is one frame per character
            // plus one.
            AlertBox.canvas.keyPressed(text.charAt(i));
        }
        frames(text.length() + 1);
    }

    /**
     * Soft and arrow keys come as negative codes; letters and digits come as their characters.
     */
    static final int LEFT_SOFT = -6;
    static final int RIGHT_SOFT = -7;
    static final int UP = -1;
    static final int DOWN = -2;
    static final int LEFT = -3;
    static final int RIGHT = -4;

    /** Logs in, creates a character of this name and enters the world with it. */
    static void enterGame(String account, String hero) throws InterruptedException {
        login(account);
        key(LEFT_SOFT);
        waitForScreen(SceneManager2.get());
        key(UP);
        key(LEFT_SOFT);
        waitFor(new Check() {
            public boolean done() {
                return GameUI.instance != null && AlertBox.currentScreen == GameUI.instance;
            }
        });
        type(hero);
        key(LEFT_SOFT);
        waitForScreen(SceneManager2.get());
        key(LEFT_SOFT);
        waitForScreen(AlertBox.gameScreen);
        waitFor(new Check() {
            public boolean done() {
                // The game screen can show before a map is set, so this waits for a map id.
                return ItemView.getInstance().mapId >= 0;
            }
        });
    }

    static void waitForText(final String text) throws InterruptedException {
        waitFor(new Check() {
            public boolean done() {
                return text.equals(dialogText());
            }
        });
    }

    /** The text of the open message box, or null. */
    static String dialogText() {
        // Joined with single spaces, so a wrapped message compares as one string.
        String[] lines = AlertBox.dialogLines;
        if (lines == null) {
            return null;
        }
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < lines.length; i++) {
            text.append(i == 0 ? "" : " ").append(lines[i]);
        }
        return text.toString();
    }

    /** Logs in as this account and waits for the screen after the login. */
    static void login(String account) throws InterruptedException {
        ScreenContext main = ScreenContext.getMain();
        main.account.setText(account);
        key(LEFT_SOFT);
        waitForScreen(AlertBox.selectScreen);
    }
}
