/*
 * A switch element that holds a fixed ColorSet and a replaceable modifier, which starts as
 * DefaultModifier.INSTANCE. copy builds a new switch that shares the same colors and carries over
 * the modifier plus the inherited checked, title, style and maxLines. toString lists the same
 * fields.
 */
package unnamed;

public final class EmittableSwitch extends EmittableBase {
   public final ColorSet colors;
   public ComposeModifier modifier;

   public EmittableSwitch(ColorSet colors) {
      this.colors = colors;
      this.modifier = DefaultModifier.INSTANCE;
   }

   @Override
   public ComposeModifier getModifier() {
      return this.modifier;
   }

   @Override
   public void setModifier(ComposeModifier modifier) {
      this.modifier = modifier;
   }

   @Override
   public EmittableComponent copy() {
      // The copy shares the ColorSet reference given to the constructor, not a duplicate.
      EmittableSwitch copy = new EmittableSwitch(this.colors);
      copy.modifier = this.modifier;
      copy.checked = this.checked;
      copy.title = this.title;
      copy.style = this.style;
      copy.maxLines = this.maxLines;
      return copy;
   }

   @Override
   public String toString() {
      // TypeRegistry.describe appends maxLines and the closing ')' to the builder.
      return TypeRegistry.describe(
         new StringBuilder("EmittableSwitch(").append(this.title).append(", modifier=").append(this.modifier)
            .append(", checked=").append(this.checked).append(", style=").append(this.style).append(", colors=").append(this.colors)
            .append(", maxLines="),
         this.maxLines,
         ')'
      );
   }
}
