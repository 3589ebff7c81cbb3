// Stand-in for CameraX's SurfaceOutput: a surface an event refers to.
package unnamed;

public interface SurfaceOutput {
}
