package app.packet;

import javax.microedition.lcdui.Graphics;

/**
 * The base of a panel inside a screen (not the soft-key Widget): the screen hands it each frame,
 * the typed keys and the paint.
 */
public abstract class Component {
    public abstract void toggleSelection();

    public abstract void handleKey(int keyCode);

    public abstract void paintPanel(Graphics g);
}
