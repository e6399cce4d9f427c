/*
 * Shared base for the app's fragments: dialogs and snackbars are delegated to the hosting
 * BaseActivity through a cast, and network answers arrive through the listener methods. Failures
 * show a generic snackbar unless a subclass overrides them.
 */
package apps.midriva.user.common.base;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import apps.midriva.user.R;
import apps.midriva.user.app.business.OnNetworkTaskListener;
import apps.midriva.user.app.network.HttpResponseItem;

/**
 * Base of the app's fragments; their host is a BaseActivity, which shows the dialogs and
 * snackbars.
 */
public class BaseFragment extends Fragment implements OnNetworkTaskListener {

    /**
     * Null by default; subclasses override it to supply a title.
     */
    public String getTitle() {
        return null;
    }

    public View findViewById(int id) {
        // Only works while the fragment's view exists; before onCreateView or after onDestroyView,
        // getView() is null.
        return getView().findViewById(id);
    }

    public TextView findTextViewById(int id) {
        return (TextView) findViewById(id);
    }

    public Dialog getProgressDialog(boolean isCancellable) {
        // Throws when the fragment is detached or its host is not a BaseActivity.
        return ((BaseActivity) requireActivity()).getProgressDialog(isCancellable);
    }

    public void showSnackBar(String message) {
        ((BaseActivity) requireActivity()).showSnackBar(message);
    }

    @Override
    public void onNetworkSuccess(HttpResponseItem response) {
    }

    @Override
    public void onNetworkError(HttpResponseItem response) {
        // The same default as BaseActivity: a generic snackbar on the host screen.
        showSnackBar(getString(R.string.something_went_wrong));
    }
}
