// Stand-in for Compose's composer: keeps remembered slots across passes, records the groups and nodes it is told to open, and lets a pass skip a group whose inputs did not change.
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

public class Composer implements ComposerImpl, GroupComposer {
    public final ArrayList<Object> slots = new ArrayList<>();
    /** Keys of the groups opened in the current pass, in order. */
    public final ArrayList<Integer> groups = new ArrayList<>();
    /** Nodes attached at the top level; nested nodes sit in their parent's children. */
    public final ArrayList<Object> nodes = new ArrayList<>();
    public final ArrayList<Object> openNodes = new ArrayList<>();
    private final ArrayList<int[]> openGroups = new ArrayList<>();
    private final CompositionLocalMap locals = new CompositionLocalMap();
    public boolean inserting = true;
    public long compositionId;
    private int slot;

    /** Starts another pass over the same slots: nothing new is inserted and unchanged groups skip. */
    public void recompose() {
        slot = 0;
        inserting = false;
        groups.clear();
    }

    public Object rememberedValue() {
        if (slot == slots.size()) slots.add(EmptyMarker.EMPTY);
        return slots.get(slot++);
    }

    public void updateRememberedValue(Object value) {
        slots.set(slot - 1, value);
    }

    public boolean changed(Object value) {
        if (Objects.equals(rememberedValue(), value)) return false;
        updateRememberedValue(value);
        return true;
    }

    public boolean changedInstance(Object value) {
        if (rememberedValue() == value) return false;
        updateRememberedValue(value);
        return true;
    }

    public boolean skipping() {
        return !inserting;
    }

    public boolean shouldExecute(int force, boolean parametersChanged) {
        return force != 0 || parametersChanged || !skipping();
    }

    /** A group keeps {key, end slot} in its first slot, so a later pass can jump over it. */
    public void startGroup(int key) {
        Object record = rememberedValue();
        if (record == EmptyMarker.EMPTY) updateRememberedValue(record = new int[]{key, slot});
        openGroups.add((int[]) record);
        groups.add(key);
        compositionId = Long.rotateLeft(compositionId, 3) ^ key;
    }

    public void startReplaceableGroup(int key) {
        startGroup(key);
    }

    private void endGroup() {
        int[] record = openGroups.remove(openGroups.size() - 1);
        record[1] = slot;
        compositionId = Long.rotateRight(compositionId ^ record[0], 3);
    }

    public void skipToGroupEnd() {
        slot = openGroups.get(openGroups.size() - 1)[1];
    }

    public RecomposeScope endRestartGroup() {
        endGroup();
        return new RecomposeScope();
    }

    public void startNode() {
        startGroup(125);
    }

    /** Makes the node and keeps it in a slot; Updater.commit attaches it to its parent. */
    public void createNode(Function0 factory) {
        rememberedValue();
        Object node = factory.invoke();
        updateRememberedValue(node);
        openNodes.add(node);
    }

    public void useNode() {
        openNodes.add(rememberedValue());
    }

    /** Ends the current node when node is true; either way ends the group that is open. */
    public void endNode(boolean node) {
        if (node) openNodes.remove(openNodes.size() - 1);
        endGroup();
    }

    public CompositionLocalMap localMap() {
        return locals;
    }

    // The names the other composer views use for the same steps.
    public boolean shouldRun(int force, boolean parametersChanged) { return shouldExecute(force, parametersChanged); }
    public boolean shouldRecompose(int force, boolean parametersChanged) { return shouldExecute(force, parametersChanged); }
    public void skipRest() { skipToGroupEnd(); }
    public void skipCurrentGroup() { skipToGroupEnd(); }
    public boolean hasChanged(Object value) { return changed(value); }
    public Object nextSlot() { return rememberedValue(); }
    public void storeSlot(Object value) { updateRememberedValue(value); }
    public void updateRemembered(Object value) { updateRememberedValue(value); }
}
