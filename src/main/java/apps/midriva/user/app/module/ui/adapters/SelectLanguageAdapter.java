/*
 * Shows each LanguageModel as a row with its name and a radio icon that reflects its selected
 * flag. onCreateViewHolder inflates row_select_language into a LanguageViewHolder, which looks up
 * its two views once. onBindViewHolder fills them from the item at the given position. Taps on the
 * row's wrapper view go to the click listener given at construction, with the holder passed along.
 */
package apps.midriva.user.app.module.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import apps.midriva.user.R;
import apps.midriva.user.app.business.BaseItem;
import apps.midriva.user.app.data.models.LanguageModel;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewAdapter;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewHolder;
import apps.midriva.user.common.base.recycler_view.OnRecyclerViewItemClickListener;

import java.util.List;

public class SelectLanguageAdapter extends BaseRecyclerViewAdapter {

    public SelectLanguageAdapter(Context context, List<BaseItem> items, OnRecyclerViewItemClickListener itemClickListener) {
        super(items, itemClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_select_language, parent, false);
        return new LanguageViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The cast requires every item in the list to be a LanguageModel; any other BaseItem
        // throws ClassCastException here.
        LanguageModel language = (LanguageModel) getItemAt(position);
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        languageViewHolder.tvLanguage.setText(language.getLanguageName());
        // The icon is set from isSelected on each bind, so a changed selection shows only once the
        // row is bound again.
        languageViewHolder.ivSelected.setImageResource(language.isSelected()
                ? R.drawable.icon_radio_button_active
                : R.drawable.icon_radio_button_inactive);
    }

    public class LanguageViewHolder extends BaseRecyclerViewHolder {

        TextView tvLanguage;
        ImageView ivSelected;

        LanguageViewHolder(View itemView) {
            super(itemView);
            tvLanguage = itemView.findViewById(R.id.tv_language);
            ivSelected = itemView.findViewById(R.id.iv_language_selected);
            // Clicks are taken from the ll_select_language_wrapper view, with the holder itself as
            // the listener.
            itemView.findViewById(R.id.ll_select_language_wrapper).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            // The listener is checked for null, so a row tap does nothing when the adapter was
            // built without one.
            if (getItemClickListener() != null) {
                getItemClickListener().onRecyclerViewItemClick(this);
            }
        }

        @Override
        protected BaseRecyclerViewHolder populateView() {
            // No binding happens here; onBindViewHolder fills the views instead.
            return this;
        }
    }
}
