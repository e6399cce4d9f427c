/*
 * Lists gratuity amounts as chips and lets the user pick one. onBindViewHolder labels each
 * GratuityModel, adding a dollar prefix on every row except the first. It paints a selected
 * model's row black with white text, and any other row with the tip background and black text. A
 * tap anywhere on a row clears selection on every model, marks the tapped one and rebinds the
 * list, so the models' selected flags drive the drawing.
 */
package apps.midriva.user.app.module.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apps.midriva.user.R;
import apps.midriva.user.app.business.BaseItem;
import apps.midriva.user.app.data.models.GratuityModel;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewAdapter;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewHolder;
import apps.midriva.user.common.base.recycler_view.OnRecyclerViewItemClickListener;

import java.util.List;

public class TipAdapter extends BaseRecyclerViewAdapter {
    /**
     * Resolves the drawables and colors used in onBindViewHolder.
     */
    Context context;

    public TipAdapter(Context context, List<BaseItem> baseItems, OnRecyclerViewItemClickListener baseItemClickListener) {
        super(baseItems, baseItemClickListener);
        this.context = context;
    }


    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rootView = inflater.inflate(R.layout.row_gratuity, parent, false);
        return new GratuityHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerViewHolder holder, final int position) {

            // Casts without a check; onCreateViewHolder only ever creates GratuityHolder.
            final GratuityHolder gratuityHolder = (GratuityHolder) holder;
            GratuityModel model = (GratuityModel) getItemAt(position);

            // Row 0 shows its text unchanged and every later row gets the "$ " prefix; for
            // example, text "10" at position 3 shows as "$ 10".
            if(position == 0){
                gratuityHolder.tvGratuity.setText(model.getText());
            }else {
                gratuityHolder.tvGratuity.setText("$ "+model.getText());
            }

            if (model.isSelected()) {
                gratuityHolder.tvGratuity.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_black));
                gratuityHolder.tvGratuity.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                gratuityHolder.tvGratuity.setBackground(context.getResources().getDrawable(R.drawable.tip_bg));
                gratuityHolder.tvGratuity.setTextColor(context.getResources().getColor(R.color.black));
            }

    }


    private class GratuityHolder extends BaseRecyclerViewHolder {
        TextView tvGratuity;

        public GratuityHolder(View itemView) {
            super(itemView, true);
            tvGratuity = itemView.findViewById(R.id.tv_gratuity);
            // The whole row is the click target, not just the text view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            GratuityModel model = (GratuityModel) getItemAt(getAdapterPosition());
            // Clearing every model before marking the tapped one keeps a single selection;
            // notifyDataSetChanged then repaints all rows from the updated flags.
            resetGratuitySelection();
            model.setSelected(true);
            notifyDataSetChanged();
        }


        @Override
        protected BaseRecyclerViewHolder populateView() {
            return this;
        }
    }

    /**
     * Walks getAdapterItems and casts each item to GratuityModel, so the list must hold only
     * gratuity items.
     */
    private void resetGratuitySelection() {
        for (BaseItem item : getAdapterItems()) {
            ((GratuityModel) item).setSelected(false);
        }
    }

}
