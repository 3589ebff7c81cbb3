// Stand-in for Glance's GlanceModifier.
package unnamed;

public interface ComposeModifier {
}
