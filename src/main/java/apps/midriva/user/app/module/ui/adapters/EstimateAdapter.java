/*
 * Lists ride categories with their price estimates. The constructor's int switches every row
 * between plain pricing and a struck-out price with a promo price beside it. Binding casts each
 * BaseItem to EstimateModel, so the list must hold only EstimateModel items or binding throws
 * ClassCastException. Clicks go through BaseRecyclerViewHolder and then to the item click listener
 * with the holder. A row's grey background comes from the model's isSelected flag.
 */
package apps.midriva.user.app.module.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import apps.midriva.user.R;
import apps.midriva.user.app.business.BaseItem;
import apps.midriva.user.app.data.models.EstimateModel;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewAdapter;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewHolder;
import apps.midriva.user.common.base.recycler_view.OnRecyclerViewItemClickListener;
import apps.midriva.user.common.utils.PicassoUtils;

import java.util.List;

public class EstimateAdapter extends BaseRecyclerViewAdapter {
    private final Context context;
    /**
     * Any nonzero value counts as applied; 0 turns the promo off for all rows.
     */
    private final int isDiscountApplied;

    public EstimateAdapter(Context context, List<BaseItem> estimates, OnRecyclerViewItemClickListener itemClickListener, int isDiscountApplied) {
        super(estimates, itemClickListener);
        this.context = context;
        this.isDiscountApplied = isDiscountApplied;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_estimate_category, parent, false);
        return new EstimateHolder(rootView);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        EstimateHolder estimateHolder = (EstimateHolder) holder;
        EstimateModel model = (EstimateModel) getItemAt(position);
        estimateHolder.categoryText.setText(model.getName());
        // Example: currency "$" and range "10-15" give "$ 10-15".
        estimateHolder.categoryEstimate.setText(model.getCurrency() + " " + model.getEstimatedCostRange());
        // When the discount is on, the strike-through drawable marks the old range and the promo
        // line shows the new range. Otherwise both are reset, so recycled rows carry nothing over.
        if (isDiscountApplied != 0) {
            estimateHolder.categoryEstimate.setBackgroundResource(R.drawable.strikethroughline);
            estimateHolder.categoryEstimatePromo.setVisibility(View.VISIBLE);
            estimateHolder.categoryEstimatePromo.setText(model.getCurrency() + " " + model.getNewEstimatedCostRange());
        } else {
            estimateHolder.categoryEstimate.setBackground(null);
            estimateHolder.categoryEstimatePromo.setVisibility(View.GONE);
        }
        // Loads the category image at a square dimen_50 size; ic_car is the placeholder.
        PicassoUtils.picassoLoadImageOrPlaceHolder(context, estimateHolder.categoryImage, model.getImage(), R.drawable.ic_car,
                (int) context.getResources().getDimension(R.dimen.dimen_50), (int) context.getResources().getDimension(R.dimen.dimen_50));
        estimateHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, model.isSelected() ? R.color.light_grey : R.color.transparent));
    }

    private class EstimateHolder extends BaseRecyclerViewHolder {
        ImageView categoryImage;
        TextView categoryText;
        TextView categoryEstimate;
        TextView categoryEstimatePromo;

        EstimateHolder(View itemView) {
            super(itemView, true);
            categoryImage = itemView.findViewById(R.id.category_image);
            categoryText = itemView.findViewById(R.id.category_text);
            categoryEstimate = itemView.findViewById(R.id.category_estimate);
            categoryEstimatePromo = itemView.findViewById(R.id.category_estimate_promo);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            // Calls the base handler first, then passes this holder to the item click listener.
            getItemClickListener().onRecyclerViewItemClick(this);
        }

        @Override
        protected BaseRecyclerViewHolder populateView() {
            return this;
        }
    }
}
