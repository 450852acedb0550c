/*
 * Maps horizontal pixel offsets to character positions in an edit field and reports touch releases
 * to a listener as long or short clicks. Widths come from the view's own Paint, so results follow
 * the current text size and typeface. Short-click state starts at ACTION_DOWN. Long-click state is
 * only set from outside through setLongClickTriggered, so the caller must set it before the
 * matching ACTION_UP arrives.
 */
package com.baidu.bcpoem.core.device.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.baidu.bcpoem.libcommon.commonutil.Rlog;

import androidx.annotation.Nullable;

import logging.LogHelper;

public class CursorEditText extends AppCompatEditText {

    private static final String TAG = "CursorEditText";

    public CursorEditText(Context context) {
        super(context);
    }

    public CursorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns 0 for empty text and also while the view still has zero width, so callers see
     * unmeasured text as zero wide.
     */
    private int getTextLength(@Nullable String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        if (getWidth() == 0) {
            return 0;
        }
        Paint paint = getPaint();
        // The width is the advance width of the given text, spaces included.
        return (int) paint.measureText(text);
    }

    /**
     * Returns how many leading characters have a measured prefix narrower than targetX. For prefix
     * widths 10, 20 and 30 with targetX 25, it returns 2. A targetX of 0 or below gives 0. While
     * getWidth() is 0 every prefix measures 0, so any positive targetX yields the full text
     * length.
     */
    public int findTargetSelection(int targetX) {
        if (getText() == null || targetX==0){
            return 0;
        }
        int minCursor = 0;
        String text = getText().toString();
        if (text.length() == 0) {
            return minCursor;
        }
        Rlog.d(TAG,"textLength="+getTextLength(text) +",textSize="+text.length());
        for (int i = 1; i <= text.length(); i++) {
            int loopLength = getTextLength(text.substring(0, i));
            LogHelper.logValue("loopLength=", loopLength, TAG);
            if (loopLength >= targetX) {
                return minCursor;
            } else {
                minCursor ++;
            }
        }
        return minCursor;
    }

    /**
     * The result is the number of pixels by which the text is wider than screenWidth, and it is
     * negative when the text is narrower.
     */
    public int getLastSelectionX(int screenWidth) {
        if (getText() == null || getText().length() == 0) {
            return 0;
        }
        int textLength = getTextLength(getText().toString());
        return textLength - screenWidth;
    }

    private boolean isLongClickTriggered = false;
    private boolean isShortClickTriggered = false;

    @Override
    public void onSelectionChanged(int selectStart, int selectEnd) {
        super.onSelectionChanged(selectStart, selectEnd);
        Rlog.d(TAG,"onSelectionChanged: "+ selectStart +", "+selectEnd);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            isShortClickTriggered = true;
        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
            isLongClickTriggered = false;
            isShortClickTriggered = false;
        }else if(event.getAction() == MotionEvent.ACTION_UP){
            // A long click takes precedence over a short one, and both flags are cleared so the
            // next gesture starts fresh.
            if(isLongClickTriggered){
                if(mListener!=null){
                    mListener.onLongClickActionUp(event.getRawX(),event.getRawY());
                }
                isLongClickTriggered = false;
                isShortClickTriggered = false;
            }else if(isShortClickTriggered){
                if(mListener!=null){
                    mListener.onShortClickActionUp(event.getRawX(),event.getRawY());
                }
                isLongClickTriggered = false;
                isShortClickTriggered = false;
            }
        }
        // The event still reaches EditText, so cursor placement and selection keep working as
        // usual.
        return super.onTouchEvent(event);
    }

    public interface OnClickActionUpListener{
        void onLongClickActionUp(float screenX, float screenY);
        void onShortClickActionUp(float screenX, float screenY);
    }

    private OnClickActionUpListener mListener;

    public void setClickActionUpListener(OnClickActionUpListener mListener) {
        this.mListener = mListener;
    }

    public void setLongClickTriggered(boolean longClickTriggered) {
        this.isLongClickTriggered = longClickTriggered;
    }
}
