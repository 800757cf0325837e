// Stand-in for the RongCloud IM SDK client: discussions live in memory in this process (there is no IM server).
// The creator of a new discussion is currentUserId (the SDK learns it on connect; nothing connects here, so whoever
// logs the user in may set it). Every callback is posted on the main thread.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Discussion;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    /** The connected user's id: creator of the discussions made here and the one who quits. */
    public static String currentUserId;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Discussion> discussions = new LinkedHashMap<>();
    private int nextId = 1;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Succeeds with no connection at all. If currentUserId is null, the discussion has a null
     * creator and only the listed members. The SDK instead needs a connected client before
     * discussion calls work.
     */
    public void createDiscussion(String name, List<String> userIdList, final CreateDiscussionCallback callback) {
        List<String> members = new ArrayList<>();
        if (currentUserId != null) {
            members.add(currentUserId);
        }
        for (String id : userIdList) {
            if (!members.contains(id)) {
                members.add(id);
            }
        }
        final String id;
        synchronized (discussions) {
            id = "discussion-" + nextId++;
            discussions.put(id, new Discussion(id, name, currentUserId, members));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(id);
            }
        });
    }

    public void getDiscussion(String discussionId, final ResultCallback<Discussion> callback) {
        final Discussion d = find(discussionId);
        if (d == null) {
            error(callback, ErrorCode.NOT_IN_DISCUSSION);
            return;
        }
        final Discussion copy = new Discussion(d.getId(), d.getName(), d.getCreatorId(), d.getMemberIdList());
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(copy);
            }
        });
    }

    public void addMemberToDiscussion(String discussionId, List<String> userIdList, OperationCallback callback) {
        Discussion d = find(discussionId);
        if (d == null) {
            error(callback, ErrorCode.NOT_IN_DISCUSSION);
            return;
        }
        List<String> members = new ArrayList<>(d.getMemberIdList());
        for (String id : userIdList) {
            if (!members.contains(id)) {
                members.add(id);
            }
        }
        put(new Discussion(d.getId(), d.getName(), d.getCreatorId(), members), callback);
    }

    public void removeMemberFromDiscussion(String discussionId, String userId, OperationCallback callback) {
        Discussion d = find(discussionId);
        if (d == null) {
            error(callback, ErrorCode.NOT_IN_DISCUSSION);
            return;
        }
        List<String> members = new ArrayList<>(d.getMemberIdList());
        members.remove(userId);
        put(new Discussion(d.getId(), d.getName(), d.getCreatorId(), members), callback);
    }

    public void quitDiscussion(String discussionId, OperationCallback callback) {
        removeMemberFromDiscussion(discussionId, currentUserId, callback);
    }

    public void setDiscussionName(String discussionId, String name, OperationCallback callback) {
        Discussion d = find(discussionId);
        if (d == null) {
            error(callback, ErrorCode.NOT_IN_DISCUSSION);
            return;
        }
        put(new Discussion(d.getId(), name, d.getCreatorId(), d.getMemberIdList()), callback);
    }

    private Discussion find(String discussionId) {
        synchronized (discussions) {
            return discussionId == null ? null : discussions.get(discussionId);
        }
    }

    private void put(Discussion d, final OperationCallback callback) {
        synchronized (discussions) {
            discussions.put(d.getId(), d);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    private void error(final Callback callback, final ErrorCode code) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code);
            }
        });
    }

    /**
     * Only this one code exists here, unlike the SDK's ErrorCode enum, which has many; every
     * failure in this stub is this one.
     */
    public enum ErrorCode {
        NOT_IN_DISCUSSION
    }

    interface Callback {
        void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback implements Callback {
        public abstract void onSuccess();
    }

    public abstract static class ResultCallback<T> implements Callback {
        public abstract void onSuccess(T t);
    }

    public abstract static class CreateDiscussionCallback implements Callback {
        public abstract void onSuccess(String discussionId);
    }
}
