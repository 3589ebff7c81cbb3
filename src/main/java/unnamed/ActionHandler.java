/*
 * Implements a single-argument Kotlin function whose behavior is picked by caseId. In most cases,
 * invoke casts its argument to a StyleBuilder and writes the stored string into it through
 * StyleProps setters, sometimes together with a fixed mode, kind, weight or level, and then
 * returns Unit. Case 10 instead treats the argument as a directory File and returns a Pair of that
 * directory and the canonical child path named by the string. Any throwable, including checked
 * ones from file access, leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import java.io.File;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionHandler implements Function1 {
    /**
     * Selects the branch that invoke runs. Values outside 0 to 21, including negatives, fall to
     * the default branch, which sets mode 1 and the label just as case 1 does.
     */
    public final int caseId;
    /**
     * The string each branch writes. It is set once in the constructor and read on every call, so
     * one instance always applies the same text.
     */
    public final String argument;

    public ActionHandler(String argument, int caseId) {
        this.caseId = caseId;
        this.argument = argument;

    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int i = this.caseId;
            String str = this.argument;
            switch (i) {
                case 0:
                    StyleProps.setLabel((StyleBuilder) obj, str);
                    break;
                case 1:
                    StyleBuilder styleBuilder = (StyleBuilder) obj;
                    StyleProps.setMode(styleBuilder, 1);
                    StyleProps.setLabel(styleBuilder, str);
                    break;
                case 2:
                    StyleProps.setText((StyleBuilder) obj, str);
                    break;
                case 3:
                    StyleBuilder styleBuilder2 = (StyleBuilder) obj;
                    StyleProps.setLabel(styleBuilder2, str);
                    StyleProps.setWeight(styleBuilder2, 0.0f);
                    break;
                case 4:
                    StyleBuilder styleBuilder3 = (StyleBuilder) obj;
                    // isBlank is true for an empty or whitespace-only string, so case 4 leaves the
                    // label untouched in that case. Case 16 writes the label under the same key
                    // with no such check.
                    if (!kotlin.text.StringsKt.isBlank(str)) {
                        PropertyKey[] propertyKeyArr = StyleProps.PROPERTIES;
                        styleBuilder3.put(StyleKeys.LABEL, str);
                    }
                    break;
                case 5:
                    StyleBuilder styleBuilder4 = (StyleBuilder) obj;
                    StyleProps.setMode(styleBuilder4, 0);
                    StyleProps.setText(styleBuilder4, str);
                    break;
                case 6:
                    StyleBuilder styleBuilder14 = (StyleBuilder) obj;
                    StyleProps.setSource(styleBuilder14, new StringSource(str));
                    StyleProps.setKind(styleBuilder14, 0);
                    break;
                case 7:
                    StyleBuilder styleBuilder5 = (StyleBuilder) obj;
                    StyleProps.setSource(styleBuilder5, new StringSource(str));
                    StyleProps.setKind(styleBuilder5, 0);
                    break;
                case 8:
                    StyleProps.setLabel((StyleBuilder) obj, str);
                    break;
                case 9:
                    StyleBuilder styleBuilder6 = (StyleBuilder) obj;
                    StyleProps.setMode(styleBuilder6, 0);
                    StyleProps.setText(styleBuilder6, str);
                    break;
                case 10:
                    File file = (File) obj;
                    // The string is resolved against file as its parent and then normalized. For
                    // example, a directory /data/app with the string ../x yields /data/x.
                    // getCanonicalFile can throw IOException, which reaches the caller undeclared
                    // through sneakyThrow.
                    File fileCanonicalFile = new File(file, str).getCanonicalFile();
                    // This is the only branch that returns something other than Unit, so callers
                    // using case 10 must expect a Pair of the base directory and the resolved
                    // file.
                    return new Pair(file, fileCanonicalFile);
                case 11:
                    StyleBuilder styleBuilder7 = (StyleBuilder) obj;
                    StyleProps.setText(styleBuilder7, str);
                    StyleProps.setKind(styleBuilder7, 5);
                    break;
                case 12:
                    StyleBuilder styleBuilder8 = (StyleBuilder) obj;
                    StyleProps.setText(styleBuilder8, str);
                    StyleProps.setKind(styleBuilder8, 5);
                    break;
                case 13:
                    StyleProps.setText((StyleBuilder) obj, str);
                    break;
                case 14:
                    StyleProps.setText((StyleBuilder) obj, str);
                    break;
                case 15:
                    StyleProps.setText((StyleBuilder) obj, str);
                    break;
                case 16:
                    StyleBuilder styleBuilder9 = (StyleBuilder) obj;
                    PropertyKey[] propertyKeyArr2 = StyleProps.PROPERTIES;
                    styleBuilder9.put(StyleKeys.LABEL, str);
                    break;
                case 17:
                    StyleBuilder styleBuilder10 = (StyleBuilder) obj;
                    StyleProps.setText(styleBuilder10, str);
                    IntStyleKey intStyleKey = StyleKeys.LEVEL;
                    PropertyKey propertyKey = StyleProps.PROPERTIES[29];
                    Integer num = 2;
                    // Case 17 stores the level 2 directly under the LEVEL key after setting the
                    // text, rather than going through a StyleProps setter.
                    styleBuilder10.put(intStyleKey, num);
                    break;
                case 18:
                    StyleBuilder styleBuilder11 = (StyleBuilder) obj;
                    StyleProps.setDefault(styleBuilder11);
                    StyleProps.setText(styleBuilder11, str);
                    break;
                case 19:
                    StyleBuilder styleBuilder12 = (StyleBuilder) obj;
                    StyleProps.setKind(styleBuilder12, 3);
                    StyleProps.setText(styleBuilder12, str);
                    break;
                case 20:
                    StyleProps.setText((StyleBuilder) obj, str);
                    break;
                case 21:
                    StyleProps.setText((StyleBuilder) obj, str);
                    break;
                default:
                    StyleBuilder styleBuilder13 = (StyleBuilder) obj;
                    StyleProps.setMode(styleBuilder13, 1);
                    StyleProps.setLabel(styleBuilder13, str);
                    break;
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // sneakyThrow never returns normally. This throw statement exists only so that the
            // language's reachability rules accept the catch block as ending the method.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast is never checked at runtime. The original throwable, checked
        // or not, is thrown as is, with no wrapping and no ClassCastException.
        throw (T) thrown;
    }
}
