/*
 * Releases the shared item table and clears the current session; the constructor keeps nothing.
 */
package unnamed;

public final class LogoutAction implements Action {
   LogoutAction(GameSession session) {
   }

   public final void execute() {
      ItemTable.getInstance().release();
      GameSession.current = null;
   }
}
