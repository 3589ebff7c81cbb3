// Stand-in for the output a generated encoder writes to; the encoders here only cast to it.
package unnamed;

public interface WriteContext {
}
