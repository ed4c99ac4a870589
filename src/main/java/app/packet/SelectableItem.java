package app.packet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A one-line text field. The selected field takes the typed keys once refresh() gives it the
 * focus; its item is the soft key its screen shows while it is selected.
 */
public final class SelectableItem {
    /**
     * Static: only one field in the game takes keys at a time.
     */
    private static SelectableItem focused;
    public boolean selected;
    public MenuItem item;
    private final String label;
    private final int x;
    private final int y;
    private final int width;
    private final boolean hidden;
    private String text = "";
    boolean numeric;
    int maxLength = 30;

    static {
        Static.regClass(31);
        cinitclone();
    }

    public static void cinitclone() {
        focused = null;
    }

    public static void clears() {
        focused = null;
    }

    public SelectableItem(String label, int x, int y, int width, boolean hidden, MenuItem item) {
        this.label = label;
        this.x = x;
        this.y = y;
        this.width = width;
        this.hidden = hidden;
        this.item = item;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** The selected field takes the focus; a field that is no longer selected gives it up. */
    public void refresh() {
        if (selected) {
            focused = this;
        } else if (focused == this) {
            focused = null;
        }
    }

    /** Typed characters are added, and the clear or backspace key takes the last one off. */
    public void handleKey(int keyCode) {
        if (focused != this) {
            return;
        }
        // 8 is backspace and -8 the clear key; on an empty text they do nothing.
        if (keyCode == 8 || keyCode == -8) {
            if (text.length() > 0) {
                text = text.substring(0, text.length() - 1);
            }
        } else if (keyCode >= 32 && text.length() < maxLength && (!numeric || keyCode >= '0' && keyCode <= '9')) {
            text += (char) keyCode;
        }
    }

    public void paint(Graphics g) {
        FontSet.normal.drawString(g, label, x, y, 0);
        int boxX = x + FontSet.normal.stringWidth(label) + 4;
        g.setColor(selected ? 0xFFFFFF : 0xA0A0A0);
        g.fillRect(boxX, y - 1, width, FontSet.normal.height() + 2);
        String shown = text;
        // A hidden field shows one star per character, so its length still shows.
        if (hidden) {
            shown = "";
            for (int i = 0; i < text.length(); i++) {
                shown += "*";
            }
        }
        // The cursor blinks, shown for 6 ticks and hidden for the next 6.
        if (focused == this && AlertBox.tick / 6 % 2 == 0) {
            shown += "|";
        }
        g.setColor(0);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.drawString(shown, boxX + 2, y, Graphics.TOP | Graphics.LEFT);
    }
}
