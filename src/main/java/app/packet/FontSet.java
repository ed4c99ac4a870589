/*
 * Pairs a MIDP system font with a fixed colour and draws, measures and word-wraps text with it.
 * cinitclone builds the shared instances: small plain in four colours and bold in gold and in
 * white. clears sets every static field to null, so the fields stay null until cinitclone runs
 * again.
 */
package app.packet;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A MIDP font with its colour. Alignment 0 is left, 1 right and 2 centred on x; y is the top.
 */
public final class FontSet {
    public static FontSet normal;
    public static FontSet alternate;
    public static FontSet list;
    public static FontSet title;
    /**
     * Index 0 is normal, 1 alternate, 2 title and 3 a small yellow font.
     */
    public static FontSet[] fonts;
    public static FontSet[] boldFonts;
    private final Font font;
    private final int color;

    static {
        Static.regClass(34);
        cinitclone();
    }

    public static void cinitclone() {
        Font small = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        Font bold = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        normal = new FontSet(small, 0xFFFFFF);
        alternate = new FontSet(small, 0xFFE080);
        list = new FontSet(small, 0xE0E0E0);
        title = new FontSet(bold, 0xFFD040);
        fonts = new FontSet[] {normal, alternate, title, new FontSet(small, 0xFFFF00)};
        boldFonts = new FontSet[] {new FontSet(bold, 0xFFFFFF)};
    }

    public static void clears() {
        normal = alternate = list = title = null;
        fonts = boldFonts = null;
    }

    private FontSet(Font font, int color) {
        this.font = font;
        this.color = color;
    }

    /**
     * Sets the font and colour on g at each call, so g keeps them for later drawing. Any align
     * other than 1 or 2 draws left-aligned.
     */
    public void drawString(Graphics g, String text, int x, int y, int align) {
        g.setFont(font);
        g.setColor(color);
        g.drawString(text, x, y, Graphics.TOP | (align == 1 ? Graphics.RIGHT : align == 2 ? Graphics.HCENTER : Graphics.LEFT));
    }

    public int stringWidth(String text) {
        return font.stringWidth(text);
    }

    public int height() {
        return font.getHeight();
    }

    /** Breaks the text into lines no wider than width, at spaces and at line breaks. */
    public String[] wrap(String text, int width) {
        // Each '\n' ends a paragraph, and each paragraph adds at least one line. Empty text
        // therefore gives one empty line, and "a\n" gives "a" followed by an empty line.
        Vector lines = new Vector();
        int start = 0;
        while (start <= text.length()) {
            int end = text.indexOf('\n', start);
            String paragraph = text.substring(start, end < 0 ? text.length() : end);
            String line = "";
            int from = 0;
            while (from < paragraph.length()) {
                int space = paragraph.indexOf(' ', from);
                String word = paragraph.substring(from, space < 0 ? paragraph.length() : space);
                from = space < 0 ? paragraph.length() : space + 1;
                String joined = line.length() == 0 ? word : line + " " + word;
                // A word wider than width is never split: when the line is empty the word is
                // placed whole, so that line can exceed width.
                if (line.length() > 0 && font.stringWidth(joined) > width) {
                    lines.addElement(line);
                    line = word;
                } else {
                    line = joined;
                }
            }
            lines.addElement(line);
            if (end < 0) {
                break;
            }
            start = end + 1;
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
