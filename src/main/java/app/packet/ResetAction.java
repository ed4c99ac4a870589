/*
 * Resets SceneManager2's scene and clears the static GameUI instance.
 */
package app.packet;

public final class ResetAction implements Callback {
   ResetAction(GameUI ui) {
   }

   public final void execute() {
      SceneManager2.get().reset();
      GameUI.instance = null;
   }
}
