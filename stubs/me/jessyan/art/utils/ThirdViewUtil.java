// Stand-in for MVPArt (me.jessyan:art:2.5.0, a modified fork), not served by the registry: binds
// a target to its views through the ButterKnife *_ViewBinding class of the target's class (or of
// the nearest superclass that has one), as ButterKnife.bind does (butterknife-runtime only ships
// the generated-code support, not the ButterKnife entry class).
package me.jessyan.art.utils;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;

import butterknife.Unbinder;

public final class ThirdViewUtil {
    private static final Map<Class<?>, Constructor<? extends Unbinder>> BINDINGS = new LinkedHashMap<>();

    private ThirdViewUtil() {
    }

    public static Unbinder bindTarget(Object target, Object source) {
        if (source instanceof Activity) {
            return bind(target, ((Activity) source).getWindow().getDecorView());
        } else if (source instanceof View) {
            return bind(target, (View) source);
        }
        return Unbinder.EMPTY;
    }

    private static Unbinder bind(Object target, View source) {
        Constructor<? extends Unbinder> constructor = findBindingConstructor(target.getClass());
        if (constructor == null) {
            return Unbinder.EMPTY;
        }
        try {
            return constructor.newInstance(target, source);
        } catch (IllegalAccessException | InstantiationException e) {
            throw new RuntimeException("Unable to invoke " + constructor, e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException("Unable to create binding instance.", cause);
        }
    }

    @SuppressWarnings("unchecked")
    private static synchronized Constructor<? extends Unbinder> findBindingConstructor(Class<?> cls) {
        if (BINDINGS.containsKey(cls)) {
            return BINDINGS.get(cls);
        }
        String clsName = cls.getName();
        Constructor<? extends Unbinder> constructor = null;
        if (!clsName.startsWith("android.") && !clsName.startsWith("java.") && !clsName.startsWith("androidx.")) {
            try {
                Class<?> bindingClass = cls.getClassLoader().loadClass(clsName + "_ViewBinding");
                constructor = (Constructor<? extends Unbinder>) bindingClass.getConstructor(cls, View.class);
            } catch (ClassNotFoundException e) {
                constructor = findBindingConstructor(cls.getSuperclass());
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Unable to find binding constructor for " + clsName, e);
            }
        }
        BINDINGS.put(cls, constructor);
        return constructor;
    }
}
