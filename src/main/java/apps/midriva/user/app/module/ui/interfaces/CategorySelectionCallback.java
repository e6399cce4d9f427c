/*
 * Callback set for choosing a category: onSelectCategory delivers an EstimateModel and a
 * SeatingCapacity, and cancelling and discount removal take no arguments.
 */
package apps.midriva.user.app.module.ui.interfaces;

import apps.midriva.user.app.data.models.EstimateModel;
import apps.midriva.user.app.data.models.SeatingCapacity;

public interface CategorySelectionCallback {

    void onSelectCategory(EstimateModel estimateModel, SeatingCapacity seatingCapacity);

    void onCancelCategory();

    void onRemoveAppliedDiscount();
}
