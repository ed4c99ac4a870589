/*
 * Single shared screen that shows wrapped text in a centered frame and scrolls it with keys 2 and
 * 8. setContent must run before paint or update, since it builds the lines and resets the scroll
 * state. update moves a line cursor, turns it into a pixel target and eases the offset toward it,
 * while paint draws only the rows near that offset. The scroll state is static, so clears resets
 * it along with the instance.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ScrollTextScreen extends BaseScreen {
   private static ScrollTextScreen instance;
   private String[] lines;
   private String title;
   private int left = 50;
   private int top = 20;
   private int width;
   private int height;
   private static int scrollTarget;
   private static int scrollOffset;
   private static int scrollVelocity;
   private static int scrollDelta;
   private static int maxScroll;
   private static int selectedLine;
   private static int visibleLines;

   static {
      Static.regClass(57);
      cinitclone();
   }

   public static void cinitclone() {
      selectedLine = 0;
      visibleLines = 0;
   }

   public static ScrollTextScreen getInstance() {
      return instance == null?(instance = new ScrollTextScreen()):instance;
   }

   /**
    * With left at 50 the frame is centered. visibleLines counts half the text area in 14-pixel
    * rows; for example, height 200 gives 170 / 2 / 14 = 6.
    */
   public ScrollTextScreen() {
      this.width = GameState.screenWidth - 100;
      this.height = GameState.screenHeight - 40 - Screen.barHeight;
      this.closeItem = new MenuItem("\u0110\u00f3ng", new CloseAction(this));
      visibleLines = (this.height - 30) / 2 / 14;
   }

   public final void setContent(String text, String title) {
      this.lines = FontRenderer.wrapped.wrap(text, this.width - 15);
      this.title = title;
      // Text height minus the visible area plus padding: 20 lines at height 200 give 280 - 175 +
      // 15 = 120, and text shorter than the area clamps to 0.
      maxScroll = this.lines.length * 14 - (this.height - 25) + 15;
      if(maxScroll < 0) {
         maxScroll = 0;
      }

      scrollTarget = 0;
      scrollOffset = 0;
      selectedLine = visibleLines;
      GameState.current = this;
   }

   public final void paint(Graphics g) {
      GameState.drawHud(g);
      ImageUtil.drawFrame(g, this.left, this.top, this.width, this.height);
      FontRenderer.bold.drawString(g, this.title, this.left + this.width / 2, this.top + 2, 2);
      g.translate(this.left, this.top + 25);
      g.setClip(0, 0, this.width, this.height - 30);
      g.translate(0, -scrollOffset);
      int firstLine = scrollOffset / 14;
      int lastLine = firstLine + this.height / 14 + 1;
      if(lastLine >= this.lines.length) {
         lastLine = this.lines.length;
      }

      for(int line = firstLine; line < lastLine; ++line) {
         FontRenderer.wrapped.drawString(g, this.lines[line], 7, 5 + line * 14, 0);
      }

      super.paint(g);
   }

   public final void update() {
      boolean moved = false;
      if(GameState.keys[2]) {
         --selectedLine;
         if(selectedLine < visibleLines) {
            selectedLine = visibleLines;
         }

         moved = true;
      } else if(GameState.keys[8]) {
         moved = true;
         if(scrollOffset < maxScroll) {
            ++selectedLine;
         }

         if(selectedLine > this.lines.length - visibleLines + 1) {
            selectedLine = this.lines.length - visibleLines + 1;
         }
      }

      if(moved) {
         // Keeps the cursor line centered: selectedLine 10 at height 200 gives 140 - 87 = 53,
         // which is then clamped to 0..maxScroll.
         scrollTarget = selectedLine * 14 - (this.height - 25) / 2;
         if(scrollTarget < 0) {
            scrollTarget = 0;
         }

         if(scrollTarget > maxScroll) {
            scrollTarget = maxScroll;
         }
      }

      // ease the offset toward the target in 1/16 pixel steps
      if(scrollOffset != scrollTarget) {
         // Velocity carries a 4-bit fraction, so each step covers about a quarter of the gap:
         // target 100 from 0 gives 400, the offset moves 25, and a remainder of 0 is kept.
         scrollDelta = scrollTarget - scrollOffset << 2;
         scrollVelocity += scrollDelta;
         scrollOffset += scrollVelocity >> 4;
         scrollVelocity &= 15;
      }

      super.tick();
   }

   public static void clears() {
      instance = null;
      scrollTarget = 0;
      scrollOffset = 0;
      scrollVelocity = 0;
      scrollDelta = 0;
      maxScroll = 0;
      selectedLine = 0;
      visibleLines = 0;
   }
}
