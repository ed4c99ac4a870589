/*
 * Wraps a notice to the screen width minus 8 and slides it in from the right until it is centred.
 * It holds there for a few seconds and then removes itself from GameScreen.notices.
 */
package app.core;

import javax.microedition.lcdui.Graphics;

public final class ScrollingLabel {
   public String text;
   public String[] lines;
   private int centerX;
   private int lineWidth;
   private long expireTime = -1L;

   public ScrollingLabel(String text) {
      this.text = text;
      this.lines = Fonts.main.wrap(text, Engine.screenWidth - 8);
      this.lineWidth = Fonts.main.width(this.lines[0]);
      // The centre starts at the screen width plus half the first line's width, so that line
      // begins fully off screen to the right.
      this.centerX = Engine.screenWidth + this.lineWidth / 2;
   }

   public final void render(Graphics g) {
      for(int line = 0; line < this.lines.length; ++line) {
         // Lines are 13 px apart and move down 18 px when a banner is showing.
         Fonts.main.draw(g, this.lines[line], this.centerX, 1 + line * 13 + (Engine.game.banner == null?0:18), 2);
      }

   }

   public final void update() {
      if(this.centerX != Engine.screenWidth / 2) {
         // Halves the remaining gap on each update and snaps once the half-gap is 0: with a target
         // of 120 and a start of 300 it goes 210, 165, 142, 131, 125, 122, 121, 120.
         if(Engine.screenWidth / 2 - this.centerX >> 1 == 0) {
            this.centerX = Engine.screenWidth / 2;
         } else {
            this.centerX += Engine.screenWidth / 2 - this.centerX >> 1;
         }
      }

      if(this.centerX == Engine.screenWidth / 2) {
         // The deadline is set once, in whole seconds, so the centred label stays for between 5
         // and 6 seconds.
         if(this.expireTime == -1L) {
            this.expireTime = System.currentTimeMillis() / 1000L + 6L;
         }

         if(this.expireTime - System.currentTimeMillis() / 1000L <= 0L) {
            GameScreen.notices.removeElement(this);
         }
      }

   }
}
