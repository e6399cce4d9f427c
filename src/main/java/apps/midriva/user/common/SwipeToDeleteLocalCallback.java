/*
 * Lets the swipe-to-delete behaviour from SwipeToDeleteCallback serve a list backed by
 * PaymentLocalAdapter. It builds through the protected constructor, so the parent's PaymentAdapter
 * stays unset, and it overrides deleteItem to send swiped positions to its own adapter.
 */
package apps.midriva.user.common;

import android.content.Context;

import apps.midriva.user.app.module.ui.adapters.PaymentLocalAdapter;

/**
 * SwipeToDeleteCallback for the local cards' rows.
 */
public class SwipeToDeleteLocalCallback extends SwipeToDeleteCallback {
    private final PaymentLocalAdapter adapter;

    public SwipeToDeleteLocalCallback(PaymentLocalAdapter adapter, Context context, boolean isSwipeEnabled) {
        // This constructor sets the swipe directions and loads the icon without touching the
        // parent's adapter field.
        super(context, isSwipeEnabled);
        this.adapter = adapter;
    }

    @Override
    protected void deleteItem(int position) {
        // This override is required: without it the parent would call deleteItems on its null
        // adapter.
        adapter.deleteItems(position);
    }
}
