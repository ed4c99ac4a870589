package app.packet;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * The templates of items and objects the server describes, and the shared random numbers.
 */
public final class ItemTable {
    private static Hashtable templates;
    private static Hashtable images;

    /** What every item or object of one template shares: its name and its icon. */
    public static final class Template {
        public String name;
        public short image;

        Template(String name, short image) {
            this.name = name;
            this.image = image;
        }
    }

    static {
        Static.regClass(28);
        cinitclone();
    }

    public static void cinitclone() {
        templates = new Hashtable();
        images = new Hashtable();
    }

    public static void clears() {
        templates = null;
        images = null;
    }

    static void putTemplate(int id, String name, short image) {
        templates.put(new Integer(id), new Template(name, image));
    }

    /** The template of this id; an id the server has not described has a blank one. */
    public static Template getTemplate(int id) {
        Template template = (Template) templates.get(new Integer(id));
        return template != null ? template : new Template("", (short) -1);
    }

    public static Image createImage(byte[] data) {
        return Image.createImage(data, 0, data.length);
    }

    public static int randomInt(int bound) {
        return Math.abs(AlertBox.random.nextInt() % bound);
    }

    /** Frees the cached images; they are made again when next drawn. */
    public static void refresh() {
        images.clear();
    }
}
