/*
 * Wires ChatActivity's views and click handlers to its layout in the Butterknife style. The
 * constructor looks up each required view by id, stores it in the activity's fields, and attaches
 * debounced click listeners that forward to activity methods. Views that carry a listener are also
 * held here so unbind can detach them. unbind is meant to run once: it clears the activity's view
 * fields, and a second call throws.
 */
package com.net.jiubao.chat.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.ruffian.library.widget.RTextView;

/**
 * 描述： com.net.jiubao.chat.ui.activity
 */

public class ChatActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and read and cleared first in unbind; a null value marks the bindings
     * as already released.
     */
    private ChatActivity target;

    /**
     * Each of these seven fields keeps a view that was given a click listener, so unbind can
     * remove that listener later.
     */
    private View editTextView;

    private View addBtView;

    private View photoTvView;

    private View chatVideoView;

    private View cameraTvView;

    private View sendView;

    private View faceView;

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's content view by the time this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        this.target = target;

        // Required lookups throw if the id is missing or the view has another type; the quoted
        // text names the field or method in that error.
        target.media = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'media'", LinearLayout.class);
        target.chat_media = Utils.findRequiredViewAsType(source, R.id.chat_media, "field 'chat_media'", LinearLayout.class);
        // Looked up once as a plain View so the same instance can be cast to EditText for the
        // field and also receive the click listener.
        View view = Utils.findRequiredView(source, R.id.chat_input_message, "field 'editText' and method 'hideMediaOrEmoji'");
        target.editText = Utils.castView(view, R.id.chat_input_message, "field 'editText'", EditText.class);
        editTextView = view;
        // Butterknife's debouncing listener ignores rapid repeat clicks, so a quick double tap
        // does not run hideMediaOrEmoji twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.hideMediaOrEmoji();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.chat_recycleView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.message_add, "field 'addBt' and method 'showMedia'");
        target.addBt = Utils.castView(view, R.id.message_add, "field 'addBt'", ImageView.class);
        addBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showMedia();
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_photo, "field 'photoTv' and method 'photo'");
        target.photoTv = Utils.castView(view, R.id.chat_photo, "field 'photoTv'", LinearLayout.class);
        photoTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.photo();
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_video, "field 'chat_video' and method 'video'");
        target.chat_video = Utils.castView(view, R.id.chat_video, "field 'chat_video'", LinearLayout.class);
        chatVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.video();
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_camera, "field 'cameraTv' and method 'camera'");
        target.cameraTv = Utils.castView(view, R.id.chat_camera, "field 'cameraTv'", LinearLayout.class);
        cameraTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.camera();
            }
        });
        view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'click'");
        target.send = Utils.castView(view, R.id.send, "field 'send'", RTextView.class);
        sendView = view;
        // send and face both call target.click with the clicked view, so click has to tell them
        // apart by that view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", LinearLayout.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.emoji_id, "field 'frameLayout'", FrameLayout.class);
        // face gets no activity field, only the shared click handler, so it is kept solely in
        // faceView for unbinding.
        view = Utils.findRequiredView(source, R.id.face, "method 'click'");
        faceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and clearing target before anything else makes a second unbind fail fast instead
        // of touching views that were already released.
        ChatActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls the activity's view references so the activity no longer holds the layout after
        // unbinding.
        target.media = null;
        target.chat_media = null;
        target.editText = null;
        target.recyclerView = null;
        target.addBt = null;
        target.photoTv = null;
        target.chat_video = null;
        target.cameraTv = null;
        target.send = null;
        target.inputLayout = null;
        target.frameLayout = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // still holds the activity as its target.
        editTextView.setOnClickListener(null);
        editTextView = null;
        addBtView.setOnClickListener(null);
        addBtView = null;
        photoTvView.setOnClickListener(null);
        photoTvView = null;
        chatVideoView.setOnClickListener(null);
        chatVideoView = null;
        cameraTvView.setOnClickListener(null);
        cameraTvView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        faceView.setOnClickListener(null);
        faceView = null;
    }
}
