// Stand-in for Expo's legacy NativeModulesProxy: calls a method of a registered legacy module by name, with the arguments and the promise last.
package expo.modules.adapters.react;

import com.facebook.react.bridge.ReadableArray;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import unnamed.PromiseCallback;

public class NativeModulesProxy {
    private final Map<String, Object> modules;

    public NativeModulesProxy(Map<String, Object> modules) {
        this.modules = modules;
    }

    public void callMethod(String moduleName, String methodName, ReadableArray args, PromiseCallback promise) throws ReflectiveOperationException {
        Object module = modules.get(moduleName);
        ArrayList<Object> values = args.toArrayList();
        values.add(promise);
        for (Method method : module != null ? module.getClass().getMethods() : new Method[0]) {
            if (method.getName().equals(methodName) && method.getParameterCount() == values.size()) {
                method.invoke(module, values.toArray());
                return;
            }
        }
        promise.reject("E_NO_METHOD", "No method " + moduleName + "." + methodName, null);
    }
}
