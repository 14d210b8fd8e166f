// Stand-in for Flutter's BinaryMessenger (io.flutter.plugin.common); written from the app's callers. Messages are
// the JSON text that JSONMethodCodec writes, in place of the engine's byte buffers.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void send(String channel, String message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(String message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(String reply);
    }
}
