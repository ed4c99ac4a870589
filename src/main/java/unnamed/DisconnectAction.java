/*
 * When executed, disconnects the account of the session it was given.
 */
package unnamed;

public final class DisconnectAction implements Action {
   private GameSession session;

   DisconnectAction(GameSession session) {
      this.session = session;
   }

   public final void execute() {
      this.session.account.disconnect();
   }
}
