/*
 * Gives a map-like object two cached views, a Map and a key Set, both built over
 * BackingMap.backingData. Equality, hashing and text all go through the Map view, so the same view
 * backs all three.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public abstract class MapViewBase {
   /**
    * Each view is built on first use and then reused. Being transient, the views are not
    * serialized and are rebuilt after deserialization.
    */
   public transient KeySetView keySetView;
   public transient EntryMapView mapView;

   public MapViewBase() {
   }

   // Views are created lazily over the backing map's data.
   public final Map asMap() {
      EntryMapView view = this.mapView;
      if (view == null) {
         // The cast means every concrete subclass must be a BackingMap, or asMap throws
         // ClassCastException.
         BackingMap backing = (BackingMap)this;
         view = new EntryMapView(backing, backing.backingData, 1);
         this.mapView = view;
      }

      return view;
   }

   public final Set keySet() {
      KeySetView view = this.keySetView;
      if (view == null) {
         BackingMap backing = (BackingMap)this;
         view = new KeySetView(backing, backing.backingData);
         this.keySetView = view;
      }

      return view;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof MapViewBase)) {
         return false;
      } else {
         MapViewBase that = (MapViewBase)other;
         // Two instances are equal when their Map views are equal, whatever their concrete
         // subclasses.
         return this.asMap().equals(that.asMap());
      }
   }

   @Override
   public final int hashCode() {
      // The hash and the text come from the view's delegate, not from this object's identity.
      return ((EntryMapView)this.asMap()).delegate.hashCode();
   }

   @Override
   public final String toString() {
      return ((EntryMapView)this.asMap()).delegate.toString();
   }

   public MapViewBase(int unused) {
   }
}
