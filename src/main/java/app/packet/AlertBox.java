/*
 * Drives the MIDP canvas and holds the input and UI state that every screen shares through static
 * fields. A thread running run() calls update() and then repaints, about every 50 ms. Keys pressed
 * on the event thread are queued and taken one per frame. Pointer events set fields that the frame
 * reads. An open dialog or list menu takes the input ahead of the current screen, and paint draws
 * the dialog and menu over it. The constructor must run before any frame, since it registers the
 * canvas and measures the screen; cinitclone() must run before any frame too, since it builds the
 * shared objects that clears() drops.
 */
package app.packet;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The canvas hub: the MIDP Canvas and its frame loop, the key and pointer state, the current
 * screen, the list menu and the message, confirm and waiting boxes. Key indices follow the keypad:
 * 2 up, 8 down, 4 left, 6 right, 5 fire, 12 the left and 13 the right soft key.
 */
public final class AlertBox extends Canvas implements Runnable {
    /**
     * The running instance. run() loops only while this points at it, so clears() or a newer
     * AlertBox ends the old loop at its next frame.
     */
    public static AlertBox canvas;
    /**
     * The screen to show: screens switch by setting it, and update() copies it into shownScreen,
     * moving the old one into lastScreen for back().
     */
    public static Layout currentScreen;
    /**
     * Lets lastScreen change only on a real switch, not on every frame spent on the same screen.
     */
    private static Layout shownScreen;
    private static Layout lastScreen;
    public static GameClient gameScreen;
    public static SelectScreen selectScreen;
    public static ListMenu menu;
    public static InputBox inputBox;
    public static int screenWidth;
    public static int screenHeight;
    public static int viewWidth;
    public static int viewHeight;
    public static boolean fullScreen;
    public static boolean menuOpen;
    public static boolean centeredMenus;
    /**
     * Half the widest menu label, at least 45, as set by onMenuOpened.
     */
    public static int menuCenterX;
    public static int tick;
    public static Random random;
    public static Object pendingTarget;
    /**
     * Indexed by keyIndex, 14 slots. Only the key taken from the queue this frame is true, and
     * update clears all of them at the start of each frame.
     */
    public static boolean[] keyStates;
    /**
     * Filled by keyPressed on the event thread and drained by update on the frame thread; both
     * lock the vector itself.
     */
    private static Vector pressedKeys;
    public static int pointerX;
    public static int pointerY;
    /**
     * The press's Y, which isClicked compares with the release's Y to tell a tap from a drag.
     */
    public static int pointerStartY;
    public static boolean pointerDown;
    /**
     * True only for the frame after a release, because update clears it at its end.
     */
    public static boolean pointerReleased;
    /** Whether a frame has seen the pointer down since it was pressed. */
    private static boolean pressSeen;
    /** A release that came before a frame saw its press: that frame sees the press and the release. */
    private static boolean quickRelease;
    /**
     * Non-null exactly while a dialog is open; update and paint use this as the dialog's open
     * flag.
     */
    static String[] dialogLines;
    private static Widget dialog;

    static {
        Static.regClass(16);
        cinitclone();
    }

    /**
     * Builds the shared objects that update, paint and the dialogs use; clears() nulls them again.
     */
    public static void cinitclone() {
        random = new Random();
        keyStates = new boolean[14];
        pressedKeys = new Vector();
        fullScreen = true;
        menu = new ListMenu();
        dialog = new Widget();
    }

    public static void clears() {
        canvas = null;
        currentScreen = shownScreen = lastScreen = null;
        gameScreen = null;
        selectScreen = null;
        menu = null;
        random = null;
        keyStates = null;
        pressedKeys = null;
        dialogLines = null;
        dialog = null;
        pendingTarget = null;
    }

    public AlertBox() {
        // keyIndex calls getGameAction through this field, so it must be set before the first key
        // is handled.
        canvas = this;
        // Measures the screen now; screenWidth is still 0 here, so DisplayState.changed is set
        // false for the first measurement.
        sizeChanged(0, 0);
        inputBox = new InputBox();
    }

    protected void sizeChanged(int w, int h) {
        setFullScreenMode(fullScreen);
        if (screenWidth != getWidth() || screenHeight != getHeight()) {
            // True only when a size was known before. For example, a later change from 240x320 to
            // 320x240 sets it true; if the size is unchanged it is left as it was.
            DisplayState.changed = screenWidth != 0;
        }
        screenWidth = getWidth();
        screenHeight = getHeight();
        viewWidth = screenWidth;
        // The view leaves Layout.barHeight rows at the bottom for the bar.
        viewHeight = screenHeight - Layout.barHeight;
    }

    public void run() {
        while (canvas == this) {
            long start = System.currentTimeMillis();
            try {
                update();
                repaint();
                serviceRepaints();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Aims at 50 ms a frame with a floor of 10 ms. A 20 ms frame sleeps 30 ms; a 45 ms
            // frame would sleep 5 ms, so it sleeps 10 ms instead.
            long wait = 50L - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(wait < 10L ? 10L : wait);
            } catch (InterruptedException e) {
                // An interrupt ends the loop for good.
                return;
            }
        }
    }

    /**
     * One frame: the next key pressed, then what the server sent, then the dialog or the menu if one
     * is open, else the screen. Keys are taken one a frame, in the order they were pressed.
     */
    static void update() {
        tick++;
        int keyCode = 0;
        for (int i = 0; i < keyStates.length; i++) {
            keyStates[i] = false;
        }
        // Takes the oldest key only. Three quick presses reach the screen over three frames.
        synchronized (pressedKeys) {
            if (!pressedKeys.isEmpty()) {
                keyCode = ((Integer) pressedKeys.elementAt(0)).intValue();
                pressedKeys.removeElementAt(0);
            }
        }
        // A key with no index (-1) sets no keyStates slot but still reaches handleKey as a raw
        // code.
        if (keyCode != 0 && keyIndex(keyCode) >= 0) {
            keyStates[keyIndex(keyCode)] = true;
        }
        // Server messages are handled on the frame thread, before input, so handlers and screens
        // never run at the same time.
        Connection.dispatchPending();
        // Taken before the dialog or menu is handled, so a menu closed this frame still keeps the
        // key from the screen until the next frame.
        boolean free = dialogLines == null && !menu.visible;
        if (dialogLines != null) {
            dialog.updateSoftKeys();
            // The dialog swallows the key and the release so the screen under it does not act on
            // them.
            clearInput();
        } else if (menu.visible) {
            menu.settleY();
            menu.handleInput();
            clearInput();
        }
        if (currentScreen != shownScreen) {
            lastScreen = shownScreen;
            shownScreen = currentScreen;
        }
        if (currentScreen != null) {
            boolean down = pointerDown;
            // Hides a held pointer from the screen while a dialog or menu is open. The old value
            // is put back after the screen's update, so the press survives.
            pointerDown &= free;
            if (keyCode != 0 && free) {
                currentScreen.handleKey(keyCode);
            }
            currentScreen.update();
            pointerDown = down;
        }
        // The press and release both came between two frames. This frame has now seen the pointer
        // down, so it goes up.
        if (quickRelease) {
            quickRelease = false;
            pointerDown = false;
        }
        // From now on a release goes down the normal path in pointerReleased.
        pressSeen = true;
        pointerReleased = false;
    }

    private static void clearInput() {
        for (int i = 0; i < keyStates.length; i++) {
            keyStates[i] = false;
        }
        pointerReleased = false;
    }

    protected void paint(Graphics g) {
        // Undoes any translation left behind, so every layer starts at the screen's origin.
        resetGraphics(g);
        Layout screen = currentScreen;
        if (screen != null) {
            screen.paint(g);
        }
        // settings and automation
        StatusOverlay.drawInfo(g);
        if (menu.visible) {
            menu.paint(g);
        }
        if (dialogLines != null) {
            paintDialog(g);
        }
    }

    private static void paintDialog(Graphics g) {
        resetGraphics(g);
        String[] lines = dialogLines;
        // 14 px a line plus 12 px of padding. For example, 3 lines give a box 54 px high, whose
        // top on a 320 px screen is at 133.
        int height = lines.length * 14 + 12;
        int top = (screenHeight - height) / 2;
        GameUtil.drawFrame(g, 8, top, screenWidth - 16, height);
        for (int i = 0; i < lines.length; i++) {
            FontSet.normal.drawString(g, lines[i], screenWidth / 2, top + 6 + i * 14, 2);
        }
        dialog.paintSoftKeys(g);
    }

    /**
     * Runs on the event thread, so it only queues the code; update handles it on the frame thread.
     */
    protected void keyPressed(int keyCode) {
        synchronized (pressedKeys) {
            pressedKeys.addElement(new Integer(keyCode));
        }
    }

    protected void keyRepeated(int keyCode) {
        keyPressed(keyCode);
    }

    /**
     * Digits map to 0 to 9 and codes -6 and -7 to the soft keys 12 and 13. Any other code goes
     * through its game action, so a key whose action is DOWN gives 8, like the digit 8. -1 means
     * no mapping.
     */
    private static int keyIndex(int keyCode) {
        if (keyCode >= '0' && keyCode <= '9') {
            return keyCode - '0';
        }
        if (keyCode == -6) {
            return 12;
        }
        if (keyCode == -7) {
            return 13;
        }
        int action;
        try {
            action = canvas.getGameAction(keyCode);
        } catch (IllegalArgumentException e) {
            return -1;
        }
        switch (action) {
            case UP: return 2;
            case DOWN: return 8;
            case LEFT: return 4;
            case RIGHT: return 6;
            case FIRE: return 5;
            default: return -1;
        }
    }

    protected void pointerPressed(int x, int y) {
        pointerX = x;
        pointerY = y;
        pointerStartY = y;
        pointerDown = true;
        pressSeen = false;
    }

    protected void pointerDragged(int x, int y) {
        pointerX = x;
        pointerY = y;
    }

    protected void pointerReleased(int x, int y) {
        pointerX = x;
        pointerY = y;
        // If no frame has seen the press yet, the pointer stays down for one frame so the press is
        // not lost, and quickRelease clears it afterwards.
        pointerDown = !pressSeen;
        quickRelease = !pressSeen;
        pointerReleased = true;
    }

    public static boolean isKeyPressed(int key) {
        return keyStates[key];
    }

    public static boolean isPointerIn(int x, int y, int w, int h) {
        return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }

    /** A release close to where the pointer went down. */
    public static boolean isClicked() {
        // For example, a press at Y 100 and a release at 108 count as a click; a release at 115
        // counts as a drag.
        return pointerReleased && Math.abs(pointerY - pointerStartY) < 10;
    }

    public static int randomRange(int low, int high) {
        // Gives a value from low up to high-1. For low 5 and high 8, the remainder ranges over
        // -2..2, its absolute value over 0..2, so the result is 5..7.
        return low + Math.abs(random.nextInt() % (high - low));
    }

    public static void resetGraphics(Graphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, screenWidth, screenHeight);
    }

    public static void drawBackground(Graphics g) {
        resetGraphics(g);
        g.setColor(0x10202A);
        g.fillRect(0, 0, screenWidth, screenHeight);
    }

    /** Seconds as h:mm:ss. */
    public static String formatTime(long seconds) {
        long minutes = seconds / 60L % 60L;
        long secs = seconds % 60L;
        // For example, 3725 seconds gives 1:02:05.
        return seconds / 3600L + (minutes < 10L ? ":0" : ":") + minutes + (secs < 10L ? ":0" : ":") + secs;
    }

    /** Centres the labels of a centred menu in the widest label's column. */
    public static void onMenuOpened() {
        // 90 is the smallest column, however short the labels are.
        int width = 90;
        for (int i = 0; i < menu.items.size(); i++) {
            width = Math.max(width, FontSet.boldFonts[0].stringWidth(((MenuItem) menu.items.elementAt(i)).label));
        }
        menuCenterX = width / 2;
    }

    /** Closes the list menu and the in-game menu. */
    public static void closeMenu() {
        menu.visible = false;
        menuOpen = false;
        GameClient.listOpen = false;
    }

    /** Closes the input box, going back to the screen it was opened over. */
    public static void refresh() {
        if (currentScreen == inputBox) {
            currentScreen = inputBox.previous;
        }
    }

    /** Goes back to the screen shown before the current one. */
    static void back() {
        if (lastScreen != null) {
            currentScreen = lastScreen;
        }
    }

    public static void showMessage(String text) {
        openDialog(text, button("OK", null), null);
    }

    /** A waiting box has no key: the answer it waits for closes it. */
    public static void show(String text, boolean waiting) {
        openDialog(text, waiting ? null : button("OK", null), null);
    }

    public static void showConfirm(String text, Callback yes) {
        showConfirm(text, yes, null);
    }

    public static void showConfirm(String text, Callback yes, Callback no) {
        openDialog(text, button("Có", yes), button("Không", no));
    }

    /** Closes the message box, and the input box if it is open. */
    public static void closeDialog() {
        dialogLines = null;
        // Also leaves the input box, so a dialog opened over it returns to the screen under it.
        refresh();
    }

    private static void openDialog(String text, MenuItem left, MenuItem right) {
        dialog.leftKey = left;
        dialog.rightKey = right;
        // Fire acts like the left button (OK or Có).
        dialog.centerKey = left;
        // The frame is inset 8 px from each side, and text keeps 6 px more inside it: 16 + 12 =
        // 28.
        dialogLines = FontSet.normal.wrap(text, screenWidth - 28);
    }

    private static MenuItem button(String label, final Callback then) {
        // The dialog is closed before the button's callback runs, so the callback can open a new
        // dialog without it being closed at once.
        return new MenuItem(label, new Callback() {
            public void execute() {
                closeDialog();
                if (then != null) {
                    then.execute();
                }
            }
        });
    }
}
