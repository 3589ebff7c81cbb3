/*
 * Gives index-based read and write access to the modifiers list of DockedSearchBarProps, which is
 * index 0 and the only property listed. It also publishes a RecordDescriptor that names that
 * property, types it as a list of maps to Dynamic values and links it to this accessor. Any other
 * index is reported to ErrorLog.fail with the index as text.
 */
package unnamed;

import com.facebook.react.bridge.Dynamic;

import expo.modules.ui.DockedSearchBarProps;

import java.util.List;
import java.util.Map;

public final class DockedSearchBarPropsAccessor implements PropertyAccessor {

	@Override
	public final Object __pika$PropertyGet(Object target, int index) {
		switch (index) {
			case 0:
				DockedSearchBarProps receiver = (DockedSearchBarProps) target;
				return receiver.getModifiers();
			default:
				// If ErrorLog.fail returns, an unknown index reads as null.
				ErrorLog.fail(String.valueOf(index));
				return null;
		}
	}

	@Override
	public final void __pika$PropertySet(Object target, int index, Object value) {
		switch (index) {
			case 0:
				DockedSearchBarProps receiver = (DockedSearchBarProps) target;
				// getClass() throws NullPointerException on a null value, so null is never stored;
				// the cast that follows requires a List.
				value.getClass();
				receiver.modifiers = (List) value;
				break;
			default:
				ErrorLog.fail(String.valueOf(index));
				break;
		}
	}

	public static final RecordDescriptor descriptor;

	static {
		DockedSearchBarPropsAccessor accessor = new DockedSearchBarPropsAccessor();
		PropertyDescriptor[] properties = new PropertyDescriptor[1];
		TypeMetadata[] supertypes = new TypeMetadata[1];
		supertypes[0] = new TypeMetadata(ComponentBase.class, false, kotlin.collections.MapsKt.emptyMap(), 28);
		// List<Map<?, Dynamic>>
		ClassType dynamicType = TypeFactory.classType(Dynamic.class, false, null);
		ParameterizedType modifiersType = TypeFactory.parameterized(List.class, false, kotlin.collections.CollectionsKt.listOf(new TypeArgument[]{TypeFactory.parameterized(Map.class, false, kotlin.collections.CollectionsKt.listOf(new TypeArgument[]{TypeFactory.star, dynamicType}))}));
		properties[0] = new PropertyDescriptor("modifiers", Annotations.none, modifiersType, 0, accessor);
		Slot[] slots = {new Slot(26), new Slot(26), new Slot(26), new Slot(26), new Slot(26)};
		descriptor = new RecordDescriptor(DockedSearchBarProps.class, supertypes, properties, slots);
	}
}
