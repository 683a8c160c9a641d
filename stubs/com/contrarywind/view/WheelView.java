// Stand-in for Android-PickerView (not served by any registry): a minimal drag-to-pick wheel.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

public class WheelView extends View {
    public enum DividerType { FILL, WRAP, CIRCLE }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayWheelAdapter<?> adapter;
    private int current, visible = 5, dividerColor = Color.LTGRAY, centerColor = Color.BLACK;
    private boolean cyclic = true;
    private float spacing = 1.6f, offset, lastY;
    private DividerType dividerType = DividerType.FILL;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        current = 0;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int current) {
        this.current = current;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setItemsVisibleCount(int count) {
        visible = count;
        requestLayout();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setTextColorCenter(int color) {
        centerColor = color;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        spacing = multiplier;
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
    }

    private float itemHeight() {
        return paint.getTextSize() * spacing;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (visible * itemHeight()));
    }

    /**
     * Items are drawn flat and all at one size in this stub, unlike Android-PickerView's
     * WheelView, which scales and squeezes them toward the edges as if on a turning drum.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight(), top = visible / 2 * h, cx = getWidth() / 2f;
        int n = count();
        for (int i = -visible / 2 - 1; i <= visible / 2 + 1; i++) {
            int idx = cyclic && n > 0 ? ((current + i) % n + n) % n : current + i;
            if (idx < 0 || idx >= n) continue;
            paint.setColor(i == 0 ? centerColor : Color.GRAY);
            canvas.drawText(String.valueOf(adapter.getItem(idx)), cx, top + i * h + offset + (h + paint.getTextSize()) / 2 - paint.descent(), paint);
        }
        paint.setColor(dividerColor);
        if (dividerType == DividerType.CIRCLE) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(cx, top + h / 2, h / 2, paint);
            paint.setStyle(Paint.Style.FILL);
        } else {
            float w = dividerType == DividerType.FILL ? cx : Math.min(cx, h * 2);
            canvas.drawLine(cx - w, top, cx + w, top, paint);
            canvas.drawLine(cx - w, top + h, cx + w, top + h, paint);
        }
    }

    private void move(int d) {
        int n = count(), c = current + d;
        if (n == 0) return;
        if (cyclic) c = (c % n + n) % n;
        else if (c < 0 || c >= n) {
            offset = 0;
            return;
        }
        current = c;
    }

    /**
     * In this stub a drag only steps whole items, and a release snaps by at most one item, with no
     * fling or inertia. Android-PickerView's WheelView instead keeps scrolling after a fling and
     * then settles on an item.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float h = itemHeight();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += e.getY() - lastY;
                lastY = e.getY();
                while (offset >= h) { offset -= h; move(-1); }
                while (offset <= -h) { offset += h; move(1); }
                break;
            default:
                if (Math.abs(offset) > h / 2) move(offset > 0 ? -1 : 1);
                offset = 0;
        }
        invalidate();
        return true;
    }
}
