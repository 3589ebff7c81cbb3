package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ComposeModuleCallbackTest {
    @Test
    public void moduleCallbackEmitsItsElementUnlessSkipping() {
        EmittableSwitch element = new EmittableSwitch(new ColorSet());
        element.title = "Wi-Fi";
        EmittableScope scope = new EmittableScope() {
            public ComposeModifier getModifier() { return null; }
            public void setModifier(ComposeModifier modifier) { }
            public EmittableComponent copy() { return this; }
        };
        Composer c = new Composer();
        for (int pass = 0; pass < 3; pass++) {
            c.startGroup(1);
            new ModuleCallback(4, element).invoke(c, pass == 2 ? 1 : 6);
            new ModuleCallback(5, scope).invoke(c, pass == 2 ? 1 : 6);
            c.endRestartGroup();
            assertEquals(pass == 1 ? List.of(1) : Arrays.asList(1, 125, 125), c.groups);
            c.recompose();
        }
        assertEquals(2, c.nodes.size());
        assertNotSame(element, c.nodes.get(0));
        assertEquals(element.toString(), c.nodes.get(0).toString());
        assertSame(scope, c.nodes.get(1));
    }
}
