package app.packet;

public final class SelectionState {
   public boolean selected;
   /**
    * A value of -1 means nothing is selected.
    */
   public int selectedIndex = -1;
   public boolean confirmed = false;
}
