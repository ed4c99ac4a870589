/*
 * Widget holding two price fields, with one selected at a time. toggle swaps the selection on key
 * 2 or 8 and points the PriceScreen's closeItem at the newly selected field's value; key input,
 * updates and painting always go to both fields.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class PriceTogglePanel extends Widget {
   private final TextField firstField;
   private final TextField secondField;

   PriceTogglePanel(TextField firstField, TextField secondField) {
      this.firstField = firstField;
      this.secondField = secondField;
   }

   public final void toggle() {
      if(GameState.isKeyDown(2) || GameState.isKeyDown(8)) {
         if(this.firstField.selected) {
            this.firstField.selected = false;
            this.secondField.selected = true;
            PriceScreen.getInstance().closeItem = this.secondField.value;
         } else {
            this.firstField.selected = true;
            this.secondField.selected = false;
            PriceScreen.getInstance().closeItem = this.firstField.value;
         }
      }

      // Both fields update on every call, whether or not the selection moved.
      this.firstField.update();
      this.secondField.update();
   }

   public final void handleKey(int key) {
      this.firstField.handleKey(key);
      this.secondField.handleKey(key);
   }

   public final void paint(Graphics g) {
      FontRenderer.normal.drawString(g, "Gi\u00e1 b\u00e1n", 10, 26, 0);
      FontRenderer.normal.drawString(g, "Gi\u00e1 bid", 10, 61, 0);
      this.firstField.paint(g);
      // The clip is narrowed only before the second field paints; the first draws under the
      // caller's clip.
      g.setClip(0, 0, 140, 100);
      this.secondField.paint(g);
   }
}
