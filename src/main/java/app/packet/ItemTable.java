package app.packet;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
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
        // An unknown id gets a new blank template with image -1, which drawIcon skips; it is not
        // stored.
        return template != null ? template : new Template("", (short) -1);
    }

    public static Image createImage(byte[] data) {
        return Image.createImage(data, 0, data.length);
    }

    public static int randomInt(int bound) {
        // The remainder lies strictly between -bound and bound, so the result is 0 to bound - 1;
        // bound 0 throws.
        return Math.abs(AlertBox.random.nextInt() % bound);
    }

    /** Frees the cached images; they are made again when next drawn. */
    public static void refresh() {
        images.clear();
    }

    // the bag

    /** An item's icon centred on x, y: a placeholder square coloured by the image id; none for -1. */
    public static void drawIcon(Graphics g, short image, int x, int y) {
        if (image >= 0) {
            // The addition runs before the mask, which keeps each id's colour within 24 bits.
            g.setColor(0x406080 + image * 0x2A1F13 & 0xFFFFFF);
            g.fillRect(x - 6, y - 6, 12, 12);
        }
    }

    /** An item's icon in its bag slot: the slot's border, then the icon. */
    public static void drawSlotIcon(Graphics g, short image, int x, int y) {
        g.setColor(0x7A6A50);
        // The border spans x - 8 to x + 9, an 18-pixel cell around the 12-pixel icon.
        g.drawRect(x - 8, y - 8, 17, 17);
        drawIcon(g, image, x, y);
    }

    /**
     * A flashing frame of w by h: the border in the first colour, and a spot in the second colour
     * at the step's place along the border (68 steps go round a 17 by 17 frame).
     */
    public static void drawFlash(Graphics g, int x, int y, int w, int h, int step, int color, int spot) {
        g.setColor(color);
        g.drawRect(x, y, w - 1, h - 1);
        // With w 17, step 20 gives side 4 and edge 1: the right side, 4 pixels down. w must be
        // above 1.
        int side = step % (w - 1);
        int[] px = {x + side, x + w - 1, x + w - 1 - side, x};
        int[] py = {y, y + side, y + h - 1, y + h - 1 - side};
        int edge = step / (w - 1) % 4;
        g.setColor(spot);
        g.fillRect(px[edge] - 1, py[edge] - 1, 3, 3);
    }

    // combat and effects

    /** The sheets of the lightning: its nodes' (loaded by loadSprite) and its origin's. */
    public static SpriteInfo nodeSprite;
    public static SpriteInfo originSprite;

    /**
     * The art of the effects and sprites is missing: each is a blank placeholder, as large as the
     * largest frame the effects cut from it, made once until refresh frees it.
     */
    public static Image effectImage(int id) {
        return placeholder("effect" + id, 24, 24);
    }

    public static Image spriteImage(int id) {
        return placeholder("sprite" + id, 24, 96);
    }

    public static Image getImage(int id) {
        return placeholder("image" + id, 24, 30);
    }

    /** The flash frames, 39 by 24 each, stacked downward. */
    public static Image flashImage() {
        return placeholder("flash", 39, 96);
    }

    /**
     * One image per key, cached until refresh clears the table; after that it is made again blank.
     */
    private static Image placeholder(String key, int width, int height) {
        Image image = (Image) images.get(key);
        if (image == null) {
            image = Image.createImage(width, height);
            images.put(key, image);
        }
        return image;
    }

    /** A boss's image from its archive entry; the placeholder art needs nothing of its data entry. */
    public static Image loadImage(byte[] image, byte[] data) {
        return createImage(image);
    }

    /** The image with its key colour (0xFF00DD) made transparent, as 0x00FFFFFF. */
    public static Image processImage(Image image) {
        // getRGB needs a buffer of width times height.
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getRGB(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            if ((pixels[i] & 0xFFFFFF) == 0xFF00DD) {
                // 0xFFFFFF has alpha 0, and the image below is made with alpha on, so these pixels
                // come out transparent.
                pixels[i] = 0xFFFFFF;
            }
        }
        return Image.createRGBImage(pixels, image.getWidth(), image.getHeight(), true);
    }

    /** Loads sprite sheet id as the lightning's nodes, with the origin's sheet after it. */
    public static void loadSprite(int id) {
        // Only the first call loads; later calls keep the first sheets whatever id they pass.
        if (nodeSprite == null) {
            nodeSprite = new SpriteInfo(spriteImage(id), 16, 16);
            // The origin's sheet is always id + 1.
            originSprite = new SpriteInfo(spriteImage(id + 1), 16, 16);
        }
    }

    public static int distance(int x1, int y1, int x2, int y2) {
        return MathUtil.distance(x1, y1, x2, y2);
    }

    /** Whether the box ax1..ax2 by ay1..ay2 overlaps the box bx1..bx2 by by1..by2. */
    public static boolean overlaps(int ax1, int ax2, int bx1, int bx2, int ay1, int ay2, int by1, int by2) {
        // The comparisons are strict, so boxes that only touch at an edge do not overlap. The x
        // pairs come before the y pairs.
        return ax1 < bx2 && bx1 < ax2 && ay1 < by2 && by1 < ay2;
    }
}
