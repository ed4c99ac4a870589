package unnamed;

import javax.microedition.lcdui.Graphics;

public final class PriceTogglePanel extends Widget {
   private final TextField firstTab;
   private final TextField secondTab;

   PriceTogglePanel(TextField firstTab, TextField secondTab) {
      this.firstTab = firstTab;
      this.secondTab = secondTab;
   }

   public final void toggle() {
      // Key 2 or 8 flips which of the two fields is selected, and the selected field's value
      // becomes the price screen's closeItem.
      if(GameState.isKeyDown(2) || GameState.isKeyDown(8)) {
         if(this.firstTab.selected) {
            this.firstTab.selected = false;
            this.secondTab.selected = true;
            PriceScreen.getInstance().closeItem = this.secondTab.value;
         } else {
            this.firstTab.selected = true;
            this.secondTab.selected = false;
            PriceScreen.getInstance().closeItem = this.firstTab.value;
         }
      }

      // Both fields update every call, whether or not a key is down.
      this.firstTab.update();
      this.secondTab.update();
   }

   public final void handleKey(int key) {
      this.firstTab.handleKey(key);
      this.secondTab.handleKey(key);
   }

   public final void paint(Graphics g) {
      FontRenderer.normal.drawString(g, "Gi\u00e1 b\u00e1n", 10, 26, 0);
      FontRenderer.normal.drawString(g, "Gi\u00e1 bid", 10, 61, 0);
      this.firstTab.paint(g);
      // The clip set here stays in effect for the second field and for anything painted after this
      // panel.
      g.setClip(0, 0, 140, 100);
      this.secondTab.paint(g);
   }
}
