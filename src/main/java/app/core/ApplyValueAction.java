/*
 * Writes one value into either the primary or the secondary array, chosen by flag, then applies it
 * to the matching settings row and saves storage.
 */
package app.core;

public final class ApplyValueAction implements Callback {
   private Settings owner;
   private final boolean flag;
   private final int index;
   private final int value;

   ApplyValueAction(Settings owner, boolean flag, int index, int value) {
      this.owner = owner;
      this.flag = flag;
      this.index = index;
      this.value = value;
   }

   public final void run() {
      if(this.flag) {
         GameScreen.tableIndex = 1;
         this.owner.primaryValues[this.index] = this.value;
      } else {
         GameScreen.tableIndex = 0;
         this.owner.secondaryValues[this.index] = this.value;
      }

      // tableIndex picks the row table here (1 for primary, 0 for secondary) and is put back to 0
      // once the save is done.
      SettingRow.rows[GameScreen.tableIndex][this.index].apply(this.value, this.flag);
      Storage.save();
      GameScreen.tableIndex = 0;
   }
}
