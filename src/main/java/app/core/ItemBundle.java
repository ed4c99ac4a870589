/*
 * Holds item vectors plus mode and flag bytes. The two-argument constructor makes list and items
 * the same Vector, while the one-argument constructor leaves list as a new empty Vector.
 */
package app.core;

import java.util.Vector;

public final class ItemBundle {
   public Vector items = new Vector();
   public Vector extras = new Vector();
   public Vector list = new Vector();
   public byte mode = 0;
   public byte flag = 0;

   public ItemBundle(Vector items) {
      this.items = items;
   }

   public ItemBundle(Vector items, Vector extras) {
      this.list = items;
      this.extras = extras;
      this.items = items;
   }
}
