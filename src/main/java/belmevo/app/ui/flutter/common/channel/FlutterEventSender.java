/*
 * Pushes native events to Flutter over an event channel that uses the JSON method codec. register
 * makes this object the channel's stream handler, and the sink Flutter hands over when it starts
 * listening is kept for send. An event sent before any listener exists is logged and dropped.
 */
package belmevo.app.ui.flutter.common.channel;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.JSONMethodCodec;

import java.util.Map;

import belmevo.app.fundamental.analytics.Logger;

/**
 * Native-to-Flutter stream on "com.belmevo.app.nativeToFlutter"; each event is a one-entry map of
 * eventName to data.
 */
public class FlutterEventSender implements EventChannel.StreamHandler {
    private EventChannel.EventSink eventSink;

    public void send(String eventName, Map<String, ?> data) {
        if (eventSink == null) {
            Logger.log("FlutterChannelInvoker", "eventSink is null");
            return;
        }
        eventSink.success(MapHelper.of(eventName, data));
    }

    public void register(BinaryMessenger messenger) {
        EventChannel eventChannel = new EventChannel(messenger, "com.belmevo.app.nativeToFlutter", JSONMethodCodec.INSTANCE);
        eventChannel.setStreamHandler(this);
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        // Replaces any earlier sink, so only the latest listener gets later events.
        this.eventSink = events;
    }

    @Override
    public void onCancel(Object arguments) {
    }
}
