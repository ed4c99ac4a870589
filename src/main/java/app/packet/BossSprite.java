/*
 * Holds one boss sprite's description and lazily gets its frame data and image. Frame sequences
 * come from bytes given to setResource or from a bundled /boss/<id> resource, and are cached in a
 * static table by id so later instances with the same id reuse the same Vector. sendUpdate asks
 * the server for the image and sets loaded, so repeat calls send nothing until loadImage receives
 * the bytes and clears it. Depending on kind and imageMode, the image ends up as one Image drawn
 * in vertical strips or as ImageData read through getImage.
 */
package app.packet;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BossSprite {
   private static Hashtable cache;
   private int resourceId = -1;
   public Image image;
   public String name;
   public byte id;
   public byte kind;
   private Vector frames;
   public boolean loaded;
   private byte[] resourceBytes;
   public ImageData data;
   public byte frameWidth;
   public byte frameHeight;
   public byte offsetX;
   public byte offsetY;
   byte category;
   byte scale;
   byte variant;
   public byte marginX;
   public byte marginY;
   public byte imageMode;

   static {
      Static.regClass(10);
      cinitclone();
   }

   public BossSprite() {
      this.scale = (byte)1;
      this.imageMode = 0;
      this.frames = new Vector();
      this.loaded = false;
      this.resourceBytes = null;
   }

   public static void cinitclone() {
      cache = new Hashtable();
   }

   public final void setInfo(int resourceId, String name, byte category, byte scale, byte variant, byte frameWidth, byte frameHeight, byte offsetX, byte offsetY, byte marginX, byte marginY) {
      this.resourceId = resourceId;
      this.name = name;
      this.category = category;
      this.scale = scale;
      this.variant = variant;
      this.frameWidth = frameWidth;
      this.frameHeight = frameHeight;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.marginX = marginX;
      this.marginY = marginY;
   }

   public final void draw(Graphics graphics, int x, int y, int direction, int layer, int frame) {
      if(this.image != null) {
         try {
            // Frames are stacked vertically: frame n starts at y = n * frameHeight, e.g. frame 2
            // with height 40 starts at 80; the offsets shift the image so (x, y) is its anchor.
            // Drawing errors are ignored.
            graphics.drawRegion(this.image, 0, frame * this.frameHeight, this.frameWidth, this.frameHeight, 0, x - this.offsetX, y - this.offsetY, 0);
         } catch (Exception ignored) {
         }
      }

   }

   public final Vector loadFrames() {
      try {
         // A negative resourceId, the default -1, skips loading and returns the frame list as it
         // is.
         if(this.resourceId > -1) {
            Vector cached = (Vector)cache.get(String.valueOf(this.id));
            if(cached == null) {
               DataInputStream stream;
               if(this.resourceBytes != null) {
                  // Bytes from setResource take priority over the bundled resource.
                  stream = new DataInputStream(new ByteArrayInputStream(this.resourceBytes));
               } else {
                  InputStream resource = "".getClass().getResourceAsStream("/boss/" + this.id);
                  stream = new DataInputStream(resource);
               }

               // Format: a count byte, then for each frame a short length followed by that many
               // bytes.
               int count = stream.readByte();

               for(int i = 0; i < count; ++i) {
                  byte[] frame = new byte[stream.readShort()];
                  stream.read(frame, 0, frame.length);
                  this.frames.addElement(new FrameData(frame));
               }

               // The cache holds this instance's own Vector, so other instances with the same id
               // share it.
               cache.put(String.valueOf(this.id), this.frames);
               stream.close();
            } else {
               this.frames = cached;
            }
         }

         return this.frames;
      } catch (Exception e) {
         // On a read failure the frames parsed so far are returned and nothing is cached, since
         // the put comes after the loop.
         return this.frames;
      }
   }

   // Asks the server for this boss's image data.
   public final void sendUpdate() {
      if(!this.loaded && this.resourceId > -1) {
         PacketStream message = new PacketStream(Connection.BOSS_IMAGE_REQUEST);

         try {
            // Payload: kind byte, id byte, then resourceId as a short.
            message.getDataOut().writeByte(this.kind);
            message.getDataOut().writeByte(this.id);
            message.getDataOut().writeShort(this.resourceId);
         } catch (Exception ignored) {
         }

         Bag.getInstance().connection.send(message);
         // Marks the request as outstanding so further calls send nothing until loadImage runs.
         this.loaded = true;
      }

   }

   public final void loadImage(byte[] bytes) {
      try {
         // Kinds 70 to 88, 90 to 92 and imageMode 1 keep the raw bytes as ImageData; the rest open
         // them as an archive.
         if(this.kind >= 70 && this.kind <= 88 || this.kind == 90 || this.kind == 91 || this.kind == 92 || this.imageMode == 1) {
            this.data = new ImageData(bytes);
         } else {
            Resources.open(bytes);
            if(this.kind != 39 && this.kind != 40) {
               // Except for kinds 39 and 40, the image is built from the archive entries named id
               // plus "_h" and "data".
               this.image = ItemTable.loadImage(Resources.archive.get(this.id + "_h"), Resources.archive.get("data"));
            } else {
               this.data = new ImageData(this.id);
            }

            Resources.close();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Cleared even after a failure, so a later sendUpdate can request again.
      this.loaded = false;
   }

   public final Image getImage(int index) {
      return this.data == null?null:this.data.getImage(index);
   }

   public final void setResource(byte[] bytes) {
      try {
         this.resourceBytes = bytes;
         // If the id is already cached the bytes are kept but not parsed, and the cached frames
         // are used.
         Vector cached = (Vector)cache.get(String.valueOf(this.id));
         if(cached == null) {
            DataInputStream stream = new DataInputStream(new ByteArrayInputStream(bytes));
            byte count = stream.readByte();

            for(int i = 0; i < count; ++i) {
               byte[] frame = new byte[stream.readShort()];
               stream.read(frame, 0, frame.length);
               this.frames.addElement(new FrameData(frame));
            }

            cache.put(String.valueOf(this.id), this.frames);
            stream.close();
         } else {
            this.frames = cached;
         }
      } catch (Exception ignored) {
      }

   }

   public static void clears() {
      cache = null;
   }
}
