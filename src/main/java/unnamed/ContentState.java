/*
 * Exposes enabled, visible and loading flags and the settings, on top of BaseState.
 */
package unnamed;

public interface ContentState extends BaseState {
   boolean isEnabled();

   Settings getSettings();

   boolean isVisible();

   boolean isLoading();
}
