/*
 * Reformats after every edit. It trims the text to maxLength, removes the gap spans it set before,
 * then puts a fresh span on every fourth character. Each gap is one space wide in the field's
 * paint. The text itself keeps only what was typed, so reading it back yields no spaces.
 */
package apps.midriva.user.common.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ReplacementSpan;
import android.widget.EditText;

/**
 * Shows a card number in groups of four by drawing a gap after each group, without putting
 * characters into the text, and cuts the text at the maximum length.
 */
public class CreditCardFormatTextWatcher implements TextWatcher {

    private final float gapWidth;
    private int maxLength = Integer.MAX_VALUE;

    public CreditCardFormatTextWatcher(EditText editText) {
        // Measured once here, so a later change of the field's text size keeps the old gap width.
        gapWidth = editText.getPaint().measureText(" ");
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            s.delete(maxLength, s.length());
        }
        // Earlier spans moved along with edits, so they must all go first; otherwise a deletion
        // could leave a gap in the middle of a group.
        for (GapSpan span : s.getSpans(0, s.length(), GapSpan.class)) {
            s.removeSpan(span);
        }
        // With 16 characters, spans go on indices 3, 7 and 11, and none follows the last group
        // because i = 16 fails the test; with 5 characters only index 3 gets one.
        for (int i = 4; i < s.length(); i += 4) {
            s.setSpan(new GapSpan(gapWidth), i - 1, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** Draws its character with a gap after it. */
    private static class GapSpan extends ReplacementSpan {

        private final float gap;

        GapSpan(float gap) {
            this.gap = gap;
        }

        /**
         * Fills fm with the paint's own metrics so the line height stays as it is, and widens the
         * character by gap.
         */
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            if (fm != null) {
                paint.getFontMetricsInt(fm);
            }
            return (int) (paint.measureText(text, start, end) + gap);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // Draws only the character at x; the extra width left over from getSize stays blank,
            // which is the visible gap.
            canvas.drawText(text, start, end, x, y, paint);
        }
    }
}
