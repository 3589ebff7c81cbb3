package unnamed;

import com.facebook.react.devsupport.LogBoxModule;

/**
 * Runs one of three LogBoxModule static actions on the stored module, chosen by classId. 0 calls
 * b, 1 calls a, and any other value calls c.
 */
public final class LogBoxAction implements Runnable {
   public final int classId;
   public final LogBoxModule module;

   public LogBoxAction(LogBoxModule module, int classId) {
      this.classId = classId;
      this.module = module;
   }

   @Override
   public final void run() {
      switch (this.classId) {
         case 0:
            LogBoxModule.hide(this.module);
            break;
         case 1:
            LogBoxModule.show(this.module);
            break;
         default:
            LogBoxModule.destroy(this.module);
      }

   }
}
