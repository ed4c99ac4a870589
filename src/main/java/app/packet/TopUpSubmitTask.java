/*
 * Callback that submits a top-up request through the game's service, passing the type, the code
 * and the trimmed text of the serial and pin fields, then shows a confirmation message.
 */
package app.packet;

public final class TopUpSubmitTask implements Callback {
   private GameClient game;
   private final int type;
   private final String code;
   private final SelectableItem serial;
   private final SelectableItem pin;

   TopUpSubmitTask(GameClient game, int type, String code, SelectableItem serial, SelectableItem pin) {
      this.game = game;
      this.type = type;
      this.code = code;
      this.serial = serial;
      this.pin = pin;
   }

   public final void execute() {
      this.game.service.submit(this.type, this.code, this.serial.getText().trim(), this.pin.getText().trim());
      AlertBox.showMessage("Đã gửi thông tin nạp");
   }
}
