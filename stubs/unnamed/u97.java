// Stand-in for an obfuscated library alpha value.
package unnamed;

public final class u97 {
}
