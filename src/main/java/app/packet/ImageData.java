package app.packet;

import javax.microedition.lcdui.Image;

/**
 * The art of a boss drawn from one image: the image the server sent, or a blank placeholder for
 * one known by its id only.
 */
public final class ImageData {
    private Image image;

    public ImageData(byte[] bytes) {
        image = ItemTable.createImage(bytes);
    }

    public ImageData(int id) {
        image = ItemTable.getImage(id);
    }

    public Image getImage(int index) {
        // The art is one image, so every index gives the same result.
        return image;
    }
}
