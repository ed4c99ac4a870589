/*
 * A message wrapped to the screen width less 8. It slides in from the right, halving its distance
 * to the centre each update, stays centred for six seconds, then removes itself from
 * GameScreen.messages.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ScrollMessage {
    public String text;
    public String[] lines;
    private int x;
    private int width;
    private long expiry;

    public ScrollMessage(String text) {
    	 expiry = -1;
        this.text = text;
        this.lines = Fonts.main.wrap(text, Game.screenWidth - 8);
        this.width = Fonts.main.stringWidth(this.lines[0]);
        this.x = Game.screenWidth + this.width / 2;
    }

    public final void draw(Graphics g) {
        for (int line = 0; line < this.lines.length; ++line) {
				Fonts.main.drawString(g, this.lines[line], this.x, 1 + line * 13 + (Game.scene.banner == null?0:18), 2);
        }

    }

    public final void update() {
				if (this.x != Game.screenWidth / 2) {
							if (Game.screenWidth / 2 - this.x >> 1 == 0) {
										this.x = Game.screenWidth / 2;
				} else {
					this.x += Game.screenWidth / 2 - this.x >> 1;
				}
			}
			if (this.x == Game.screenWidth / 2) {
							// stays centred for six seconds, then goes away
							if (this.expiry == -1L) {
									this.expiry = System.currentTimeMillis() / 1000L + 6L;
				}
								    if ((this.expiry - System.currentTimeMillis() / 1000L) <= 0L) {
										GameScreen.messages.removeElement(this);
				}
			}
	}
}
