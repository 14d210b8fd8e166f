/*
 * Supplies `CommonInitializer` instances through the `javax.inject` Provider interface and holds
 * one shared factory. Both `get` and `createInitializer` build a new initializer on each call,
 * which reruns every bridge registration.
 */
package belmevo.app.ui.flutter.common;

import javax.inject.Provider;

public final class CommonInitializerFactory implements Provider {

    /**
     * The holder class is initialized on the first `getInstance` call, so the single factory is
     * created only then.
     */
    private static final class InstanceHolder {
        private static final CommonInitializerFactory INSTANCE = new CommonInitializerFactory();
    }

    public static CommonInitializerFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static CommonInitializer createInitializer() {
        return new CommonInitializer();
    }

    @Override
    public CommonInitializer get() {
        return createInitializer();
    }

}
