// Stand-in for Flutter's EventChannel (io.flutter.plugin.common); written from the app's callers. Dart's "listen"
// and "cancel" calls reach the stream handler; the sink sends each event to Dart as a success or error envelope.
package io.flutter.plugin.common;

public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private final JSONMethodCodec codec;

    public EventChannel(BinaryMessenger messenger, String name, JSONMethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setStreamHandler(final StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            MethodCall call = codec.decodeMethodCall(message);
            if ("listen".equals(call.method)) {
                // Unlike Flutter, a repeated listen here does not call onCancel(null) on the
                // earlier stream first, and this sink still sends events after a cancel.
                handler.onListen(call.arguments, new EventSink() {
                    @Override public void success(Object event) { messenger.send(name, codec.encodeSuccessEnvelope(event), null); }
                    @Override public void error(String code, String msg, Object details) { messenger.send(name, codec.encodeErrorEnvelope(code, msg, details), null); }
                });
                reply.reply(codec.encodeSuccessEnvelope(null));
            } else if ("cancel".equals(call.method)) {
                handler.onCancel(call.arguments);
                reply.reply(codec.encodeSuccessEnvelope(null));
            } else {
                reply.reply(null);
            }
        });
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    /**
     * Flutter's EventSink also has endOfStream, which this one lacks.
     */
    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);
    }
}
