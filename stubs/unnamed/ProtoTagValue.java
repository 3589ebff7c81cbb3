// Stand-in for Firebase's AtProtobuf value: a field's proto tag number.
package unnamed;

public record ProtoTagValue(int tag) implements ProtoTag {
}
