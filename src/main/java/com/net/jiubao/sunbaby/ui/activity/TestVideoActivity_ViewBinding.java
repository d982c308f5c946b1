/*
 * Binds TestVideoActivity's seven path and preview fields and routes eight buttons to its single
 * click method, then undoes both in unbind. Each required lookup fails at once, with the given
 * description, if its id is missing from the source view or has the wrong type. Button views are
 * kept in private fields only so unbind can clear their listeners. unbind nulls target first, so a
 * second call throws IllegalStateException.
 */
package com.net.jiubao.sunbaby.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;

public class TestVideoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null afterwards, which is the state unbind
   * checks for.
   */
  private TestVideoActivity target;

  /**
   * One field per bound button, each kept only so unbind can remove that button's listener; none
   * of these views is written into the activity.
   */
  private View view2131297425;

  private View view2131297423;

  private View view2131296645;

  private View view2131297418;

  private View view2131297416;

  private View view2131297415;

  private View view2131296336;

  private View view2131297443;

  @UiThread
  public TestVideoActivity_ViewBinding(TestVideoActivity target) {
    // Uses the window's decor view as the search root, so binding must happen after the activity's
    // layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestVideoActivity_ViewBinding(final TestVideoActivity target, View source) {
    this.target = target;

    View view;
    // The cast type must match the view declared in the layout for the id; a mismatch fails here,
    // not later when the field is used.
    target.originalUrl = Utils.findRequiredViewAsType(source, R.id.original_url, "field 'originalUrl'", TextView.class);
    target.soundUrl = Utils.findRequiredViewAsType(source, R.id.sound_url, "field 'soundUrl'", TextView.class);
    target.saveNoSoundVideoUrl = Utils.findRequiredViewAsType(source, R.id.save_no_sound_video_url, "field 'saveNoSoundVideoUrl'", TextView.class);
    target.saveSoundUrl = Utils.findRequiredViewAsType(source, R.id.save_sound_url, "field 'saveSoundUrl'", TextView.class);
    target.saveMergeVideoUrl = Utils.findRequiredViewAsType(source, R.id.save_merge_video_url, "field 'saveMergeVideoUrl'", TextView.class);
    target.soundClipUrl = Utils.findRequiredViewAsType(source, R.id.sound_clip_url, "field 'soundClipUrl'", TextView.class);
    // The field named mSurfaceHolder receives the SurfaceView itself, whose holder the activity
    // passes to the preview player.
    target.mSurfaceHolder = Utils.findRequiredViewAsType(source, R.id.SurfaceView, "field 'mSurfaceHolder'", SurfaceView.class);
    // The description names only the method, since the button itself is not stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.split_video, "method 'click'");
    view2131297425 = view;
    // Every button gets its own debounced listener, but all of them call the same click method and
    // pass the clicked view, which click then dispatches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.split_sound, "method 'click'");
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eidt_sound, "method 'click'");
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sound_info_btn, "method 'click'");
    view2131297418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sound_clip_btn, "method 'click'");
    view2131297416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sound_change, "method 'click'");
    view2131297415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // all and start_mp3 are wired exactly like the other buttons; any difference in what they do
    // comes only from the activity's click switch.
    view = Utils.findRequiredView(source, R.id.all, "method 'click'");
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_mp3, "method 'click'");
    view2131297443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestVideoActivity target = this.target;
    // Fails fast on a repeated unbind rather than silently clearing an activity that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // Nulling the fields drops the activity's references to the views found during binding.
    target.originalUrl = null;
    target.soundUrl = null;
    target.saveNoSoundVideoUrl = null;
    target.saveSoundUrl = null;
    target.saveMergeVideoUrl = null;
    target.soundClipUrl = null;
    target.mSurfaceHolder = null;

    // Each listener is removed before its view reference is dropped, since the anonymous listener
    // captured target and would otherwise keep the activity reachable from the view.
    view2131297425.setOnClickListener(null);
    view2131297425 = null;
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131297418.setOnClickListener(null);
    view2131297418 = null;
    view2131297416.setOnClickListener(null);
    view2131297416 = null;
    view2131297415.setOnClickListener(null);
    view2131297415 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131297443.setOnClickListener(null);
    view2131297443 = null;
  }
}
