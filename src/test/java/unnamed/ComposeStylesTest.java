package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

public class ComposeStylesTest {
    static final StyleColors COLORS = new StyleColors(1, 2, 3, 4, 5);

    static List<?> element(Object node, int index) {
        List<Object> elements = ((ContextValue) ((LayoutNode) node).modifier).elements;
        return (List<?>) elements.get(index < 0 ? elements.size() + index : index);
    }

    @Test
    public void styledBoxCreatesItsColumnOnceSkipsWhenUnchangedAndRerunsWhenForced() {
        Composer c = new Composer();
        List<Object> ran = new ArrayList<>();
        ContentSlot content = (scope, composer, changed) -> ran.add(changed);
        ComposeStyles.StyledBox(COLORS, ScopeProvider.empty, content, c, 0);
        LayoutNode column = (LayoutNode) c.nodes.get(0);
        assertEquals(new ColumnMeasurePolicy(Arrangements.top, Alignments.start), column.measurePolicy);
        assertEquals(Arrays.asList("background", 1L, RectangleShapes.rectangle), element(column, 1));
        assertEquals(Arrays.asList(-527864079, 125), c.groups);
        // content's "changed" bits (256) arrive in its second slot as 32, with the scope slot 6.
        assertEquals(List.of(38), ran);
        RecomposeScope scope = c.scopes.get(0);

        c.recompose();
        ComposeStyles.StyledBox(COLORS, ScopeProvider.empty, content, c, 0);
        assertEquals(1, ran.size());
        assertEquals(List.of(-527864079), c.groups);

        c.recompose();
        ComposeStyles.StyledBox(new StyleColors(9, 2, 3, 4, 5), ScopeProvider.empty, content, c, 0);
        assertEquals(List.of(38, 22), ran);
        assertEquals(1, c.nodes.size());
        assertEquals(9L, element(column, 1).get(1));

        c.recompose();
        scope.block.invoke(c, 0);
        assertEquals(3, ran.size());
    }

    @Test
    public void styledBoxWithContentFillsDefaultsAndHandsContentTheColumnScope() {
        Composer c = new Composer();
        List<Object> got = new ArrayList<>();
        kotlin.jvm.functions.Function1<Object, Object> content = scope -> got.add(scope);
        ComposeStyles.StyledBoxWithContent(null, null, content, c, 0, 3);
        assertEquals(List.of(ColumnScopeImpl.instance), got);
        assertEquals(ColorValue.defaultBackground, element(c.nodes.get(0), 1).get(1));
        assertEquals(Arrays.asList(-625529233, -527864079, 125, -250345048), c.groups);
        assertEquals(ColorValue.withAlpha(ColorValue.defaultContent, 0.38F), ComposeStyles.defaultColors.uncheckedContent);

        c.recompose();
        ComposeStyles.StyledBoxWithContent(null, null, content, c, 0, 3);
        assertEquals(1, got.size());
        assertEquals(List.of(-625529233), c.groups);
    }

    @Test
    public void labeledToggleTintsIconAndTextByEnabledAndRebuildsItsAction() {
        Composer c = new Composer();
        List<ColorValue> tints = new ArrayList<>();
        Icon icon = (tint, composer, changed) -> tints.add(tint);
        int[] clicks = {0};
        Producer onClick = () -> ++clicks[0];
        ComposeStyles.LabeledToggle("Wi-Fi", true, COLORS, ScopeProvider.empty, icon, onClick, c, 0);
        LayoutNode row = (LayoutNode) c.nodes.get(0);
        assertEquals(2, row.children.size());
        assertEquals(List.of(new ColorValue(2)), tints);
        assertEquals(Arrays.asList("text", "Wi-Fi", 3L), element(row.children.get(1), 0).subList(0, 3));
        Producer action = (Producer) element(row, 0).get(3);
        assertEquals(false, action.invoke());
        assertEquals(1, clicks[0]);

        c.recompose();
        ComposeStyles.LabeledToggle("Wi-Fi", true, COLORS, ScopeProvider.empty, icon, onClick, c, 0);
        assertEquals(1, tints.size());

        c.recompose();
        ComposeStyles.LabeledToggle("Wi-Fi", false, COLORS, ScopeProvider.empty, icon, onClick, c, 0);
        assertEquals(Arrays.asList(new ColorValue(2), new ColorValue(4)), tints);
        assertEquals(5L, element(row.children.get(1), 0).get(2));
        assertSame(row, c.nodes.get(0));
        assertEquals(true, ((Producer) element(row, 0).get(3)).invoke());
    }
}
