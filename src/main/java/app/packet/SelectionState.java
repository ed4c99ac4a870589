package app.packet;

public final class SelectionState {
   public boolean selected;
   /**
    * A value of -1 means nothing is selected.
    */
   public int selectedIndex = -1;
   public boolean confirmed = false;
   /** The client setting this choice stands for. */
   public int value;

   static {
      Static.regClass(58);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
