/*
 * Emoji picker panel: a grid of every emoji from EmojiUtil plus delete and send buttons, each
 * forwarding to a single listener. The host must call setListener after creating the fragment.
 * Until then, and after the system recreates the fragment, taps do nothing, because the listener
 * is a plain field that is not restored.
 */
package com.net.jiubao.base.library.emoji;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.net.jiubao.R;

import java.util.List;

/**
 * 表情面板：点击表情、删除、发送
 */
public class FaceFragment extends Fragment {

    /**
     * Callbacks for the three user actions on the panel.
     */
    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);

        void sendEmoji();
    }

    private OnEmojiClickListener listener;

    /**
     * Sets an empty arguments bundle so getArguments() returns non-null.
     */
    public static FaceFragment Instance() {
        FaceFragment fragment = new FaceFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_fragment_face, container, false);
        GridView grid = view.findViewById(R.id.face_grid);
        // The grid reads the shared unmodifiable list, so positions follow the order of
        // EmojiUtil's table.
        final List<Emoji> emojis = EmojiUtil.getEmojiList();
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return emojis.size();
            }

            @Override
            public Object getItem(int position) {
                return emojis.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses convertView when one is given; the cast requires the root of
                // base_item_face to be a TextView.
                TextView tv = (TextView) (convertView != null ? convertView
                        : LayoutInflater.from(parent.getContext()).inflate(R.layout.base_item_face, parent, false));
                tv.setText(emojis.get(position).getUnicode());
                return tv;
            }
        });
        // Passes the Emoji at the tapped position on to the listener.
        grid.setOnItemClickListener((parent, v, position, id) -> {
            if (listener != null) {
                listener.onEmojiClick(emojis.get(position));
            }
        });
        view.findViewById(R.id.face_delete).setOnClickListener(v -> {
            if (listener != null) {
                listener.onEmojiDelete();
            }
        });
        view.findViewById(R.id.face_send).setOnClickListener(v -> {
            if (listener != null) {
                listener.sendEmoji();
            }
        });
        return view;
    }
}
