/*
 * A video player view that lays out, updates and routes input for the on-screen controls around a
 * media player built by createPlayer. Playback events from the parent class refresh the seek bar,
 * time text, track menus and overlay panels, then pass on to the optional callBack. Clicks reach
 * onClick, where eventEnable decides for some buttons whether the callback or the built-in
 * screen-state action runs. Option menus are built by OptionOnClickListener instances and placed
 * by addOption into the three custom layouts through showContainer. While the controller is shown,
 * a battery receiver and a repeating clock task keep the top bar current; hiding unregisters the
 * receiver and lets the clock task lapse.
 */
package com.alvotix.videoview;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvotix.player.IJKMediaPlayer;
import com.alvotix.player.MediaPlayer;
import com.alvotix.utils.MediaMeta;
import com.alvotix.utils.RS;
import com.alvotix.utils.Util;
import com.alvotix.videoview.base.EasyParent;
import com.alvotix.widget.AutoMarqueeTextView;
import com.alvotix.widget.AutoTextView;
import com.alvotix.widget.BanSeekBar;
import com.alvotix.widget.ShowContainer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The views that initViews looks up are not set until that method runs, so the methods that reach
 * them unchecked (resetControls, updateProgress, isShowing and others) must only run after it.
 */
public class EasyVideoView extends EasyParent {
	/**
	 * Values for playModel; MODEL_AUTO lets isLive decide from the reported duration.
	 */
	public static final int MODEL_AUTO = 0;
	public static final int MODEL_LIVE = 2;
	public static final int MODEL_VIDEO = 1;
	private LinearLayout topRightDiyLayout;
	private OptionOnClickListener soundTrackOption;
	private LinearLayout topBtLayout;
	private OptionOnClickListener speedOption;
	private ImageView toggleFloatView;
	private OptionOnClickListener aspectRatioOption;
	private ProgressBar batteryProgress;
	private AutoTextView systemTimeView;
	private BatteryBroadcastReceiver batteryReceiver;
	private ImageView tinyCloseView;
	private LinearLayout seekLayout;
	private LinearLayout bufferingLayout;
	private LinearLayout volumeLayout;
	private TextView bufferingFlag;
	private ImageView seekImage;
	private TextView seekFlag;
	private ImageView volumeImage;
	private ProgressBar volumeProgress;
	private TextView messageView;
	/**
	 * Tracks the option entries placed by addOption so that remove can drop them by view.
	 */
	private final ShowContainer showContainer = new ShowContainer(this);
	private ProgressBar bottomProgress;
	private OptionOnClickListener subtitleOption;
	private TextView topHintView;
	private LinearLayout soundTrackLayout;
	private LinearLayout subtitleLayout;
	/**
	 * One shared instance, so show can cancel a pending run before posting a new one.
	 */
	private final Runnable systemTimeRunnable = new SystemTimeRunnable();
	private FrameLayout controllerView;
	private ImageView unlockView;
	private ImageView lockView;
	private LinearLayout bottomLayout;
	private BanSeekBar seekBar;
	private ImageView tinyStartView;
	private ImageView playView;
	private ImageView tinyEndView;
	private LinearLayout bottomLeftDiyLayout;
	private TextView flagText;
	private LinearLayout bottomRightDiyLayout;
	private LinearLayout topLayout;
	private ImageView gotoFullView;
	private ImageView tinyResumeView;
	private ImageView topBackView;
	private AutoMarqueeTextView titleView;
	/**
	 * Margins start from dimension resources and can be replaced through setDiyLeftMargin; the
	 * right-side margin begins equal to the top one.
	 */
	private int optionMarginLeft = (int) getResources().getDimension(RS.dimen.option_margin);
	private int optionMarginSmallLeft = (int) getResources().getDimension(RS.dimen.option_margin_small);
	private int rightDiyMargin = optionMarginLeft;
	private int playModel = MODEL_AUTO;
	private boolean autoPlay = true;
	private TextView subtitleView;
	/**
	 * Chooses which buttons go to callBack: 1 for tiny resume, 2 for tiny close, 3 for back in
	 * full screen, 4 for the full-screen back key and 5 for all four; 0 or any other value keeps
	 * the built-in actions.
	 */
	private int eventEnable;
	public VideoViewCallBack callBack;

	public EasyVideoView(Context context) {
		this(context, null);
	}

	public EasyVideoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EasyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Chooses among the tiny skip buttons, the seek bar and the thin bottom progress bar from the
	 * live flag and screen state. Live content hides all four whatever the screen state, since
	 * there is no position to show.
	 */
	private void updateControllerVisibility() {
		if (isLive()) {
			viewGone(tinyStartView);
			viewGone(tinyEndView);
			viewGone(bottomProgress);
			viewGone(seekBar);
		} else {
			switch (getScreenState()) {
				case SCREEN_FULL:
					viewGone(bottomProgress);
					viewGone(tinyStartView);
					viewGone(tinyEndView);
					viewVisible(seekBar);
					break;
				case SCREEN_FLOAT:
					viewVisible(tinyStartView);
					viewVisible(tinyEndView);
					viewGone(seekBar);
					viewVisible(bottomProgress);
					break;
				case SCREEN_NORMAL:
					viewGone(tinyStartView);
					viewGone(tinyEndView);
					viewVisible(seekBar);
					// In the normal screen, the thin bar stands in for the seek bar while the
					// controller is hidden or the orientation is locked; it is hidden otherwise so
					// the two do not show together.
					if (!isShowing() || orientationLocked) {
						viewVisible(bottomProgress);
					} else {
						viewGone(bottomProgress);
					}
					break;
			}
		}
	}

	/**
	 * Vertical column for one option menu, wrapping its width and filling the parent's height.
	 */
	private LinearLayout createOptionLayout() {
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
		return linearLayout;
	}

	/**
	 * The null check keeps show from registering a second receiver when it is called again while
	 * one is already registered.
	 */
	private void registerBatteryReceiver() {
		if (batteryReceiver == null) {
			batteryReceiver = new BatteryBroadcastReceiver();
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
			// Connectivity broadcasts are also delivered, but the receiver only acts on battery
			// changes.
			intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			context.registerReceiver(batteryReceiver, intentFilter);
		}
	}

	/**
	 * Rebuilds the audio track menu from getMetaTracks, marking the player's selected track as the
	 * default. Skipped until addSoundTrack has created both the listener and its layout.
	 */
	private void refreshSoundTrackOptions() {
		if (soundTrackLayout != null && soundTrackOption != null) {
			// reset runs before the old items are removed so the previous checked view is returned
			// to its normal colour and enabled state.
			soundTrackOption.reset();
			soundTrackLayout.removeAllViews();
			List<MediaMeta> trackInfo = getMetaTracks();
			if (trackInfo != null && !trackInfo.isEmpty()) {
				for (int i = 0; i < trackInfo.size(); i++) {
					if (trackInfo.get(i).getType() == MediaMeta.TYPE_AUDIO) {
						TextView textView = createOptionItem(trackInfo.get(i).getLanguage(), trackInfo.get(i).getIndex(), soundTrackOption);
						soundTrackLayout.addView(textView);
						if (trackInfo.get(i).isSelected()) {
							soundTrackOption.setDefaultCheckedView(textView, trackInfo.get(i).getIndex());
						}
					}
				}
			}
			// With no audio tracks, a single placeholder item tagged -1 is shown and checked;
			// onSelected rejects negative values, so choosing it never calls selectTrack.
			if (soundTrackLayout.getChildCount() <= 0) {
				TextView textView = createOptionItem("无声道", -1, soundTrackOption);
				soundTrackOption.setDefaultCheckedView(textView, -1.0f);
				soundTrackLayout.addView(textView);
			}
		}
	}

	/**
	 * Same scheme as the audio menu, for timed text tracks; the placeholder item carries -1 when
	 * none exist.
	 */
	private void refreshSubtitleOptions() {
		if (subtitleLayout != null && subtitleOption != null) {
			subtitleOption.reset();
			subtitleLayout.removeAllViews();
			List<MediaMeta> trackInfo = getMetaTracks();
			if (trackInfo != null && !trackInfo.isEmpty()) {
				for (int i = 0; i < trackInfo.size(); i++) {
					if (trackInfo.get(i).getType() == MediaMeta.TYPE_TIMEDTEXT) {
						TextView textView = createOptionItem(trackInfo.get(i).getLanguage(), trackInfo.get(i).getIndex(), subtitleOption);
						subtitleLayout.addView(textView);
						if (trackInfo.get(i).isSelected()) {
							subtitleOption.setDefaultCheckedView(textView, trackInfo.get(i).getIndex());
						}
					}
				}
			}
			if (subtitleLayout.getChildCount() <= 0) {
				TextView textView = createOptionItem("无字幕", -1.0f, subtitleOption);
				subtitleOption.setDefaultCheckedView(textView, -1.0f);
				subtitleLayout.addView(textView);
			}
		}
	}

	/**
	 * The field is only cleared when unregistering succeeds; a thrown exception leaves it set and
	 * is only printed.
	 */
	private void unregisterBatteryReceiver() {
		if (batteryReceiver != null) {
			try {
				context.unregisterReceiver(batteryReceiver);
				batteryReceiver = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Text view for messages, its padding 1.5 times the seek panel's padding; for example a 10 px
	 * width padding becomes 15 px.
	 */
	private TextView createMessageView(FrameLayout.LayoutParams layoutParams) {
		TextView textView = new TextView(context);
		textView.setLayoutParams(layoutParams);
		int paddingW = (int) (getResources().getDimension(RS.dimen.seek_padding_w) * 1.5);
		int paddingH = (int) (getResources().getDimension(RS.dimen.seek_padding_h) * 1.5);
		textView.setPadding(paddingW, paddingH, paddingW, paddingH);
		textView.setBackgroundResource(RS.drawable.mz_selector_option_bg);
		textView.setTextColor(Util.getResourcesColor(context, RS.color.ctl_option));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(RS.dimen.option_font_size));
		return textView;
	}

	/**
	 * Builds a menu row whose tag holds the option's value as a Float;
	 * OptionOnClickListener.onClick reads that tag back as the selection.
	 */
	private TextView createOptionItem(String text, float value, View.OnClickListener onClickListener) {
		TextView textView = new TextView(context);
		float optionFontSize = getContext().getResources().getDimension(RS.dimen.option_font_size);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, optionFontSize);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		// The cast applies to the font size before the multiply, so a 14.6 px font gives (14) * 3
		// = 42 px on each side.
		layoutParams.leftMargin = layoutParams.rightMargin = (int) optionFontSize * 3;
		textView.setLayoutParams(layoutParams);
		textView.setTextColor(Util.getResourcesColor(context, RS.color.ctl_option));
		textView.setGravity(Gravity.CENTER);
		textView.setText(text);
		textView.setTag(value);
		textView.setOnClickListener(onClickListener);
		return textView;
	}


	// Keeps the original size in the tag and shrinks the view to nothing.
	private void collapseView(View targetView) {
		// The null-tag check stops a second collapse from replacing the saved size with the zeros
		// from the first.
		if (targetView != null && targetView.getTag() == null) {
			ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
			targetView.setTag(new int[]{layoutParams.width, layoutParams.height});
			layoutParams.height = layoutParams.width = 0;
			targetView.setLayoutParams(layoutParams);
		}
	}

	// Restores the size kept in the tag by collapseView.
	private void expandView(View targetView) {
		// Only a view collapsed earlier has the int[] tag, so a view that was never collapsed is
		// left as it is.
		if (targetView != null && targetView.getTag() != null) {
			ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
			int[] defSize = (int[]) targetView.getTag();
			layoutParams.width = defSize[0];
			layoutParams.height = defSize[1];
			targetView.setLayoutParams(layoutParams);
			targetView.setTag(null);
		}
	}

	/**
	 * Zero maximums clear both bars until onDurationReady sets the real duration.
	 */
	@Override
	public void resetControls() {
		flagText.setText(new StringBuilder(Util.stringForTime(0L)));
		seekBar.setMax(0);
		seekBar.setProgress(0);
		seekBar.setSecondaryProgress(0);
		bottomProgress.setMax(0);
		bottomProgress.setProgress(0);
		updateControllerVisibility();
	}


	/**
	 * In auto mode a zero total duration counts as live; for example MODEL_AUTO with totalDuration
	 * 0 gives true, and with 120000 gives false.
	 */
	public boolean isLive() {
		return playModel == MODEL_LIVE || (playModel == MODEL_AUTO && totalDuration == 0);
	}

	@Override
	public MediaPlayer createPlayer() {
		return new IJKMediaPlayer(context);
	}

	@Override
	public void onSwipe(int orientation) {
		if (callBack != null) {
			callBack.onLongTouchMove(orientation);
		}
	}

	/**
	 * RS is set up before the parent's init runs, so RS lookups made during that call find it
	 * ready.
	 */
	@Override
	public void init(Context context) {
		RS.init(context);
		super.init(context);
	}

	/**
	 * The buffering panel is attached only once; later calls just change its text while it stays
	 * in place.
	 */
	@Override
	public void showMessage(final CharSequence message) {
		bufferingFlag.setText(message);
		if (bufferingLayout.getParent() == null) {
			addView(bufferingLayout);
		}
	}

	/**
	 * Detaching first lets the error view be added again without a parent conflict, and moves it
	 * to the top of this view's children.
	 */
	@Override
	public void showError(final String message) {
		messageView.setText(message);
		Util.clearParent(messageView);
		addView(messageView);
	}

	/**
	 * Opens the seek panel showing "position/duration" with the forward icon; updateTimeText then
	 * changes the text and icon as the drag goes on.
	 */
	@Override
	public void setTimeText(String position, String duration) {
		seekFlag.setText(new StringBuilder(position).append("/").append(duration));
		seekImage.setImageResource(RS.drawable.mz_bg_play_go);
		Util.clearParent(seekLayout);
		addView(seekLayout);
	}

	/**
	 * Live content shows a fixed label in place of the time. When isUser is true the seek bar is
	 * left alone, since the user's drag already moves it; the thin bar is updated either way.
	 */
	@Override
	public void updateProgress(boolean isUser, int progress, int total) {
		StringBuilder sb = new StringBuilder();
		if (isLive()) {
			sb.append("直播中");
		} else {
			sb.append(Util.stringForTime(progress)).append("/").append(Util.stringForTime(total));
			if (!isUser) {
				seekBar.setProgress(progress);
			}
			bottomProgress.setProgress(progress);
		}
		flagText.setText(sb);
	}

	/**
	 * Reuses the open seek panel and picks the forward or back icon from the drag direction.
	 */
	@Override
	public void updateTimeText(boolean forward, String position, String duration) {
		seekFlag.setText(new StringBuilder(position).append("/").append(duration));
		seekImage.setImageResource(forward ? RS.drawable.mz_bg_play_go : RS.drawable.mz_bg_play_back);
	}

	/**
	 * Adds the aspect ratio menu once; later calls do nothing. Item values 0 to 4 go straight to
	 * renderView.setAspectRatio, and 0 is the default.
	 */
	public void addAspectRatio(int pos, Object obj) {
		if (aspectRatioOption == null) {
			aspectRatioOption = new OptionOnClickListener(obj, "画面") {
				@Override
				public boolean onSelected(float value) {
					if (renderView != null) {
						renderView.setAspectRatio((int) value);
					}
					return true;
				}
			};
			LinearLayout optionLayout = createOptionLayout();
			// The default item is created and checked first so the same view can be added at the
			// head of the list.
			aspectRatioOption.setDefaultCheckedView(createOptionItem("适应", 0.0f, aspectRatioOption), 0.0f);
			optionLayout.addView(aspectRatioOption.getDefaultCheckedView());
			optionLayout.addView(createOptionItem("拉伸", 1.0f, aspectRatioOption));
			optionLayout.addView(createOptionItem("填充", 2.0f, aspectRatioOption));
			optionLayout.addView(createOptionItem("16:9", 3.0f, aspectRatioOption));
			optionLayout.addView(createOptionItem("4:3", 4.0f, aspectRatioOption));
			addOption(pos, aspectRatioOption.getOptionView(), optionLayout);
		}
	}

	public void addCoverView(Object obj) {
		View view = Util.getView(obj);
		if (view != null) {
			Util.clearParent(view);
			addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		}
	}

	/**
	 * pos 0 means the top right custom layout, 1 the bottom left and any other value the bottom
	 * right; each uses the matching margin field as it stands at call time, so setDiyLeftMargin
	 * only affects options added after it.
	 */
	public void addOption(int pos, Object obj, Object obj2) {
		LinearLayout layout = pos == 0 ? topRightDiyLayout : pos == 1 ? bottomLeftDiyLayout : bottomRightDiyLayout;
		int margin = pos == 0 ? optionMarginLeft : pos == 1 ? optionMarginSmallLeft : rightDiyMargin;
		showContainer.addOption(layout, margin, obj, obj2);
	}

	/**
	 * Adds the audio track menu once, then fills it from the tracks the player reports at that
	 * moment; onPrepared and reset refill it later.
	 */
	public void addSoundTrack(int pos, Object obj) {
		if (soundTrackOption == null) {
			soundTrackOption = new OptionOnClickListener(obj, "声道") {
				@Override
				public boolean onSelected(float value) {
					// Negative values come only from the placeholder item, which stands for having
					// no tracks.
					if (value < 0.0f) {
						return false;
					}
					return selectTrack(MediaMeta.TYPE_AUDIO, (int) value);
				}
			};
			soundTrackLayout = createOptionLayout();
			addOption(pos, soundTrackOption.getOptionView(), soundTrackLayout);
			refreshSoundTrackOptions();
		}
	}

	/**
	 * Adds a playback speed menu once, listing rates from 2.00 down to 0.50, with 1.00 as the
	 * default.
	 */
	public void addSpeed(int pos, Object obj) {
		if (speedOption == null) {
			speedOption = new OptionOnClickListener(obj, "倍速") {
				@Override
				public boolean onSelected(float value) {
					setSpeed(value);
					return true;
				}
			};
			LinearLayout optionLayout = createOptionLayout();
			optionLayout.addView(createOptionItem("2.00", 2.0f, speedOption));
			optionLayout.addView(createOptionItem("1.50", 1.5f, speedOption));
			optionLayout.addView(createOptionItem("1.25", 1.25f, speedOption));
			// The default is set before it is added so it sits in the middle of the list, between
			// 1.25 and 0.75.
			speedOption.setDefaultCheckedView(createOptionItem("1.00", 1.0f, speedOption), 1.0f);
			optionLayout.addView(speedOption.getDefaultCheckedView());
			optionLayout.addView(createOptionItem("0.75", 0.75f, speedOption));
			optionLayout.addView(createOptionItem("0.50", 0.5f, speedOption));
			addOption(pos, speedOption.getOptionView(), optionLayout);
		}
	}

	/**
	 * Adds the subtitle menu once and fills it the same way as the audio menu, with TYPE_TIMEDTEXT
	 * tracks.
	 */
	public void addSubtitleTrack(int pos, Object obj) {
		if (subtitleOption == null) {
			subtitleOption = new OptionOnClickListener(obj, "字幕") {
				@Override
				public boolean onSelected(float value) {
					if (value < 0.0f) {
						return false;
					}
					return selectTrack(MediaMeta.TYPE_TIMEDTEXT, (int) value);
				}
			};
			subtitleLayout = createOptionLayout();
			addOption(pos, subtitleOption.getOptionView(), subtitleLayout);
			refreshSubtitleOptions();
		}
	}

	/**
	 * Creates the float toggle once; clicks come back to this view's onClick, which calls
	 * toggleFloat.
	 */
	public void addToggleFloat(int pos) {
		if (toggleFloatView == null) {
			toggleFloatView = new ImageView(context);
			toggleFloatView.setBackgroundResource(RS.drawable.mz_selector_to_tiny);
			toggleFloatView.setOnClickListener(this);
			addOption(pos, toggleFloatView, null);
		}
	}

	/**
	 * Places a caller's view centred at the top, below the control bar: its top margin is the
	 * layout padding plus the option size. A view not yet measured gets wrap_content in place of
	 * its zero width or height.
	 */
	public void addTopHintView(Object obj) {
		View view = Util.getView(obj);
		if (view != null) {
			Util.clearParent(view);
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(view.getWidth() > 0 ? view.getWidth() : FrameLayout.LayoutParams.WRAP_CONTENT, view.getHeight() > 0 ? view.getHeight() : FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
			layoutParams.topMargin = layoutParams.topMargin + (int) getResources().getDimension(RS.dimen.ctl_layout_padding);
			layoutParams.topMargin += (int) getResources().getDimension(RS.dimen.option_size);
			addView(view, layoutParams);
		}
	}

	@Override
	public void setBrightnessProgress(int progress) {
		volumeProgress.setProgress(progress);
	}


	/**
	 * The maximum is set before updateProgress, since a progress bar clamps its progress to the
	 * current maximum, which is 0 after resetControls.
	 */
	@Override
	public void onDurationReady(int position, int total) {
		seekBar.setMax(total);
		bottomProgress.setMax(total);
		updateProgress(false, position, total);
		updateControllerVisibility();
		// With autoPlay off, playback waits here until start is called from elsewhere.
		if (autoPlay) {
			start();
		}
	}

	@Override
	public void setPlayProgress(int progress) {
		seekBar.setProgress(progress);
	}

	@Override
	public void showBrightnessPanel(int progress, int total) {
		volumeImage.setBackgroundResource(RS.drawable.mz_bg_bright);
		volumeProgress.setMax(total);
		volumeProgress.setProgress(progress);
		Util.clearParent(volumeLayout);
		addView(volumeLayout);
	}

	/**
	 * From API 23 on, floating needs the overlay permission; older versions always return true.
	 */
	public boolean canFloat() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return Settings.canDrawOverlays(context);
		}
		return true;
	}

	@Override
	public void onPaused() {
		playView.setBackgroundResource(RS.drawable.mz_selector_play);
		if (callBack != null) {
			callBack.onPaused();
		}
	}

	/**
	 * A value of 0 switches to the muted icon.
	 */
	@Override
	public void setVolumeProgress(int value) {
		volumeImage.setBackgroundResource(value > 0 ? RS.drawable.mz_bg_volume : RS.drawable.mz_bg_volume_close);
		volumeProgress.setProgress(value);
	}

	@Override
	public void showVolumePanel(int progress, int total) {
		volumeImage.setBackgroundResource(progress > 0 ? RS.drawable.mz_bg_volume : RS.drawable.mz_bg_volume_close);
		volumeProgress.setMax(total);
		volumeProgress.setProgress(progress);
		Util.clearParent(volumeLayout);
		addView(volumeLayout);
	}

	@Override
	public void onStarted() {
		playView.setBackgroundResource(RS.drawable.mz_selector_pause);
		if (callBack != null) {
			callBack.onPlaying();
		}
	}

	@Override
	public int getBackgroundColor() {
		return Util.getResourcesColor(context, RS.color.ctl_bg);
	}

	@Override
	public int getLayoutID() {
		return RS.layout.mz_controller;
	}

	/**
	 * Counts audio entries in the player's track list; returns 0 when that list is null or empty.
	 */
	public int getSoundTrackCount() {
		int count = 0;
		List<MediaMeta> trackInfo = getMetaTracks();
		if (trackInfo != null && !trackInfo.isEmpty()) {
			for (int i = 0; i < trackInfo.size(); i++) {
				if (trackInfo.get(i).getType() == MediaMeta.TYPE_AUDIO) {
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * Counts timed text entries the same way as getSoundTrackCount.
	 */
	public int getSubtitleTrackCount() {
		int count = 0;
		List<MediaMeta> trackInfo = getMetaTracks();
		if (trackInfo != null && !trackInfo.isEmpty()) {
			for (int i = 0; i < trackInfo.size(); i++) {
				if (trackInfo.get(i).getType() == MediaMeta.TYPE_TIMEDTEXT) {
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * Seeking needs both a touchable seek bar, which setResponseMode can turn off, and non-live
	 * content.
	 */
	@Override
	public boolean canSeek() {
		return seekBar.canTouch() && !isLive();
	}


	/**
	 * Hiding unregisters the battery receiver; the clock task stops re-posting itself because
	 * isShowing is now false.
	 */
	@Override
	public void hide() {
		viewGone(controllerView);
		unregisterBatteryReceiver();
		updateControllerVisibility();
	}

	public void hideView(Object obj) {
		if (obj != null) {
			View view = Util.getView(obj);
			if (view != null) {
				view.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Showing state is read from controllerView's visibility, which show and hide set.
	 */
	@Override
	public boolean isShowing() {
		return controllerView.getVisibility() == VISIBLE;
	}

	@Override
	public void onLongPressStart() {
		if (callBack != null) {
			callBack.onLongTouchDown();
		}
	}

	@Override
	public void onDragEnd() {
		if (callBack != null) {
			callBack.onLongTouchUp();
		}
	}

	/**
	 * While locked only the unlock button is left, and only in full screen; the top and bottom
	 * bars are hidden.
	 */
	@Override
	public void onOrientationLocked() {
		viewGone(topLayout);
		viewGone(lockView);
		if (getScreenState() == SCREEN_FULL) {
			viewVisible(unlockView);
		}
		viewGone(bottomLayout);
	}

	/**
	 * Reverses onOrientationLocked; the lock button returns only in full screen.
	 */
	@Override
	public void onOrientationUnlocked() {
		viewVisible(topLayout);
		if (getScreenState() == SCREEN_FULL) {
			viewVisible(lockView);
		}
		viewGone(unlockView);
		viewVisible(bottomLayout);
	}

	/**
	 * The floating window keeps only the tiny resume and close buttons and the progress parts
	 * chosen by updateControllerVisibility. The title is made invisible instead of gone, so it
	 * still takes up its space in the top bar.
	 */
	@Override
	public void onEnterFloat() {
		viewGone(lockView);
		viewGone(bottomLeftDiyLayout);
		viewGone(flagText);
		viewGone(bottomRightDiyLayout);
		viewGone(gotoFullView);
		viewVisible(tinyResumeView);
		viewGone(topBackView);
		titleView.setVisibility(View.INVISIBLE);
		viewGone(topRightDiyLayout);
		viewGone(topBtLayout);
		viewVisible(tinyCloseView);
		updateControllerVisibility();
		if (callBack != null) {
			callBack.onToggleFloat();
		}
	}

	/**
	 * Full screen shows the lock button and the top button bar and hides the go-to-full button.
	 */
	@Override
	public void onEnterFull() {
		viewVisible(lockView);
		viewVisible(bottomLeftDiyLayout);
		viewVisible(flagText);
		viewVisible(bottomRightDiyLayout);
		viewGone(gotoFullView);
		viewGone(tinyResumeView);
		viewVisible(topBackView);
		viewVisible(titleView);
		viewVisible(topRightDiyLayout);
		viewVisible(topBtLayout);
		viewGone(tinyCloseView);
		updateControllerVisibility();
		if (callBack != null) {
			callBack.onToggleFull();
		}
	}

	/**
	 * Turns a buffered percentage into a secondary position on the seek bar. Values from 95 up
	 * snap to the full duration, as do values from 90 up when totalDuration is under 60; for
	 * example 50 percent of 200000 gives 100000. A zero duration gives 0.
	 */
	@Override
	public void onBufferingUpdate(int percent) {
		seekBar.setSecondaryProgress(totalDuration > 0 ? (int) (percent >= 95 || (totalDuration < 60 && percent >= 90) ? totalDuration : totalDuration * (percent / 100f)) : 0);
	}

	/**
	 * Handles clicks from every control wired in initListeners and addToggleFloat.
	 */
	@Override
	public void onClick(View view) {
		if (view == playView) {
			togglePlayPause();
		} else if (view == tinyStartView) {
			if (canSeek()) {
				// The tiny skip buttons move 10 units of getCurrentPosition back or forward,
				// clamped to 0 and to getDuration.
				seekTo(Math.max(getCurrentPosition() - 10L, 0L));
			}
		} else if (view == tinyEndView) {
			if (canSeek()) {
				seekTo(Math.min(getCurrentPosition() + 10L, getDuration()));
			}
		} else if (view == tinyResumeView) {
			// The callback replaces the built-in action; when eventEnable selects it but callBack
			// is null, the click does nothing.
			if (eventEnable == 1 || eventEnable == 5) {
				if (callBack != null) {
					callBack.onTinyResumeClick();
				}
			} else {
				// Built-in resume returns to the normal screen and brings the hosting activity to
				// the front.
				toggleNormal();
				resumeActivity();
			}
		} else if (view == tinyCloseView) {
			if (eventEnable == 2 || eventEnable == 5) {
				if (callBack != null) {
					callBack.onTinyCloseClick();
				}
			} else {
				toggleNormal();
				pause();
			}
		} else if (view == topBackView) {
			// Back in full screen goes to the callback or back to normal; in the normal screen it
			// only notifies the callback, and in the floating state it does nothing.
			if (getScreenState() == SCREEN_FULL) {
				if (eventEnable == 3 || eventEnable == 5) {
					if (callBack != null) {
						callBack.onFullBackClick();
					}
				} else {
					toggleNormal();
				}
			} else if (getScreenState() == SCREEN_NORMAL) {
				if (callBack != null) {
					callBack.onNormalBackClick();
				}
			}
		} else if (view == gotoFullView) {
			toggleFull();
		} else if (view == lockView) {
			lockOrientation();
		} else if (view == unlockView) {
			unlockOrientation();
		} else if (view == toggleFloatView) {
			toggleFloat();
		}
	}

	/**
	 * Shows the controller for HIDE_DELAY_MS and reports a normal completion with false.
	 */
	@Override
	public void onCompletion() {
		show(HIDE_DELAY_MS);
		if (callBack != null) {
			callBack.onCompletion(false);
		}
	}

	/**
	 * The parent handles the error first; the callback then hears of it as a failed prepare when
	 * it happened while idle or preparing, and otherwise as a failed completion, with true in both
	 * cases.
	 */
	@Override
	public void onError(int framework_err, int impl_err) {
		super.onError(framework_err, impl_err);
		if (callBack != null) {
			if (getLastPlayerState() == STATE_PREPARING || getLastPlayerState() == STATE_IDLE) {
				callBack.onPrepared(true);
			} else {
				callBack.onCompletion(true);
			}
		}
	}

	/**
	 * Without the callback taking over, the built-in action returns to the normal screen on key
	 * release only, so the key-down event alone does nothing.
	 */
	@Override
	public void onFullKeyBackEvent(int action) {
		if (eventEnable == 4 || eventEnable == 5) {
			if (callBack != null) {
				callBack.onFullKeyBackEvent(action);
			}
		} else if (action == KeyEvent.ACTION_UP) {
			toggleNormal();
		}
	}

	/**
	 * Track menus are rebuilt here because the player's track list is read only once it is
	 * prepared.
	 */
	@Override
	public void onPrepared() {
		super.onPrepared();
		refreshSoundTrackOptions();
		refreshSubtitleOptions();
		if (callBack != null) {
			callBack.onPrepared(false);
		}
	}

	@Override
	public void onPreparing() {
		super.onPreparing();
		if (callBack != null) {
			callBack.onPreparing();
		}
	}

	/**
	 * Subtitle text size and bottom margin scale with the width: a 1080 px wide view gives 36 px
	 * for both.
	 */
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		int subtitleSize = (w / 30);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
		layoutParams.bottomMargin = subtitleSize;
		subtitleView.setLayoutParams(layoutParams);
		subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleSize);
	}

	/**
	 * Null timed text clears the subtitle line.
	 */
	@Override
	public void onTimedText(String text) {
		if (text == null) {
			text = "";
		}
		subtitleView.setText(text);
	}

	/**
	 * The normal screen shows the go-to-full button and hides the lock button and the top button
	 * bar.
	 */
	@Override
	public void onEnterNormal() {
		viewGone(lockView);
		viewVisible(bottomLeftDiyLayout);
		viewVisible(flagText);
		viewVisible(bottomRightDiyLayout);
		viewVisible(gotoFullView);
		viewGone(tinyResumeView);
		viewVisible(topBackView);
		viewVisible(titleView);
		viewVisible(topRightDiyLayout);
		viewGone(topBtLayout);
		viewGone(tinyCloseView);
		updateControllerVisibility();
		if (callBack != null) {
			callBack.onToggleNormal();
		}
	}

	/**
	 * Detaches the caller's view from its parent and drops its entry from showContainer.
	 */
	public void remove(Object obj) {
		View view = Util.getView(obj);
		if (view != null) {
			Util.clearParent(view);
			showContainer.removeKey(view);
		}
	}

	/**
	 * After the parent's reset, speed and aspect menus go back to their defaults, the track menus
	 * are rebuilt from the player's current list, and the subtitle text is cleared.
	 */
	@Override
	public void reset() {
		super.reset();
		if (speedOption != null) {
			speedOption.reset();
		}
		if (aspectRatioOption != null) {
			aspectRatioOption.reset();
		}
		refreshSoundTrackOptions();
		refreshSubtitleOptions();
		subtitleView.setText("");
	}

	/**
	 * When the hosting activity is not in the foreground, it starts that activity's own class
	 * again with NEW_TASK and CLEAR_TOP.
	 */
	public void resumeActivity() {
		Activity activity = Util.scanForActivity(getContext());
		if (!Util.isActivityForeground(activity)) {
			Intent baseIntent = new Intent(activity, activity.getClass());
			baseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(baseIntent);
		}
	}

	public void setAspectRatio(int ratio) {
		if (renderView != null) {
			renderView.setAspectRatio(ratio);
		}
	}

	public void setAutoPlay(boolean autoPlay) {
		this.autoPlay = autoPlay;
	}

	public void setCallBack(VideoViewCallBack videoViewCallBack) {
		callBack = videoViewCallBack;
	}

	/**
	 * Only pos 0, 1 and 2 change a margin; any other value is ignored.
	 */
	public void setDiyLeftMargin(int pos, int margin) {
		if (pos == 0) {
			optionMarginLeft = margin;
		} else if (pos == 1) {
			optionMarginSmallLeft = margin;
		} else if (pos == 2) {
			rightDiyMargin = margin;
		}
	}

	/**
	 * Read on each click, so a change applies from the next event.
	 */
	public void setEventEnable(int eventEnable) {
		this.eventEnable = eventEnable;
	}

	public void setPlayModel(int playModel) {
		this.playModel = playModel;
	}

	/**
	 * Mode 0 restores seeking: it expands the seek parts, turns touch back on and unlocks the
	 * orientation. Mode 1 only turns off touch. Mode 2 also collapses the seek bar and tiny
	 * buttons to zero size. Mode 3 locks the orientation and hides the unlock button so the lock
	 * cannot be undone from the screen.
	 */
	public void setResponseMode(int responseMode) {
		switch (responseMode) {
			case 0:
				expandView(seekBar);
				expandView(tinyStartView);
				expandView(tinyEndView);
				if (!seekBar.canTouch()) {
					seekBar.setTouch(true);
				}
				if (orientationLocked) {
					unlockOrientation();
				}
				break;
			case 1:
			case 2:
				// Modes 1 and 2 share the touch change; only mode 2 collapses.
				if (responseMode == 2) {
					collapseView(seekBar);
					collapseView(tinyStartView);
					collapseView(tinyEndView);
				}
				if (seekBar.canTouch()) {
					seekBar.setTouch(false);
				}
				break;
			case 3:
				lockOrientation();
				viewGone(unlockView);
				break;
		}
	}

	@Override
	public void setTitle(String title) {
		titleView.setText(title);
	}


	/**
	 * An empty or null text hides the hint; otherwise the text is set and the hint is shown.
	 */
	public void setTopHintText(String text) {
		if (TextUtils.isEmpty(text)) {
			topHintView.setVisibility(View.GONE);
			viewGone(topHintView);
		} else {
			topHintView.setText(text);
			viewVisible(topHintView);
		}
	}

	/**
	 * viewType chooses the target: 0 to 6, 13 and 14 are fixed views resized with collapseView and
	 * expandView, so their saved sizes come back; 7 to 12 switch visibility instead. Menu entries
	 * not yet added are skipped, and unknown types do nothing.
	 */
	public void setViewState(int viewType, boolean visible) {
		switch (viewType) {
			case 0:
				if (visible) {
					expandView(topRightDiyLayout);
					return;
				} else {
					collapseView(topRightDiyLayout);
					return;
				}
			case 1:
				if (visible) {
					expandView(bottomLeftDiyLayout);
					return;
				} else {
					collapseView(bottomLeftDiyLayout);
					return;
				}
			case 2:
				if (visible) {
					expandView(bottomRightDiyLayout);
					return;
				} else {
					collapseView(bottomRightDiyLayout);
					return;
				}
			case 3:
				if (visible) {
					expandView(gotoFullView);
					return;
				} else {
					collapseView(gotoFullView);
					return;
				}
			case 4:
				if (visible) {
					expandView(topLayout);
					return;
				} else {
					collapseView(topLayout);
					return;
				}
			case 5:
				if (visible) {
					expandView(bottomLayout);
					return;
				} else {
					collapseView(bottomLayout);
					return;
				}
			case 6:
				if (visible) {
					expandView(bottomProgress);
					return;
				} else {
					collapseView(bottomProgress);
					return;
				}
			// The float toggle is null until addToggleFloat runs; viewGone and viewVisible ignore
			// null.
			case 7:
				if (visible) {
					viewVisible(toggleFloatView);
					return;
				} else {
					viewGone(toggleFloatView);
					return;
				}
			case 8:
				if (speedOption == null) {
					return;
				}
				if (visible) {
					viewVisible(speedOption.getOptionView());
					return;
				} else {
					viewGone(speedOption.getOptionView());
					return;
				}
			case 9:
				if (aspectRatioOption == null) {
					return;
				}
				if (visible) {
					viewVisible(aspectRatioOption.getOptionView());
					return;
				} else {
					viewGone(aspectRatioOption.getOptionView());
					break;
				}
			case 10:
				if (soundTrackOption == null) {
					return;
				}
				if (visible) {
					viewVisible(soundTrackOption.getOptionView());
					return;
				} else {
					viewGone(soundTrackOption.getOptionView());
					return;
				}
			case 11:
				if (subtitleOption == null) {
					return;
				}
				if (visible) {
					viewVisible(subtitleOption.getOptionView());
					return;
				} else {
					viewGone(subtitleOption.getOptionView());
					return;
				}
			// The subtitle view is made gone or visible rather than collapsed, so its size from
			// onSizeChanged is kept.
			case 12:
				TextView view = subtitleView;
				if (view != null) {
					if (visible) {
						viewVisible(view);
						return;
					} else {
						viewGone(view);
						return;
					}
				}
				return;
			case 13:
				if (visible) {
					expandView(seekBar);
					return;
				} else {
					collapseView(seekBar);
					return;
				}
			case 14:
				if (visible) {
					expandView(topBackView);
					return;
				} else {
					collapseView(topBackView);
					return;
				}
			default:
				return;
		}
	}

	/**
	 * Shows the controller, starts battery updates and restarts the clock task. Removing pending
	 * runs first keeps repeated show calls from starting extra one-second chains.
	 */
	@Override
	public void show() {
		viewVisible(controllerView);
		registerBatteryReceiver();
		updateControllerVisibility();
		handler.removeCallbacks(systemTimeRunnable);
		handler.post(systemTimeRunnable);
	}

	public void showView(Object obj) {
		if (obj != null) {
			View view = Util.getView(obj);
			if (view != null) {
				view.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void hideBrightnessPanel() {
		Util.clearParent(volumeLayout);
	}

	@Override
	public void hideError() {
		Util.clearParent(messageView);
	}

	@Override
	public void hideLoading() {
		Util.clearParent(bufferingLayout);
	}

	/**
	 * Visibility is only set when it changes, and null views are ignored, so callers can pass
	 * optional views.
	 */
	public void viewGone(View view) {
		if (view != null) {
			if (view.getVisibility() != View.GONE) {
				view.setVisibility(View.GONE);
			}
		}
	}

	public void viewVisible(View view) {
		if (view != null) {
			if (view.getVisibility() != View.VISIBLE) {
				view.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void hideSeekPanel() {
		Util.clearParent(seekLayout);
	}


	@Override
	public void hideVolumePanel() {
		Util.clearParent(volumeLayout);
	}

	/**
	 * toggleFloatView gets its listener in addToggleFloat because it does not exist yet at this
	 * point.
	 */
	@Override
	public void initListeners() {
		playView.setOnClickListener(this);
		tinyResumeView.setOnClickListener(this);
		tinyCloseView.setOnClickListener(this);
		topBackView.setOnClickListener(this);
		gotoFullView.setOnClickListener(this);
		lockView.setOnClickListener(this);
		unlockView.setOnClickListener(this);
		seekBar.setOnSeekBarChangeListener(this);
		tinyStartView.setOnClickListener(this);
		tinyEndView.setOnClickListener(this);
	}

	/**
	 * Looks up the controller's views from the inflated layout and builds the overlay panels. The
	 * buffering, seek and volume panels, and the message view, start detached and are attached
	 * only while shown.
	 */
	@Override
	public void initViews() {
		controllerView = findViewById(RS.id.controller);
		unlockView = findViewById(RS.id.controller_unlock);
		lockView = findViewById(RS.id.controller_lock);
		bottomLayout = findViewById(RS.id.controller_bottom);
		seekBar = findViewById(RS.id.controller_bottom_seekbar);
		tinyStartView = findViewById(RS.id.controller_bottom_tiny_start);
		playView = findViewById(RS.id.controller_bottom_play);
		tinyEndView = findViewById(RS.id.controller_bottom_tiny_end);
		bottomLeftDiyLayout = findViewById(RS.id.controller_bottom_left_diy);
		flagText = findViewById(RS.id.controller_bottom_flag);
		bottomRightDiyLayout = findViewById(RS.id.controller_bottom_right_diy);
		gotoFullView = findViewById(RS.id.controller_bottom_goto_full);
		topLayout = findViewById(RS.id.controller_top);
		tinyResumeView = findViewById(RS.id.controller_top_tiny_resume);
		topBackView = findViewById(RS.id.controller_top_back);
		titleView = findViewById(RS.id.controller_top_title);
		topRightDiyLayout = findViewById(RS.id.controller_top_right_diy);
		topBtLayout = findViewById(RS.id.controller_top_bt);
		batteryProgress = findViewById(RS.id.controller_top_battery);
		systemTimeView = findViewById(RS.id.controller_top_system_time);
		tinyCloseView = findViewById(RS.id.controller_top_tiny_close);
		// This one params object is shared by the three inflated panels and the message view, so
		// all of them sit centred.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		bufferingLayout = (LinearLayout) FrameLayout.inflate(context, RS.layout.mz_buffering, null);
		bufferingLayout.setLayoutParams(layoutParams);
		seekLayout = (LinearLayout) FrameLayout.inflate(context, RS.layout.mz_seek, null);
		seekLayout.setLayoutParams(layoutParams);
		volumeLayout = (LinearLayout) FrameLayout.inflate(context, RS.layout.mz_vl, null);
		volumeLayout.setLayoutParams(layoutParams);
		bufferingFlag = bufferingLayout.findViewById(RS.id.buffering_flag);
		seekImage = seekLayout.findViewById(RS.id.seek_img);
		seekFlag = seekLayout.findViewById(RS.id.seek_flag);
		volumeImage = volumeLayout.findViewById(RS.id.vl_img);
		volumeProgress = volumeLayout.findViewById(RS.id.vl_progress);
		// The thin progress bar is attached at once along the bottom edge, unlike the other
		// panels.
		bottomProgress = (ProgressBar) FrameLayout.inflate(context, RS.layout.mz_progress, null);
		addView(bottomProgress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		messageView = createMessageView(layoutParams);
		FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
		// Places the hint below the top bar: layout padding plus option size, the same offset
		// addTopHintView uses.
		layoutParams1.topMargin = layoutParams1.topMargin + (int) getResources().getDimension(RS.dimen.ctl_layout_padding);
		layoutParams1.topMargin += (int) getResources().getDimension(RS.dimen.option_size);
		topHintView = createMessageView(layoutParams1);
		viewGone(topHintView);
		addView(topHintView);
		subtitleView = new TextView(context);
		subtitleView.setTextColor(Util.getResourcesColor(context, RS.color.ctl_font));
		subtitleView.setGravity(Gravity.CENTER);
		// Index 0 puts the subtitle line under every other child of this view.
		addView(subtitleView, 0);
		systemTimeView.setTextColor(Util.getResourcesColor(context, RS.color.ctl_option));
	}

	/**
	 * Runs one option menu: keeps which item is checked, colours and disables it, and shows its
	 * text on the menu's button. Subclasses act on a choice in onSelected.
	 */
	public class OptionOnClickListener implements View.OnClickListener {
		private TextView currentCheckedView;
		private TextView defaultCheckedView;
		private float defaultValue;
		private View optionView;

		/**
		 * With no view from optionObj, a text view is made with the label as both its text and
		 * tag; setOptionText needs that tag to restore the label.
		 */
		public OptionOnClickListener(Object optionObj, CharSequence tag) {
			optionView = Util.getView(optionObj);
			if (optionView == null) {
				TextView textView = new TextView(context);
				textView.setText(tag);
				textView.setTag(tag);
				optionView = textView;
			}
		}

		/**
		 * Button is excluded even though it is a TextView, so a supplied button never has its text
		 * changed.
		 */
		private TextView castTextView(View view) {
			if (!(view instanceof Button) && view instanceof TextView) {
				return (TextView) view;
			}
			return null;
		}

		/**
		 * Shows the chosen item's text on the option view if it fits the view's current width, and
		 * the label kept in the tag otherwise or when text is null. Views without a CharSequence
		 * tag are left unchanged.
		 */
		private void setOptionText(CharSequence text) {
			TextView textView = castTextView(optionView);
			if (textView != null) {
				Object tag = textView.getTag();
				if (tag instanceof CharSequence) {
					if (text != null && textView.getPaint().measureText(text.toString()) <= textView.getWidth()) {
						textView.setText(text);
					} else {
						textView.setText((CharSequence) tag);
					}
				}
			}
		}

		public TextView getDefaultCheckedView() {
			return defaultCheckedView;
		}

		public View getOptionView() {
			return optionView;
		}

		/**
		 * A click on the item already checked, or on an untagged view, is ignored. The previous
		 * item gets its normal colour back and is enabled again; the new one is coloured, then
		 * disabled so it cannot be chosen twice.
		 */
		@Override
		public void onClick(View view) {
			if (view == this.currentCheckedView || view.getTag() == null) {
				return;
			}
			if (this.currentCheckedView != null) {
				this.currentCheckedView.setTextColor(Util.getResourcesColor(context, RS.color.ctl_option));
				this.currentCheckedView.setEnabled(true);
			}
			this.currentCheckedView = (TextView) view;
			this.currentCheckedView.setTextColor(Util.getResourcesColor(context, RS.color.ctl_fore));
			// Item tags are Floats set by createOptionItem, so the cast unboxes the value.
			float floatValue = (float) this.currentCheckedView.getTag();
			// Picking the default value shows the plain label; for example choosing 1.00 in the
			// speed menu shows the label and not "1.00".
			if (floatValue == this.defaultValue) {
				setOptionText(null);
			} else {
				setOptionText(this.currentCheckedView.getText());
			}
			// onSelected's result is not used here.
			this.currentCheckedView.setEnabled(false);
			onSelected(floatValue);
		}

		public boolean onSelected(float value) {
			return false;
		}

		/**
		 * Restores the label and checks the default item again; with no default set, nothing stays
		 * checked.
		 */
		public void reset() {
			setOptionText(null);
			if (this.currentCheckedView != null) {
				this.currentCheckedView.setTextColor(Util.getResourcesColor(context, RS.color.ctl_option));
				this.currentCheckedView.setEnabled(true);
			}
			this.currentCheckedView = defaultCheckedView;
			if (this.defaultCheckedView != null) {
				this.defaultCheckedView.setTextColor(Util.getResourcesColor(context, RS.color.ctl_fore));
				this.defaultCheckedView.setEnabled(false);
			}
		}

		/**
		 * Marks the view as both current and default and stores its value, which onClick compares
		 * against to decide the label text.
		 */
		public void setDefaultCheckedView(TextView textView, float value) {
			if (this.currentCheckedView != null) {
				this.currentCheckedView.setTextColor(Util.getResourcesColor(context, RS.color.ctl_option));
				this.currentCheckedView.setEnabled(true);
			}
			this.currentCheckedView = textView;
			this.defaultCheckedView = textView;
			this.defaultValue = value;
			this.currentCheckedView.setTextColor(Util.getResourcesColor(context, RS.color.ctl_fore));
			this.currentCheckedView.setEnabled(false);
		}
	}

	/**
	 * Writes the time as 24-hour hours and minutes, then runs again after 1000 ms only while the
	 * controller is showing.
	 */
	public class SystemTimeRunnable implements Runnable {
		@Override
		public void run() {
			systemTimeView.setText(new SimpleDateFormat("HH:mm", Locale.US).format(new Date()));
			if (isShowing()) {
				handler.postDelayed(this, 1000);
			}
		}
	}

	/**
	 * Draws the battery level on batteryProgress; only battery change broadcasts are handled.
	 */
	public class BatteryBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
				int progress;
				int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
				// While charging or full, both progress values are zeroed and the charging
				// background shows alone.
				if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
					batteryProgress.setProgress(0);
					batteryProgress.setSecondaryProgress(0);
					batteryProgress.setBackgroundResource(RS.drawable.mz_bg_battery_charge);
					return;
				}
				// Level is scaled to a percentage: level 45 on scale 50 gives 90; the scale
				// defaults to 100 when absent.
				progress = (intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100) / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
				batteryProgress.setBackgroundResource(RS.drawable.mz_bg_battery);
				// A level of 20 or less moves to the secondary progress with the main progress at
				// 0, so the two layers tell low charge apart from normal.
				if (progress > 20) {
					batteryProgress.setProgress(progress);
				} else {
					batteryProgress.setProgress(0);
					batteryProgress.setSecondaryProgress(progress);
				}
			}
		}
	}
}
