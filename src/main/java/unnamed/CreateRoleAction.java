/*
 * When the account name is 4 to 15 characters long, sends a create-role request with the name, the
 * selected slot, that slot's role info for the selected column, the column and the class, then
 * shows a waiting message. Otherwise it shows a name-length error.
 */
package unnamed;

public final class CreateRoleAction implements Action {
   private GameSession session;

   CreateRoleAction(GameSession session) {
      this.session = session;
   }

   public final void execute() {
      if (this.session.account.getName().length() >= 4 && this.session.account.getName().length() <= 15) {
         NetManager.getInstance()
            .createRole(
               this.session.account.getName(),
               this.session.selectedSlot,
               GameSession.roles[this.session.selectedSlot][GameSession.selectedCol].info,
               GameSession.selectedCol,
               GameSession.selectedClass
            );
         GameState.showMessage("Xin chờ", true);
      } else {
         GameState.showError("Tên nhân vật phải từ 4 đến 15 ký tự");
      }
   }
}
