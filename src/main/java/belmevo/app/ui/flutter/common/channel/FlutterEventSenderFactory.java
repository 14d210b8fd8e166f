/*
 * Supplies FlutterEventSender instances for injection: one shared factory is created lazily
 * through the holder class. Each get or newEventSender call builds a new sender that has no sink
 * until it is registered and Flutter listens.
 */
package belmevo.app.ui.flutter.common.channel;

import javax.inject.Provider;

/**
 * 创建下行消息通道
 */
public final class FlutterEventSenderFactory implements Provider<FlutterEventSender> {

    private static final class Holder{
        private static final FlutterEventSenderFactory INSTANCE = new FlutterEventSenderFactory();
    }

    public static FlutterEventSenderFactory getInstance(){
        return FlutterEventSenderFactory.Holder.INSTANCE;
    }

    public static FlutterEventSender newEventSender(){
        return new FlutterEventSender();
    }

    @Override
    public FlutterEventSender get() {
        return newEventSender();
    }
}
