/*
 * Single-method callback that delivers the chosen ReasonModel to onSelectReason.
 */
package apps.midriva.user.app.module.ui.interfaces;

import apps.midriva.user.app.data.models.ReasonModel;

public interface ReasonSelectionCallback {

    void onSelectReason(ReasonModel reasonModel);
}
