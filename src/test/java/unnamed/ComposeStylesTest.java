/*
 * Each test composes once with a recording Composer, calls recompose, and composes again. It then
 * checks three things: the group keys entered in the latest pass (c.groups), the layout nodes
 * emitted (c.nodes), and the modifier elements stored on those nodes. The content and icon lambdas
 * record what they were called with. A pass that records only the outer group key and leaves those
 * records unchanged shows that the body was skipped.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ComposeStylesTest {
    /**
     * Five color ints in order; the assertions below read the first as the box background, the
     * second and fourth as enabled and disabled tints, and the fifth as text color.
     */
    static final StyleColors COLORS = new StyleColors(1, 2, 3, 4, 5);

    /**
     * Treats the node's modifier as a ContextValue and returns its element at the given index as a
     * list; a node or modifier of another type fails with ClassCastException.
     */
    static List<?> element(Object node, int index) {
        return (List<?>) ((ContextValue) ((LayoutNode) node).modifier).elements.get(index);
    }

    @Test
    public void styledBoxCreatesItsColumnOnceAndSkipsWhenUnchanged() {
        Composer c = new Composer();
        List<Object> ran = new ArrayList<>();
        ContentSlot content = (scope, composer, changed) -> ran.add(changed);
        ComposeStyles.StyledBox(COLORS, ScopeProvider.empty, content, c, 0);
        LayoutNode column = (LayoutNode) c.nodes.get(0);
        assertEquals(new ColumnMeasurePolicy(Arrangements.top, Alignments.start), column.measurePolicy);
        // The first pass enters the outer StyledBox group and the inner group 125 that builds the
        // column.
        assertEquals(Arrays.asList(-527864079, 125), c.groups);
        // content's "changed" bits (256) arrive in its second slot as 32, with the scope slot 6.
        assertEquals(List.of(38), ran);

        c.recompose();
        ComposeStyles.StyledBox(COLORS, ScopeProvider.empty, content, c, 0);
        // With the same colors and content, only the outer key is recorded and content does not
        // run again, as the unchanged ran list at the next check confirms.
        assertEquals(List.of(-527864079), c.groups);

        c.recompose();
        // Changing only the first color reruns the body: content runs with changed 22, and the
        // existing column is updated in place rather than replaced.
        ComposeStyles.StyledBox(new StyleColors(9, 2, 3, 4, 5), ScopeProvider.empty, content, c, 0);
        assertEquals(List.of(38, 22), ran);
        assertEquals(List.of(column), c.nodes);
        assertEquals(Arrays.asList("background", 9L, RectangleShapes.rectangle), element(column, 1));
    }

    @Test
    public void styledBoxWithContentFillsDefaultsAndHandsContentTheColumnScope() {
        Composer c = new Composer();
        List<Object> got = new ArrayList<>();
        kotlin.jvm.functions.Function1<Object, Object> content = scope -> got.add(scope);
        // The nulls with mask 3 leave the first two arguments to their defaults, so the background
        // element carries ColorValue.defaultBackground.
        ComposeStyles.StyledBoxWithContent(null, null, content, c, 0, 3);
        assertEquals(List.of(ColumnScopeImpl.instance), got);
        assertEquals(ColorValue.defaultBackground, element(c.nodes.get(0), 1).get(1));
        c.recompose();
        ComposeStyles.StyledBoxWithContent(null, null, content, c, 0, 3);
        // The same arguments again skip the body, leaving just the outer group key.
        assertEquals(List.of(-625529233), c.groups);
    }

    @Test
    public void labeledToggleTintsIconAndTextByEnabledAndRebuildsItsAction() {
        Composer c = new Composer();
        List<ColorValue> tints = new ArrayList<>();
        Icon icon = (tint, composer, changed) -> tints.add(tint);
        int[] clicks = {0};
        Producer onClick = () -> ++clicks[0];
        // The loop composes enabled, enabled, then disabled, recomposing after each, so the
        // repeated enabled pass is skipped and the icon is tinted twice: color 2, then color 4.
        for (boolean enabled : new boolean[]{true, true, false}) {
            ComposeStyles.LabeledToggle("Wi-Fi", enabled, COLORS, ScopeProvider.empty, icon, onClick, c, 0);
            c.recompose();
        }
        LayoutNode row = (LayoutNode) c.nodes.get(0);
        assertEquals(Arrays.asList(new ColorValue(2), new ColorValue(4)), tints);
        // The row's second child is the text node, whose first element holds the label and text
        // color 5.
        assertEquals(Arrays.asList("text", "Wi-Fi", 5L), element(row.children.get(1), 0).subList(0, 3));
        // The row's first element keeps its click action at position 3; invoking it runs onClick
        // once and yields true.
        assertEquals(true, ((Producer) element(row, 0).get(3)).invoke());
        assertEquals(1, clicks[0]);
    }
}
