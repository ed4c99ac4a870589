package app.packet;

/**
 * A sprite shown on the map for the short life of an effect: frame `frame` of its art at x, y.
 */
public class Sprite extends BaseView {
    /**
     * The frame index into the art, set once by the constructor.
     */
    public int frame;

    public Sprite(int x, int y, int frame, int w, int h, int layer, boolean mirrored, boolean looping) {
        this.x = x;
        this.y = y;
        this.frame = frame;
    }
}
