/*
 * Callback given the new index and value when an option is tapped.
 */
package apps.midriva.user.app.module.ui.views;

interface OnToggleChangeListener {
    void onValueChange(int index, String newValue);
}
