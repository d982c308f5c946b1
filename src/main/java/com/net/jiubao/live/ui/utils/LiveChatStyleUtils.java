/*
 * Builds the styled text of live-room chat lines. chatContetStyle picks a layout by the message's
 * source type: content with a {vipLevel} placeholder, a "nick # content" pair, or plain text,
 * which it then colors. Grade, anchor and praise badges are views inflated from layouts, measured,
 * and rendered to bitmaps. Each bitmap is set as a CenteredImageSpan over a placeholder character
 * ("-" or a space) reserved in the text. The fixed span offsets such as 0..1 assume the builder is
 * empty when these helpers start. multiStyle depends on the "#" that the nick helpers write: it
 * removes it and colors the prefix and the rest differently.
 */
package com.net.jiubao.live.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.enumstate.UserGradeEnum;
import com.net.jiubao.base.ui.view.CenteredImageSpan;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.live.bean.ChatInfo;
import com.ruffian.library.widget.RLinearLayout;

/**
 * Des:聊天内容显示
 */

public class LiveChatStyleUtils {
    private final static int BLUE = 0xFFB7EBFE;
    private final static int RED = 0xFFFE2C2C;//红包
    private final static int GREEN = 0xFFA0D467;//公告
    private final static int WHITE = 0xFFFFFFFF;//聊天
    private final static int YELLOW = 0xFFFFD545;
    private final static int THEME = 0xFFEA5404;//主播

    /**
     * Placeholder in message content that marks where the grade badge goes.
     */
    private static final String GRADE = "{vipLevel}";

    /**
     * Fills styleSpannable for one message by its getFrom() type. For SERVER, ANCHOR and the
     * default case, empty content leaves the builder untouched.
     */
    public static void chatContetStyle(Context context, BaseViewHolder helper, SpannableStringBuilder styleSpannable, ChatInfo item) {
        switch (item.getFrom()) {
            case TOURIST:
                addGradeReplaceNick(context, styleSpannable, item);
                singleStyle(styleSpannable, BLUE);
                break;
            case SERVER:
                if (!TextUtils.isEmpty(item.getContent())) {
                    // Server content containing this phrase is shown whole in green, without the
                    // nick prefix.
                    if (item.getContent().contains("经网监发现")) {
                        singleStyle(styleSpannable, item.getContent(), GREEN);
                        break;
                    }
                    addMessageNick(context, styleSpannable, item, item.getContent());
                    multiStyle(styleSpannable, GREEN, WHITE);
                }
                break;
            case SHARE:
                addMessageNick(context, styleSpannable, item, "分享了直播间");
                multiStyle(styleSpannable, GREEN, BLUE);
                break;
            case FOCUS:
                addMessageNick(context, styleSpannable, item, "关注了直播间");
                multiStyle(styleSpannable, GREEN, BLUE);
                break;
            case ANCHOR:
                if (!TextUtils.isEmpty(item.getContent())) {
                    addAnchorMessageNick(context, styleSpannable, item, item.getContent());
                    multiStyle(styleSpannable, THEME, WHITE);
                    // Registers R.id.chat_name as a clickable child, so taps on the name reach the
                    // adapter's child-click listener.
                    helper.addOnClickListener(R.id.chat_name);
                }
                break;
            case PRAISE:
                addGradeFrontNick(context, styleSpannable, item);
                singleStyle(styleSpannable, YELLOW);
                break;
            case RED_PACKET_NO:
                singleStyle(styleSpannable, item.getContent(), RED);
                break;
            case RED_PACKET_GRAB:
                addGradeReplaceNick(context, styleSpannable, item);
                singleStyle(styleSpannable, RED);
                break;
            case NOTICE:
                singleStyle(styleSpannable, item.getContent(), GREEN);
                break;
            default:
                if (!TextUtils.isEmpty(item.getContent())) {
                    addMessageNick(context, styleSpannable, item, item.getContent());
                    multiStyle(styleSpannable, GREEN, WHITE);
                    helper.addOnClickListener(R.id.chat_name);
                }

                break;
        }
    }

    /**
     * index is taken from the content before replacement. The placeholder becomes three spaces and
     * the badge covers the middle one, index+1..index+2. For "{vipLevel}Tom 抢到红包", index is 0 and
     * the badge sits on character 1. Content without the placeholder gives index -1, so the badge
     * covers 0..1. For BAOYOU the placeholder is simply removed.
     */
    public static void addGradeReplaceNick(Context context, SpannableStringBuilder styleSpannable, ChatInfo item) {

        int index = item.getContent().indexOf(GRADE);
        if (changeUserGrade(item.getVipLevel()) != UserGradeEnum.BAOYOU) {
            styleSpannable.append(item.getContent().replace(GRADE, "   "));
            setUserGradeBitmap(context, styleSpannable, changeUserGrade(item.getVipLevel()), index + 1, index + 2);
        } else {
            styleSpannable.append(item.getContent().replace(GRADE, ""));
        }
    }

    /**
     * Graded users get three leading spaces, the first holding the grade badge at 0..1, and a
     * trailing space that holds the praise icon; BAOYOU lines get only the trailing icon.
     */
    public static void addGradeFrontNick(Context context, SpannableStringBuilder styleSpannable, ChatInfo item) {
        if (changeUserGrade(item.getVipLevel()) != UserGradeEnum.BAOYOU) {
            styleSpannable.append("   " + item.getContent() + " ");
            setPraiseUserGradeBitmap(context, styleSpannable, changeUserGrade(item.getVipLevel()), 0, 1);
        } else {
            styleSpannable.append(item.getContent() + " ");
            setPraiseUserGradeBitmap(context, styleSpannable);
        }
    }

    public static void addMessageNick(Context context, SpannableStringBuilder styleSpannable, ChatInfo item) {
        addMessageNick(context, styleSpannable, item, "");
    }

    /**
     * For a graded user the text becomes "-  nick # " followed by appendStr, and the badge covers
     * the "-" at 0..1. BAOYOU gives " nick # ". The "#" marks where the prefix ends for
     * multiStyle. With an empty nick only appendStr is added, no "#" is written, and multiStyle
     * colors everything with its second color.
     */
    public static void addMessageNick(Context context, SpannableStringBuilder styleSpannable, ChatInfo item, String appendStr) {
        if (!TextUtils.isEmpty(item.getMessageNick())) {
            UserGradeEnum state = changeUserGrade(item.getVipLevel());
            if (state != UserGradeEnum.BAOYOU) {
                styleSpannable.append("- ");
            }
            styleSpannable.append(" " + item.getMessageNick());
            styleSpannable.append(" # ");
            if (state != UserGradeEnum.BAOYOU) {
                setUserGradeBitmap(context, styleSpannable, state);
            }
        }
        if (!TextUtils.isEmpty(appendStr)) {
            styleSpannable.append(appendStr);
        }
    }

    /**
     * Same layout as addMessageNick, but the leading "-" always gets the anchor badge, whatever
     * the vip level.
     */
    public static void addAnchorMessageNick(Context context, SpannableStringBuilder styleSpannable, ChatInfo item, String appendStr) {
        if (!TextUtils.isEmpty(item.getMessageNick())) {
            styleSpannable.append("- ");
            styleSpannable.append(" " + item.getMessageNick());
            styleSpannable.append(" # ");
            setAnchorUserGradeBitmap(context, styleSpannable, 0, 1);
        }
        if (!TextUtils.isEmpty(appendStr)) {
            styleSpannable.append(appendStr);
        }
    }

    /**
     * "欢迎 " is three characters, so a graded user's "-" sits at index 3 and the badge is set over
     * 3..4, giving "欢迎 [badge] Tom 进入房间".
     */
    public static SpannableStringBuilder intoLiveGrade(Context context, ChatInfo item) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("欢迎 ");
        UserGradeEnum state = changeUserGrade(item.getVipLevel());
        if (state != UserGradeEnum.BAOYOU) {
            spannableStringBuilder.append("-");
        }
        spannableStringBuilder.append(" " + item.getComeNick());
        spannableStringBuilder.append(" 进入房间");
        if (state != UserGradeEnum.BAOYOU) {
            setUserGradeBitmap(context, spannableStringBuilder, changeUserGrade(item.getVipLevel()), 3, 4);
        }
        return spannableStringBuilder;
    }

    /**
     * The "-" at 0..1 holds the badge, followed by the content and a trailing space; BAOYOU gives
     * only the spaced content.
     */
    public static SpannableStringBuilder intoLiveBuyGrade(Context context, ChatInfo item) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        UserGradeEnum state = changeUserGrade(item.getVipLevel());
        if (state != UserGradeEnum.BAOYOU) {
            spannableStringBuilder.append("-");
        }
        spannableStringBuilder.append(" " + item.getContent());
        spannableStringBuilder.append(" ");
        if (state != UserGradeEnum.BAOYOU) {
            setUserGradeBitmap(context, spannableStringBuilder, changeUserGrade(item.getVipLevel()), 0, 1);
        }
        return spannableStringBuilder;
    }

    public static UserGradeEnum changeUserGrade(int vipLevel) {
        return UserGradeEnum.getLiveStateEnumCode(vipLevel);
    }

    /**
     * Finds the first "#" in the whole builder, so a "#" inside a nick would split there instead.
     * For "-  Tom # hi" the "#" is at 7; removing it gives "-  Tom  hi", the prefix color covers
     * 0..8 and the content color covers 8 to the end.
     */
    public static void multiStyle(SpannableStringBuilder styleSpannable, int colorStart, int colorEnd) {
        //去掉前缀与内容之间的分隔符#
        int index = styleSpannable.toString().indexOf("#");
        if (index < 0) {
            singleStyle(styleSpannable, colorEnd);
            return;
        }
        styleSpannable.replace(index, index + 1, "");
        //设置前缀颜色
        styleSpannable.setSpan(new ForegroundColorSpan(colorStart), 0, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置内容颜色
        styleSpannable.setSpan(new ForegroundColorSpan(colorEnd), index + 1, styleSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Appends str, then colors the whole builder, including any text that was already in it.
     */
    public static void singleStyle(SpannableStringBuilder styleSpannable, String str, int color) {
        styleSpannable.append(str);
        styleSpannable.setSpan(new ForegroundColorSpan(color), 0, styleSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void singleStyle(SpannableStringBuilder styleSpannable, int color) {
        styleSpannable.setSpan(new ForegroundColorSpan(color), 0, styleSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Uses the "分享了直播间" layout when the content contains that phrase, and otherwise shows the
     * content after the nick; empty content adds nothing.
     */
    public static void chatShareStyle(Context context, SpannableStringBuilder styleSpannable, ChatInfo item) {
        if (!TextUtils.isEmpty(item.getContent())) {
            if (item.getContent().contains("分享了直播间")) {
                addMessageNick(context, styleSpannable, item, "分享了直播间");
                multiStyle(styleSpannable, GREEN, BLUE);
            } else {
                addMessageNick(context, styleSpannable, item, item.getContent());
                multiStyle(styleSpannable, GREEN, WHITE);
            }
        }
    }

    public static void setAnchorUserGradeBitmap(Context context, SpannableStringBuilder mSpannableStringBuilder, int start, int end) {
        Bitmap launchIconBitmap = getTextViewBitmap(context);
        CenteredImageSpan centeredImageSpan = new CenteredImageSpan(context, launchIconBitmap);
        mSpannableStringBuilder.setSpan(centeredImageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void setUserGradeBitmap(Context context, SpannableStringBuilder mSpannableStringBuilder, UserGradeEnum state, int start, int end) {
        Bitmap launchIconBitmap = getTextViewBitmap(context, state);
        CenteredImageSpan centeredImageSpan = new CenteredImageSpan(context, launchIconBitmap);
        mSpannableStringBuilder.setSpan(centeredImageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Puts the grade badge over start..end and then the praise icon on the last character.
     */
    public static void setPraiseUserGradeBitmap(Context context, SpannableStringBuilder mSpannableStringBuilder, UserGradeEnum state, int start, int end) {
        Bitmap launchIconBitmap = getTextViewBitmap(context, state);
        CenteredImageSpan centeredImageSpan = new CenteredImageSpan(context, launchIconBitmap);
        mSpannableStringBuilder.setSpan(centeredImageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setPraiseUserGradeBitmap(context, mSpannableStringBuilder);
    }

    /**
     * Covers the builder's last character, which callers reserve as a trailing space; on an empty
     * builder the start would be -1, which setSpan rejects.
     */
    public static void setPraiseUserGradeBitmap(Context context, SpannableStringBuilder mSpannableStringBuilder) {
        Bitmap launchIconBitmap = getTextViewPraiseBitmap(context);
        CenteredImageSpan centeredImageSpan = new CenteredImageSpan(context, launchIconBitmap);
        mSpannableStringBuilder.setSpan(centeredImageSpan, mSpannableStringBuilder.length() - 1, mSpannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void setUserGradeBitmap(Context context, SpannableStringBuilder mSpannableStringBuilder, UserGradeEnum state) {
        setUserGradeBitmap(context, mSpannableStringBuilder, state, 0, 1);
    }

    /**
     * The view is inflated with no parent and measured with UNSPECIFIED specs, so it takes its
     * natural content size. It is laid out at that size and then read from its drawing cache; when
     * the cache is null, it is drawn into a new bitmap instead.
     */
    public static Bitmap getTextViewPraiseBitmap(Context context) {
        View textView = LayoutInflater.from(context).inflate(
                R.layout.layout_chat_praise, null);
        textView.setDrawingCacheEnabled(true);
        textView.buildDrawingCache(true);
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        Bitmap bitmap = textView.getDrawingCache();
        if (bitmap == null) {
            bitmap = loadBitmapFromView(textView);
        }
        return bitmap;
    }

    public static Bitmap getTextViewBitmap(Context context) {
        View textView = LayoutInflater.from(context).inflate(
                R.layout.layout_chat_grade, null);
        textView.setDrawingCacheEnabled(true);
        textView.buildDrawingCache(true);
        RLinearLayout gradeLayout = textView.findViewById(R.id.grade_layout);
        ImageView gradeIcon = textView.findViewById(R.id.grade_icon);
        TextView gradeType = textView.findViewById(R.id.grade_type);

        // The anchor badge uses the anchor_bg_baoyou colors, no icon, and a space-padded label.
        gradeLayout.getHelper().setBackgroundColorNormalArray(context.getResources().getIntArray(R.array.anchor_bg_baoyou));
        gradeLayout.getHelper().setBackgroundColorPressedArray(context.getResources().getIntArray(R.array.anchor_bg_baoyou));
        gradeIcon.setVisibility(View.GONE);
        gradeType.setText("  主播  ");

        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        Bitmap bitmap = textView.getDrawingCache();
        if (bitmap == null) {
            bitmap = loadBitmapFromView(textView);
        }
        return bitmap;
    }

    /**
     * Renders, off screen, the same grade badge that GradeUtils.displayGrade shows in a live view,
     * using the state's colors, icon and message.
     */
    public static Bitmap getTextViewBitmap(Context context, UserGradeEnum state) {
        View textView = LayoutInflater.from(context).inflate(
                R.layout.layout_chat_grade, null);
        textView.setDrawingCacheEnabled(true);
        textView.buildDrawingCache(true);
        RLinearLayout gradeLayout = textView.findViewById(R.id.grade_layout);
        ImageView gradeIcon = textView.findViewById(R.id.grade_icon);
        TextView gradeType = textView.findViewById(R.id.grade_type);

        gradeLayout.getHelper().setBackgroundColorNormalArray(context.getResources().getIntArray(state.getBgResId()));
        gradeLayout.getHelper().setBackgroundColorPressedArray(context.getResources().getIntArray(state.getBgResId()));
        gradeIcon.setBackground(ResUtils.setDrawable(state.getResId()));
        gradeType.setText("" + state.getMsg());

        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        Bitmap bitmap = textView.getDrawingCache();
        if (bitmap == null) {
            bitmap = loadBitmapFromView(textView);
        }
        return bitmap;
    }

    /**
     * Draws the view at its measured size into a new ARGB_8888 bitmap; a zero measured width or
     * height makes Bitmap.createBitmap throw IllegalArgumentException.
     */
    public static Bitmap loadBitmapFromView(View v) {
        final Bitmap bitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.draw(c);
        return bitmap;
    }

}
