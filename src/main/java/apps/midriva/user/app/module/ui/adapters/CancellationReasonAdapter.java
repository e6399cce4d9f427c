/*
 * Shows each cancellation reason's text in a plain list row. It reuses a recycled row when one is
 * given, otherwise inflates row_cancelation, and then sets the text for the item at that position.
 */
package apps.midriva.user.app.module.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import apps.midriva.user.R;
import apps.midriva.user.app.data.models.ReasonModel;

import java.util.List;

public class CancellationReasonAdapter extends ArrayAdapter<ReasonModel> {

    public CancellationReasonAdapter(Context context, List<ReasonModel> reasons) {
        super(context, R.layout.row_cancelation, reasons);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_cancelation, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_reason)).setText(getItem(position).getReason());
        return convertView;
    }
}
