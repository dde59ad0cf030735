/*
 * Immutable pairing of a wf0 state with an ActivityComponentBuilder, both set once at
 * construction.
 */
package unnamed;

public final class ScreenState {
   public final wf0 state;
   public final com.belrorex.miexpenses.application.screen.common.ActivityComponentBuilder screen;

   public ScreenState(wf0 state, com.belrorex.miexpenses.application.screen.common.ActivityComponentBuilder screen) {
      super();
      this.state = state;
      this.screen = screen;
   }
}
