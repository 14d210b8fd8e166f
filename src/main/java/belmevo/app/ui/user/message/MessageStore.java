package belmevo.app.ui.user.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.ApiResponse;
import belmevo.app.fundamental.NetworkCommunication.RequestQueueManager;
import belmevo.app.fundamental.Tools.scope.LifecycleScope;
import belmevo.app.api.user.UserApi;

/**
 * The message centre's messages (loaded from the server) and which of them were read (kept on the
 * device); the number of unread ones is kept in the unread counts under "UserCenter" (the Me tab's dot).
 */
public class MessageStore {
    public static final String UNREAD_KEY = "UserCenter";
    private static final String READ = "read";

    private final SharedPreferences preferences;
    private final UserApi userApi;
    private final RequestQueueManager queue;
    private final LifecycleScope unreadCounts;
    private List<Message> messages = new ArrayList<>();

    public MessageStore(Context context, UserApi userApi, RequestQueueManager queue, LifecycleScope unreadCounts) {
        preferences = context.getSharedPreferences("user_messages", Context.MODE_PRIVATE);
        this.userApi = userApi;
        this.queue = queue;
        this.unreadCounts = unreadCounts;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public Message find(String id) {
        for (Message message : messages) {
            if (message.id.equals(id)) {
                return message;
            }
        }
        return null;
    }

    /** Loads the messages; the listener hears the server's answer after the store has taken it. */
    public ApiRequest<List<Message>> load(final ApiRequest.ResponseListener<List<Message>> listener,
                                         com.android.volley.Response.ErrorListener errorListener) {
        ApiRequest<List<Message>> request = userApi.getMessages(new ApiRequest.ResponseListener<List<Message>>() {
            @Override
            public void onResponse(ApiResponse<List<Message>> response) {
                if (response.getCode() == 0 && response.getData() != null) {
                    messages = response.getData();
                    countUnread();
                }
                if (listener != null) {
                    listener.onResponse(response);
                }
            }
        }, errorListener);
        queue.add(request);
        return request;
    }

    /** Reloads the messages to bring the unread count up to date. */
    public void refresh() {
        load(null, error -> { });
    }

    public boolean isRead(String id) {
        return readIds().contains(id);
    }

    public void setRead(String id, boolean read) {
        Set<String> ids = readIds();
        if (read) {
            ids.add(id);
        } else {
            ids.remove(id);
        }
        preferences.edit().putStringSet(READ, ids).apply();
        countUnread();
    }

    public void markAllRead() {
        Set<String> ids = readIds();
        for (Message message : messages) {
            ids.add(message.id);
        }
        preferences.edit().putStringSet(READ, ids).apply();
        countUnread();
    }

    private Set<String> readIds() {
        return new HashSet<>(preferences.getStringSet(READ, new HashSet<String>()));
    }

    private void countUnread() {
        int unread = 0;
        for (Message message : messages) {
            if (!isRead(message.id)) {
                unread++;
            }
        }
        unreadCounts.set(UNREAD_KEY, unread);
    }
}
