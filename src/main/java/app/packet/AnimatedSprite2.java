/*
 * Plays a looping frame animation for one sprite id, using a shared static table of frame
 * sequences that loadFrames fills, keyed by each sequence's array position as a decimal string.
 * update advances the frame, shows any pending damage text once the loop is half done, and marks
 * the entity finished when isFinished holds. Both draw methods need the frame sequence and the
 * sprite image at spriteId plus 8700, and draw nothing if either is missing. clears drops the
 * table, so cinitclone must run again before any load or lookup.
 */
package app.packet;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public final class AnimatedSprite2 extends Entity {
   public short spriteId;
   public long endTime = -1L;
   private byte frameIndex = 0;
   public int pendingDamage = 0;
   public byte flag = 0;
   public int maxTicks = 2000000000;
   private static Hashtable frameTable;

   static {
      Static.regClass(9);
      cinitclone();
   }

   public static void cinitclone() {
      frameTable = new Hashtable();
   }

   public AnimatedSprite2(int spriteId) {
      this.spriteId = (short)spriteId;
   }

   public final void draw(Graphics graphics, int x, int y) {
      FrameData frames;
      if((frames = (FrameData)frameTable.get(String.valueOf(this.spriteId))) != null) {
         SpriteInfo sprite;
         if((sprite = SpriteDrawer.getSprite((short)(this.spriteId + 8700))) != null && sprite.image != null) {
            // The byte at frameIndex in this sprite's frame sequence picks which frame of the set
            // is drawn.
            frames.draw(graphics, getFrameData(this.spriteId)[this.frameIndex], x, y, 0, sprite.image);
            return;
         }
      }

   }

   public static void loadFrames(byte[][] data) {
      for(int i = 0; i < data.length; ++i) {
         FrameData frames = new FrameData(data[i]);
         // Keys are array positions, so data[i] serves sprite id i.
         frameTable.put(String.valueOf(i), frames);
      }

   }

   private static byte[] getFrameData(int spriteId) {
      FrameData frames;
      return (frames = (FrameData)frameTable.get(String.valueOf(spriteId))) != null?frames.data:null;
   }

   public final void onMove(int x, int y) {
   }

   /**
    * Finished once endTime has passed and the animation has wrapped back to frame 0. A value of
    * -1 means it never finishes.
    */
   public final boolean isFinished() {
      if(this.endTime == -1L) {
         return false;
      } else {
         return System.currentTimeMillis() - this.endTime >= 0L && this.frameIndex == 0;
      }
   }

   public final void update() {
      try {
         byte[] frameData;
         if((frameData = getFrameData(this.spriteId)) != null) {
            // Wraps to 0 after the last entry, e.g. with 6 entries the index runs 0 to 5 and back
            // to 0, which isFinished waits for.
            this.frameIndex = (byte)((this.frameIndex + 1) % frameData.length);
            // Damage appears once the index reaches half the length, e.g. index 3 of 6, and is
            // then zeroed so each value is shown only once.
            if(this.frameIndex >= frameData.length / 2 && this.pendingDamage > 0) {
               AlertBox.gameScreen.showText("-" + this.pendingDamage, 0, this.x, this.y - 15, 1, -2);
               this.pendingDamage = 0;
            }
         }
      } catch (Exception ignored) {
      }

      if(this.isFinished()) {
         this.finished = true;
      }

   }

   public final void draw(Graphics graphics) {
      FrameData frames;
      if((frames = (FrameData)frameTable.get(String.valueOf(this.spriteId))) != null) {
         SpriteInfo sprite;
         if((sprite = SpriteDrawer.getSprite((short)(this.spriteId + 8700))) != null && sprite.image != null) {
            // Same lookup as the other draw, but at the entity's own position.
            frames.draw(graphics, getFrameData(this.spriteId)[this.frameIndex], this.x, this.y, 0, sprite.image);
            return;
         }
      }

   }

   public static void clears() {
      frameTable = null;
   }
}
