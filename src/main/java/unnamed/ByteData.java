/*
 * Holds a byte array by reference inside a single object.
 */
package unnamed;

public final class ByteData {
   public byte[] data;

   public ByteData(byte[] data) {
      this.data = data;
   }
}
