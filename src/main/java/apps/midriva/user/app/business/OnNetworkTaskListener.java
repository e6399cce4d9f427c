/*
 * Callback pair for a network task; both outcomes hand back the HttpResponseItem.
 */
package apps.midriva.user.app.business;

import apps.midriva.user.app.network.HttpResponseItem;

public interface OnNetworkTaskListener {

    void onNetworkSuccess(HttpResponseItem response);

    void onNetworkError(HttpResponseItem response);
}
