/*
 * Wraps one of three payloads (a File, a Bitmap or a byte array) as a DataResource, with kind
 * recording which one so that get, getDataClass and getSize can cast value back to the right type.
 * Each constructor fixes kind to match the argument it stores.
 */
package app.data;

import android.graphics.Bitmap;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;
import resource.DataResource;

import java.io.File;

public final class DataHolder implements DataResource {
   // kind: 0 = file, 1 = bitmap, 2 = byte array
   public final int kind;
   public final Object value;

   public DataHolder(byte[] bytes) {
      this.kind = 2;
      Preconditions.checkNotNull(bytes, "Argument must not be null");
      this.value = bytes;
   }

   private void releaseFile() {
   }

   private void releaseBitmap() {
   }

   private void releaseBytes() {
   }

   @Override
   public void release() {
   }

   @Override
   public Class getDataClass() {
      // For kind 0 this returns the runtime class of the stored object rather than File.class, so
      // a File subclass reports itself.
      switch(this.kind) {
      case 0:
         return ((File)this.value).getClass();
      case 1:
         return Bitmap.class;
      default:
         return byte[].class;
      }
   }

   @Override
   public Object get() {
      switch(this.kind) {
      case 0:
         return (File)this.value;
      case 1:
         return (Bitmap)this.value;
      default:
         return (byte[])this.value;
      }
   }

   @Override
   public int getSize() {
      // A file always counts as size 1, whatever its length on disk; a byte array reports its
      // length, so a 512-byte array gives 512.
      switch(this.kind) {
      case 0:
         return 1;
      case 1:
         return Util.getBitmapByteSize((Bitmap)this.value);
      default:
         return ((byte[])this.value).length;
      }
   }

   public DataHolder(File file) {
      this.kind = 0;
      Preconditions.checkNotNull(file, "Argument must not be null");
      this.value = file;
   }

   /**
    * Unlike the File and byte[] constructors, this one makes no null check on its argument.
    */
   public DataHolder(Bitmap bitmap) {
      this.kind = 1;
      this.value = bitmap;
   }
}
