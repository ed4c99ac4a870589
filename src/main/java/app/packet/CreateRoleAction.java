/*
 * Callback that checks the typed character name and, if its length fits, asks Bag to create the
 * role with the selected row, column and slot, then shows a wait message.
 */
package app.packet;

public final class CreateRoleAction implements Callback {
   private GameUI context;

   CreateRoleAction(GameUI context) {
      this.context = context;
   }

   public final void execute() {
      // Names of 4 or 15 characters pass; 3 or 16 only show the message, and nothing is sent.
      if (this.context.panel.getText().length() < 4 || this.context.panel.getText().length() > 15) {
         AlertBox.showMessage("Tên nhân vật phải từ 4 đến 15 ký tự");
      } else {
         Bag.getInstance().createRole(this.context.panel.getText(), this.context.selectedRow, GameUI.slots[this.context.selectedRow][GameUI.selectedColumn].slotId, GameUI.selectedColumn, GameUI.selectedSlot);
         AlertBox.show("Xin chờ", true);
      }
   }
}
