// Stand-in for CameraX's SurfaceOutput under its obfuscated name: a surface an event refers to.
package unnamed;

public interface u1a {
}
