// Stand-in for a float-to-float function (such as an easing curve).
package unnamed;

public interface FloatMapper {
    float map(float value);
}
