// Stand-in for Firebase's @Protobuf annotation type: the key a field's proto tag is stored under.
package unnamed;

public interface ProtoTag {
}
