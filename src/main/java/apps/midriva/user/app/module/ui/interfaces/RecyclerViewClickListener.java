/*
 * Click callback reporting the clicked View and its position in the list.
 */
package apps.midriva.user.app.module.ui.interfaces;

import android.view.View;

public interface RecyclerViewClickListener {
    void recyclerViewListClicked( View view, int position);

}
