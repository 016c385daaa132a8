/*
 * Turns vertical drags into a selected index of a text list and draws the rows around it.
 * onTouchEvent feeds each move's pixel delta to drag. drag shifts mOffset and steps mSelectedIndex
 * whenever the offset passes half a row. onDraw paints the rows around mSelectedIndex, shifted by
 * mOffset. On release, settle brings mOffset back to zero and reports a changed selection;
 * setDataList and setSelected also reset the offset.
 */
package shop.randian.datepicker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel column of the date picker: the selected text sits in the middle row, two neighbours
 * above and below. Dragging moves the wheel one row per row height; on release it settles on
 * the nearest row and tells the listener if the selection changed.
 */
public class PickerView extends View {

    /**
     * Row height is the view height divided by this, so a view 500 px tall has rows of 100 px.
     */
    private static final int VISIBLE_ROWS = 5;

    /**
     * Called with the newly selected text after a drag.
     */
    public interface OnSelectListener {
        void onSelect(View view, String selected);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mDataList = new ArrayList<>();
    private int mSelectedIndex;
    private boolean mCanScroll = true;
    private boolean mCanScrollLoop = true;
    private boolean mCanShowAnim = true;
    private OnSelectListener mOnSelectListener;
    /**
     * How far the wheel is dragged from the selected row, in pixels; positive is downwards.
     */
    private float mOffset;
    /**
     * Y of the previous touch event; each move adds only the difference since it.
     */
    private float mLastY;
    /**
     * Selection when the finger went down, compared at release so a drag that ends on its starting
     * row reports nothing.
     */
    private int mIndexAtDown;
    private ValueAnimator mSettleAnimator;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public void setDataList(List<String> dataList) {
        mDataList = dataList;
        // A new list always starts at its first entry, and the listener is not called.
        mSelectedIndex = 0;
        mOffset = 0;
        invalidate();
    }

    public void setSelected(int index) {
        // An index outside the list is ignored, and a valid one is set without calling the
        // listener.
        if (index >= 0 && index < mDataList.size()) {
            mSelectedIndex = index;
            mOffset = 0;
            invalidate();
        }
    }

    public String getSelected() {
        return mDataList.isEmpty() ? null : mDataList.get(mSelectedIndex);
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    public void setCanScrollLoop(boolean canScrollLoop) {
        mCanScrollLoop = canScrollLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        mCanShowAnim = canShowAnim;
    }

    private float rowHeight() {
        return getHeight() / (float) VISIBLE_ROWS;
    }

    /**
     * Loops round only when looping is on and there are more rows than fit on the wheel.
     */
    private boolean loops() {
        return mCanScrollLoop && mDataList.size() > VISIBLE_ROWS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList.isEmpty()) {
            return;
        }
        float rowHeight = rowHeight();
        float centerY = getHeight() / 2f;
        // Draws one row more than is visible on each side, rows -3 to 3, so a row sliding in
        // during a drag is already painted.
        for (int row = -VISIBLE_ROWS / 2 - 1; row <= VISIBLE_ROWS / 2 + 1; row++) {
            int index = mSelectedIndex + row;
            if (loops()) {
                // Wraps negative indices too: with 12 items and selection 0, row -3 gives ((-3 %
                // 12) + 12) % 12 = 9.
                index = ((index % mDataList.size()) + mDataList.size()) % mDataList.size();
            } else if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            float y = centerY + row * rowHeight + mOffset;
            // 0 at the centre and 1 at two and a half rows away or more; with rows of 100 px, a
            // row 250 px off gets text of 100 × (0.5 − 0.15) = 35 px, against 50 px in the middle.
            float distance = Math.min(1f, Math.abs(y - centerY) / (rowHeight * (VISIBLE_ROWS / 2f)));
            mPaint.setTextSize(rowHeight * (0.5f - 0.15f * distance));
            // Only the row within half a row of the centre is dark, and drag keeps the selected
            // row there.
            mPaint.setColor(Math.abs(y - centerY) < rowHeight / 2 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            // Ascent is negative, so subtracting the mean of ascent and descent puts the middle of
            // the text at y.
            canvas.drawText(mDataList.get(index), getWidth() / 2f, y - (metrics.ascent + metrics.descent) / 2f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mCanScroll || mDataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mSettleAnimator != null) {
                    // Stops a running settle so it does not overwrite the offset the new drag
                    // builds on.
                    mSettleAnimator.cancel();
                }
                mLastY = event.getY();
                mIndexAtDown = mSelectedIndex;
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                drag(event.getY() - mLastY);
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                break;
        }
        return true;
    }

    /**
     * Moves the wheel by dy, stepping the selection each time the drag passes half a row. Without
     * looping it stops at the first and last rows.
     */
    private void drag(float dy) {
        float rowHeight = rowHeight();
        mOffset += dy;
        // With rows of 100 px, an offset of 40 plus dy 30 gives 70, which is past 50, so the
        // selection moves one up and the offset becomes −30. A long move can step several rows.
        while (mOffset > rowHeight / 2) {
            if (!loops() && mSelectedIndex == 0) {
                // At the first row the offset is held at half a row, so the wheel cannot be pulled
                // further down.
                mOffset = Math.min(mOffset, rowHeight / 2);
                break;
            }
            mSelectedIndex = loops() ? (mSelectedIndex - 1 + mDataList.size()) % mDataList.size() : mSelectedIndex - 1;
            mOffset -= rowHeight;
        }
        while (mOffset < -rowHeight / 2) {
            if (!loops() && mSelectedIndex == mDataList.size() - 1) {
                mOffset = Math.max(mOffset, -rowHeight / 2);
                break;
            }
            mSelectedIndex = loops() ? (mSelectedIndex + 1) % mDataList.size() : mSelectedIndex + 1;
            mOffset += rowHeight;
        }
        invalidate();
    }

    private void settle() {
        if (mCanShowAnim && mOffset != 0) {
            // Animates from the current offset to zero over 150 ms; drag has already fixed the
            // selection.
            mSettleAnimator = ValueAnimator.ofFloat(mOffset, 0);
            mSettleAnimator.setDuration(150);
            mSettleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mOffset = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            mSettleAnimator.start();
        } else {
            mOffset = 0;
            invalidate();
        }
        // The listener runs at once, before any animation ends.
        if (mSelectedIndex != mIndexAtDown && mOnSelectListener != null) {
            mOnSelectListener.onSelect(this, mDataList.get(mSelectedIndex));
        }
    }

}
