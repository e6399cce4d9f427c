/*
 * Drives left-swipe deletion for a RecyclerView of payment cards. ItemTouchHelper reports a
 * finished swipe to onSwiped, which passes the row's position to deleteItem and from there to the
 * adapter. While the row slides, onChildDraw paints the red strip and the icon into the gap the
 * row leaves. Rows cannot be dragged, and a subclass built with the protected constructor supplies
 * its own deleteItem in place of the PaymentAdapter call.
 */
package apps.midriva.user.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import apps.midriva.user.R;
import apps.midriva.user.app.module.ui.adapters.PaymentAdapter;

/**
 * Swiping a card row to the left hands its position to the adapter's deleteItems; the screen then
 * asks to confirm and restores the row on "No". A red background with the delete icon shows under
 * the sliding row.
 */
public class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
    /**
     * Set only by the public constructor; it stays null on the protected path, so a subclass using
     * that path has to override deleteItem.
     */
    private PaymentAdapter adapter;
    /**
     * Loaded once in the constructor and drawn on every frame of a left swipe; only its bounds
     * change between frames.
     */
    private final Drawable icon;
    /**
     * One drawable reused for every frame, with its bounds reset each time before it is drawn.
     */
    private final ColorDrawable background = new ColorDrawable(Color.RED);

    public SwipeToDeleteCallback(PaymentAdapter adapter, Context context, boolean isSwipeEnabled) {
        this(context, isSwipeEnabled);
        this.adapter = adapter;
    }

    protected SwipeToDeleteCallback(Context context, boolean isSwipeEnabled) {
        // Drag directions are 0, so rows never move; passing false for isSwipeEnabled sets the
        // swipe directions to 0 as well, which turns swiping off entirely.
        super(0, isSwipeEnabled ? ItemTouchHelper.LEFT : 0);
        icon = ContextCompat.getDrawable(context, R.drawable.icon_delete);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Reordering is never allowed, so no move is ever applied.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is read at the moment the swipe ends, so it matches the adapter's current
        // list even after earlier removals.
        deleteItem(viewHolder.getAdapterPosition());
    }

    protected void deleteItem(int position) {
        // The adapter gets only the position and does the removal itself.
        adapter.deleteItems(position);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The superclass moves the row by dX first, and the strip is then drawn into the space
        // this leaves.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View row = viewHolder.itemView;
        // Only left swipes (negative dX) get a background; a row resting at 0 or moving right
        // draws nothing extra.
        if (dX < 0) {
            // The strip runs from the row's right edge back by the distance swiped. For example,
            // with right at 1080 and dX at -300, it covers x from 780 to 1080 across the row's
            // full height.
            background.setBounds(row.getRight() + (int) dX, row.getTop(), row.getRight(), row.getBottom());
            background.draw(c);
            // The icon is centred vertically. For a row 200 px tall and an icon 64 px tall, margin
            // = (200 - 64) / 2 = 68.
            int margin = (row.getHeight() - icon.getIntrinsicHeight()) / 2;
            // The same margin is kept from the right edge. With right at 1080, a 64 px icon spans
            // x from 948 to 1012 and y from top+68 to bottom-68.
            icon.setBounds(row.getRight() - margin - icon.getIntrinsicWidth(), row.getTop() + margin, row.getRight() - margin, row.getBottom() - margin);
            icon.draw(c);
        }
    }
}
