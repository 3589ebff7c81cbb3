/*
 * Builds three composable UI pieces on a Compose composer: a shadowed, scrolling column; a wrapper
 * that fills in a default modifier and colors before delegating to that column; and a toggle row
 * with an optional icon and a text label. Each function packs per-parameter change flags into
 * $dirty and runs its body when shouldExecute agrees; otherwise it skips to the group end. Layout
 * nodes are created on first insertion or reused, then given a measure policy, locals, a key hash
 * and a modifier. Each function ends by giving the restart scope a block that can call it again
 * with the same arguments.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import kotlin.jvm.functions.Function1;

public abstract class ComposeStyles {

	/**
	 * Scrollable column with a shadow and the background color of the given colors.
	 */
	public static final void StyledBox(final StyleColors colors, final ContextValue modifier, final ContentSlot content, final ComposerBase $composer, final int $changed) {
		Composer $composer2 = (Composer) $composer;
		$composer2.startGroup(-527864079);
		int $dirty = $changed;
		// $changed gives each parameter a slot: colors uses values 2/4 (mask 6), modifier 16/32
		// (mask 48) and content 128/256 (mask 384). A slot left at zero means the caller did not
		// decide, so the composer compares the argument and writes its "changed" or "same" value
		// into $dirty.
		if (($changed & 6) == 0) {
			$dirty |= $composer2.changed(colors) ? 4 : 2;
		}
		if (($changed & 48) == 0) {
			$dirty |= $composer2.changed(modifier) ? 32 : 16;
		}
		if (($changed & 384) == 0) {
			$dirty |= $composer2.changedInstance(content) ? 256 : 128;
		}
		// ($dirty & 147) equals 146 only when bit 0 is clear and every slot holds its "same" value
		// (2, 16, 128); any changed argument, such as colors writing 4, makes the comparison true.
		if ($composer2.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
			VerticalAlignment alignment = StyleDefaults.verticalAlignment;
			// Modifier order matters: shadow and background sit outside the padding and scroll, so
			// the background also covers the vertical padding, and the column takes the maximum
			// intrinsic width of its children.
			ContextValue modifier2 = ShadowModifiers.shadow(modifier, 3.0F, RoundedShapes.rounded(4.0F), 28);
			ContextValue modifier3 = BackgroundModifiers.background(modifier2, colors.background, RectangleShapes.rectangle);
			ContextValue modifier4 = PaddingModifiers.padding(IntrinsicModifiers.width(modifier3, IntrinsicSizeMode.Max), 0.0F, StyleDefaults.verticalPadding, 1);
			ContextValue modifier5 = ScrollModifiers.verticalScroll(modifier4, ScrollModifiers.rememberScrollState($composer2), true);
			// Moves content's slot up three places; with content changed, 256 << 3 = 2048, and at
			// the invoke below 2048 >> 6 & 112 = 32, so the lambda receives 32 | 6 = 38.
			int i = $dirty << 3 & 7168;
			ColumnMeasurePolicy policy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, Alignments.start, $composer2, 0);
			int compositeKeyHash = Long.hashCode($composer2.compositionId);
			CompositionLocalMap localMap = $composer2.localMap();
			ContextValue resolvedModifier = ModifierUtils.materialize($composer2, modifier5);
			ScopeState.instance.getClass();
			$composer2.startNode();
			// On first composition a new LayoutNode is created; on recomposition the node already
			// at this position is reused and its properties are set again.
			if ($composer2.inserting) {
				$composer2.createNode(LayoutNode.Constructor);
			} else {
				$composer2.useNode();
			}
			Updater.set($composer2, policy, DeleteHelper.setMeasurePolicy);
			Updater.set($composer2, localMap, DeleteHelper.setLocalMap);
			Updater.set($composer2, compositeKeyHash, DeleteHelper.setCompositeKeyHash);
			Updater.commit($composer2);
			Updater.set($composer2, resolvedModifier, DeleteHelper.setModifier);
			// Content runs between startNode and endNode, so whatever it emits becomes a child of
			// the column node.
			content.invoke(ColumnScopeImpl.instance, $composer2, Integer.valueOf(i >> 6 & 112 | 6));
			$composer2.endNode(true);
		} else {
			$composer2.skipToGroupEnd();
		}
		RecomposeScope endRestartGroup = $composer2.endRestartGroup();
		// The block keeps the arguments and the caller's original $changed rather than $dirty.
		if (endRestartGroup != null) {
			endRestartGroup.block = new ScopeUpdate($changed, 13, colors, modifier, content);
		}
		return;
	}

	/**
	 * Bit 1 of $default marks modifier as omitted and bit 2 marks colors; omitted values become
	 * ScopeProvider.empty and defaultColors, then content is wrapped together with colors in a
	 * remembered composable lambda and passed to StyledBox.
	 */
	public static final void StyledBoxWithContent(ContextValue modifier, StyleColors colors, final Function1 content, final ComposerBase $composer, final int $changed, final int $default) {
		Composer $composer2 = (Composer) $composer;
		$composer2.startGroup(-625529233);
		int modifierDefault = $default & 1;
		int $dirty;
		if (modifierDefault != 0) {
			// A default modifier gets 6 in its slot, so no comparison is made for it.
			$dirty = $changed | 6;
		} else {
			$dirty = ($composer2.changed(modifier) ? 4 : 2) | $changed;
		}
		int colorsDefault = $default & 2;
		// Omitted colors get 48 the same way, but content has no caller-decided check here and is
		// compared on every call.
		$dirty = (colorsDefault != 0 ? $dirty | 48 : $dirty | ($composer2.changed(colors) ? 32 : 16)) | ($composer2.changedInstance(content) ? 256 : 128);
		if ($composer2.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
			if (modifierDefault != 0) {
				modifier = ScopeProvider.empty;
			}
			if (colorsDefault != 0) {
				colors = ComposeStyles.defaultColors;
			}
			// Remaps the slots to StyledBox's parameter order: modifier (2/4) shifts left to
			// 16/32, colors (16/32) shifts right to 2/4, and content gets 384, so StyledBox skips
			// comparing the remembered lambda and counts it as unchanged.
			ComposeStyles.StyledBox(colors, modifier, ComposableLambda.rememberComposableLambda(-250345048, new ContentLambda(3, content, colors), $composer2), $composer2, $dirty << 3 & 112 | ($dirty >> 3 & 14 | 384));
		} else {
			$composer2.skipToGroupEnd();
		}
		RecomposeScope scope = $composer2.endRestartGroup();
		if (scope != null) {
			scope.block = new ScopeUpdate(modifier, colors, content, $changed, $default);
		}
		return;
	}

	/**
	 * Draws a toggleable row that holds an optional icon in a padded box followed by the label.
	 * When enabled is true the icon and text use the checked colors; otherwise they use the
	 * unchecked ones. The row toggles through a remembered ToggleAction.
	 */
	public static final void LabeledToggle(final String text, final boolean enabled, final StyleColors colors, final ContextValue modifier, final Icon icon, final Producer onClick, final ComposerBase $composer, final int $changed) {
		Composer $composer2 = (Composer) $composer;
		int $dirty = $changed;
		$composer2.startGroup(-2001167027);
		// The six slots are text 2/4, enabled 16/32, colors 128/256, modifier 1024/2048, icon
		// 8192/16384 and onClick 65536/131072; the "same" values sum to 74898, and 74899 adds bit
		// 0.
		if (($changed & 6) == 0) {
			$dirty |= $composer2.changed(text) ? 4 : 2;
		}
		if (($changed & 48) == 0) {
			$dirty |= $composer2.changed(enabled) ? 32 : 16;
		}
		if (($changed & 384) == 0) {
			$dirty |= $composer2.changed(colors) ? 256 : 128;
		}
		if (($changed & 3072) == 0) {
			$dirty |= $composer2.changed(modifier) ? 2048 : 1024;
		}
		if (($changed & 24576) == 0) {
			$dirty |= $composer2.changedInstance(icon) ? 16384 : 8192;
		}
		if (($changed & 196608) == 0) {
			$dirty |= $composer2.changedInstance(onClick) ? 131072 : 65536;
		}
		if ($composer2.shouldExecute($dirty & 1, ($dirty & 74899) != 74898)) {
			VerticalAlignment alignment = StyleDefaults.verticalAlignment;
			float padding = StyleDefaults.horizontalPadding;
			// The same horizontalPadding value serves as the spacing between children here and as
			// the row padding below.
			SpacedArrangement arrangement = new SpacedArrangement(padding, true, new AlignmentFunction(14));
			// The remembered click action is rebuilt when the enabled flag or the callback changed
			int invalid = (($dirty & 112) == 32 ? 1 : 0) | (($dirty & 458752) == 131072 ? 1 : 0);
			// A stored value equal to ComposerSentinel.empty means nothing has been remembered
			// yet, so the action is created then as well; otherwise the same ToggleAction instance
			// is kept across recompositions.
			Object toggleAction = $composer2.rememberedValue();
			if (invalid != 0 || toggleAction == ComposerSentinel.empty) {
				toggleAction = new ToggleAction(enabled, onClick, 2);
				$composer2.updateRememberedValue(toggleAction);
			}
			ContextValue toggleModifier = ToggleableModifier.toggleable(modifier, enabled, text, (Producer) toggleAction, 12);
			ContextValue filled = androidx.compose.foundation.layout.b.e(toggleModifier, 1.0F);
			ContextValue sized = androidx.compose.foundation.layout.b.r(filled, 112.0F, 48.0F, 280.0F, 48.0F);
			ContextValue resolvedModifier = PaddingModifiers.padding(sized, padding, 0.0F, 2);
			RowMeasurePolicy measurePolicy = RowLayouts.rowMeasurePolicy(arrangement, alignment, $composer2, 54);
			int compositeKeyHash = Long.hashCode($composer2.compositionId);
			CompositionLocalMap localMap = $composer2.localMap();
			ContextValue materialized = ModifierUtils.materialize($composer2, resolvedModifier);
			ScopeState.instance.getClass();
			$composer2.startNode();
			if ($composer2.inserting) {
				$composer2.createNode(LayoutNode.Constructor);
			} else {
				$composer2.useNode();
			}
			Updater.set($composer2, measurePolicy, DeleteHelper.setMeasurePolicy);
			Updater.set($composer2, localMap, DeleteHelper.setLocalMap);
			Updater.set($composer2, compositeKeyHash, DeleteHelper.setCompositeKeyHash);
			Updater.commit($composer2);
			Updater.set($composer2, materialized, DeleteHelper.setModifier);
			// The two branches use different group keys, so switching between icon and no icon
			// replaces the group's contents instead of reusing them.
			if (icon == null) {
				$composer2.startReplaceableGroup(-1597947094);
				$composer2.endNode(false);
			} else {
				$composer2.startReplaceableGroup(-1597947093);
				float labelPadding = StyleDefaults.labelPadding;
				ContextValue outerModifier = androidx.compose.foundation.layout.b.m(ScopeProvider.empty, labelPadding, 0.0F, labelPadding, labelPadding, 2);
				LayoutMeasurePolicy boxMeasure = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false);
				int ckh = Long.hashCode($composer2.compositionId);
				CompositionLocalMap lm = $composer2.localMap();
				ContextValue mat = ModifierUtils.materialize($composer2, outerModifier);
				$composer2.startNode();
				if ($composer2.inserting) {
					$composer2.createNode(LayoutNode.Constructor);
				} else {
					$composer2.useNode();
				}
				Updater.set($composer2, boxMeasure, DeleteHelper.setMeasurePolicy);
				Updater.set($composer2, lm, DeleteHelper.setLocalMap);
				IntSetter.set(ckh, $composer2, DeleteHelper.setCompositeKeyHash, $composer2);
				Updater.set($composer2, mat, DeleteHelper.setModifier);
				// The icon is tinted with checkedIcon when enabled is true and with uncheckedIcon
				// otherwise.
				long iconColor = enabled ? colors.checkedIcon : colors.uncheckedIcon;
				icon.draw(new ColorValue(iconColor), $composer2, 0);
				$composer2.endNode(true);
				$composer2.endNode(false);
			}
			long textColor = enabled ? colors.checkedContent : colors.uncheckedContent;
			int textAlign = StyleDefaults.textAlignment;
			TextStyleData style = new TextStyleData(textColor, StyleDefaults.fontSize, StyleDefaults.fontWeight, null, null, StyleDefaults.letterSpacing, 0L, null, null, textAlign, 0, StyleDefaults.lineHeight, 0, 16613240);
			// Only text's own slot ($dirty & 14) is forwarded as its change flag.
			TextComponents.Text(text, new TextLayout(1.0F, true), style, 0, false, 1, 0, $composer2, $dirty & 14 | 1572864, 952);
			// Closes the row node opened before the icon branch.
			$composer2.endNode(true);
		} else {
			$composer2.skipToGroupEnd();
		}
		RecomposeScope scope = $composer2.endRestartGroup();
		if (scope != null) {
			scope.block = new LabeledToggleScopeUpdate(text, enabled, colors, modifier, icon, onClick, $changed);
		}
		return;
	}

	public static final StyleColors defaultColors;

	static {
		ThemeColors themeColors = ThemeDefaults.colors;
		long content;
		// The second and third arguments are both the full default content color, and the last two
		// are that same color at 0.38 alpha.
		defaultColors = new StyleColors(ColorValue.defaultBackground, content = ColorValue.defaultContent, content, ColorValue.withAlpha(content, 0.38F), ColorValue.withAlpha(content, 0.38F));
	}
}
